/*
 * Uses reflection on platform internals to list the app's window root views and to fetch the
 * listeners already set on views and media players. Each set method reads the current listener
 * from a private field, wraps it with the caller's callback and installs the wrapper through the
 * public setter. Every reflective read goes through read, and lookup failures become null or an
 * empty list instead of exceptions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the root views of the app's windows, and reads and wraps the listeners of views and players.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The root views of the windows that the app's window manager holds now. */
    public static List<View> findViews() {
        try {
            // WindowManagerGlobal is a hidden platform class, so it is found by name, and its
            // static getInstance is invoked with a null receiver.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object manager = global.getMethod("getInstance").invoke(null);
            // A null mLock makes synchronized throw NullPointerException, which the catch also
            // turns into an empty list.
            synchronized (read(global, manager, "mLock")) {
                // The copy is the caller's own list and does not change when the windows change
                // later.
                return new ArrayList<>((List<View>) read(global, manager, "mViews"));
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void setClickListener(View view, ClickListenerWrapper.ClickCallback callback) {
        // The previous listener may be null when none is set or the read fails; it reaches the
        // wrapper as found.
        view.setOnClickListener(new ClickListenerWrapper(findClickListener(view), callback));
    }

    public static View.OnClickListener findClickListener(View view) {
        return (View.OnClickListener) listenerInfo(view, "mOnClickListener");
    }

    public static void setTouchListener(View view, TouchListenerWrapper.TouchCallback callback) {
        view.setOnTouchListener(new TouchListenerWrapper(findTouchListener(view), callback));
    }

    public static View.OnTouchListener findTouchListener(View view) {
        return (View.OnTouchListener) listenerInfo(view, "mOnTouchListener");
    }

    public static void setCompletionListener(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback) {
        player.setOnCompletionListener(new CompletionListenerWrapper((MediaPlayer.OnCompletionListener) playerListener(player, "mOnCompletionListener"), callback));
    }

    public static void setPreparedListener(MediaPlayer player, PreparedListenerWrapper.PreparedCallback callback) {
        player.setOnPreparedListener(new PreparedListenerWrapper((MediaPlayer.OnPreparedListener) playerListener(player, "mOnPreparedListener"), callback));
    }

    public static void setSeekListener(MediaPlayer player, SeekCompleteListenerWrapper.SeekCallback callback) {
        player.setOnSeekCompleteListener(new SeekCompleteListenerWrapper((MediaPlayer.OnSeekCompleteListener) playerListener(player, "mOnSeekCompleteListener"), callback));
    }

    /** Installs the info-listener wrapper (the name is the one its caller uses). */
    public static void removeInfoListener(MediaPlayer player, InfoListenerWrapper.InfoCallback callback) {
        player.setOnInfoListener(new InfoListenerWrapper((MediaPlayer.OnInfoListener) playerListener(player, "mOnInfoListener"), callback));
    }

    private static Object listenerInfo(View view, String name) {
        try {
            Object info = read(View.class, view, "mListenerInfo");
            // Null info gives null; the field is looked up on the info object's runtime class.
            return info == null ? null : read(info.getClass(), info, name);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object playerListener(MediaPlayer player, String name) {
        try {
            return read(MediaPlayer.class, player, name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * getDeclaredField ignores superclasses, so type must be the class that declares the field;
     * exceptions go to the callers' catch blocks.
     */
    private static Object read(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
