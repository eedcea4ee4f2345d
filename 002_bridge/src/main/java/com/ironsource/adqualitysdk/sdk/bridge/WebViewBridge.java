/*
 * Connects a script runtime to Android views, media players, broadcasts and WebViews. Each method
 * reads typed values from the script's argument list by position with getArgument. It then either
 * builds a listener that calls a script BridgeFunction, or installs such a listener through
 * ViewFinder, FrameScheduler, WebViewMonitor or ExternalUrlHandler. The create methods capture the
 * EvalState and Scope, and each event prepends its own values to the stored extra arguments before
 * calling the function. The attach methods and several create methods run the function later
 * through TaskRunner unless a boolean argument asks for an inline call. The private decoders keep
 * their loop state in static fields and lock on a shared object while they work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls the positional helpers getArgument and getArgumentsFrom unqualified, so they come through
 * the AbstractFunction hierarchy.
 */
public final class WebViewBridge extends AbstractFunction {

    // Forwards the click callback to the task runner instead of invoking it in place.
    private final class ClickCallbackWrapper implements ClickListenerWrapper.ClickCallback {
        /**
         * The script-side callback. It is called only from the task submitted in invoke, never
         * during the click dispatch itself.
         */
        private final ClickListenerWrapper.ClickCallback callback;

        public ClickCallbackWrapper(ClickListenerWrapper.ClickCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void invoke(final ClickListenerWrapper listener, final View view) {
            // Submitting returns control to the view's click dispatch at once. listener and view
            // are captured as finals for the later call.
            TaskRunner.submit(new SafeRunnable() {
                @Override
                public final void execute() {
                    callback.invoke(listener, view);
                }
            });
        }
    }

    // Forwards the touch callback to the task runner; the event is never consumed here.
    private final class TouchCallbackWrapper implements TouchListenerWrapper.TouchCallback {
        /**
         * Called only inside the submitted task, so its boolean answer never reaches the touch
         * dispatch.
         */
        private final TouchListenerWrapper.TouchCallback callback;

        public TouchCallbackWrapper(TouchListenerWrapper.TouchCallback callback) {
            this.callback = callback;
        }

        @Override
        public final boolean invoke(final TouchListenerWrapper listener, final View view, final MotionEvent event) {
            TaskRunner.submit(new SafeRunnable() {
                @Override
                public final void execute() {
                    callback.invoke(listener, view, event);
                }
            });
            // Reports the touch as not consumed whatever the deferred callback later returns,
            // because that callback has not run yet when this returns.
            return false;
        }
    }

    /**
     * Defers a MediaPlayer completion callback to TaskRunner, in the same way the click wrapper
     * does.
     */
    private final class CompletionCallbackWrapper implements CompletionListenerWrapper.CompletionCallback {
        private final CompletionListenerWrapper.CompletionCallback callback;

        public CompletionCallbackWrapper(CompletionListenerWrapper.CompletionCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void invoke(final CompletionListenerWrapper listener, final MediaPlayer player) {
            TaskRunner.submit(new SafeRunnable() {
                @Override
                public final void execute() {
                    callback.invoke(listener, player);
                }
            });
        }
    }

    /**
     * Defers a seek-complete callback to TaskRunner. The player and listener are captured for the
     * later call.
     */
    private final class SeekCallbackWrapper implements SeekCompleteListenerWrapper.SeekCallback {
        private final SeekCompleteListenerWrapper.SeekCallback callback;

        public SeekCallbackWrapper(SeekCompleteListenerWrapper.SeekCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void invoke(final SeekCompleteListenerWrapper listener, final MediaPlayer player) {
            TaskRunner.submit(new SafeRunnable() {
                @Override
                public final void execute() {
                    callback.invoke(listener, player);
                }
            });
        }
    }

    /**
     * Defers a prepared callback to TaskRunner. The wrapped callback runs after invoke has
     * returned.
     */
    private final class PreparedCallbackWrapper implements PreparedListenerWrapper.PreparedCallback {
        private final PreparedListenerWrapper.PreparedCallback callback;

        public PreparedCallbackWrapper(PreparedListenerWrapper.PreparedCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void invoke(final PreparedListenerWrapper listener, final MediaPlayer player) {
            TaskRunner.submit(new SafeRunnable() {
                @Override
                public final void execute() {
                    callback.invoke(listener, player);
                }
            });
        }
    }

    // Forwards the info callback to the task runner; the info is never consumed here.
    private final class InfoCallbackWrapper implements InfoListenerWrapper.InfoCallback {
        private final InfoListenerWrapper.InfoCallback callback;

        public InfoCallbackWrapper(InfoListenerWrapper.InfoCallback callback) {
            this.callback = callback;
        }

        @Override
        public final boolean invoke(final InfoListenerWrapper listener, final MediaPlayer player, final int what, final int extra) {
            TaskRunner.submit(new SafeRunnable() {
                @Override
                public final void execute() {
                    callback.invoke(listener, player, what, extra);
                }
            });
            // Returns false before the deferred callback has run, so its own result is discarded.
            return false;
        }
    }

    /**
     * Reads the function at position 0 and, if present, a list at position 1 that is copied into a
     * new list. For args [fn, [a, b]] the extra arguments are [a, b]; for [fn] they are empty.
     * Without a function, no LazyBridgeValue is built and null is returned.
     */
    public final BridgeValue invoke(final EvalState ctx, List<Object> args, final Scope scope) {
        BridgeFunction callbackFn = getArgument(args, 0, BridgeFunction.class);
        final List<Object> extraArgs = new ArrayList<>();
        if (args.size() > 1) {
            extraArgs.addAll(getArgument(args, 1, List.class));
        }
        if (callbackFn != null) {
            return new LazyBridgeValue(extraArgs, callbackFn, scope, ctx);
        }
        return null;
    }

    /**
     * Registers the value at position 0 with the FrameScheduler singleton. removeListener passes
     * the value to unregister on the same instance.
     */
    public static Object addListener(List<Object> args) {
        FrameScheduler.getInstance().register(getArgument(args, 0, BridgeValue.class));
        return null;
    }

    public static Object removeListener(List<Object> args) {
        FrameScheduler.getInstance().unregister(getArgument(args, 0, BridgeValue.class));
        return null;
    }

    /**
     * Builds a click callback that does not defer anything itself; deferral comes only from
     * attachClickListener. Any failure while reading the arguments is logged under the context
     * name and yields null.
     */
    public final Object createClickListener(final EvalState ctx, List<Object> args, final Scope scope) {
        try {
            final BridgeFunction fn = getArgument(args, 0, BridgeFunction.class);
            final List<Object> extraArgs = getArgumentsFrom(args, 1);
            return new ClickListenerWrapper.ClickCallback() {
                @Override
                public final void invoke(ClickListenerWrapper listener, View view) {
                    // Passes the callback itself, then the listener and the view, ahead of the
                    // stored extras. With extras [x] the function receives [callback, listener,
                    // view, x].
                    fn.invoke(scope, ctx, appendArgs(extraArgs, this, listener, view));
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getName(), decryptString(128 + ExpandableListView.getPackedPositionChild(0L), null, null, "").intern(), e);
            return null;
        }
    }

    /**
     * If the boolean at position 2 is true, the callback is installed directly and runs inside the
     * click dispatch. If that argument is missing or false, the callback is wrapped so it runs
     * later on TaskRunner.
     */
    public final Object attachClickListener(List<Object> args) {
        View view = getArgument(args, 0, View.class);
        ClickListenerWrapper.ClickCallback callback = getArgument(args, 1, ClickListenerWrapper.ClickCallback.class);
        if (hasArgAt(args, 2)) {
            ViewFinder.setClickListener(view, callback);
            return null;
        }
        ViewFinder.setClickListener(view, new ClickCallbackWrapper(callback));
        return null;
    }

    /**
     * Looks up the click listener currently found on the view at position 0 through ViewFinder.
     */
    public static View.OnClickListener getClickListener(List<Object> args) {
        return ViewFinder.findClickListener(getArgument(args, 0, View.class));
    }

    /**
     * The function's result, converted with asBoolean, becomes the touch-consumed answer only when
     * the callback is attached directly. Through TouchCallbackWrapper the answer is always false.
     */
    public final Object createTouchListener(final EvalState ctx, List<Object> args, final Scope scope) {
        try {
            final BridgeFunction fn = getArgument(args, 0, BridgeFunction.class);
            final List<Object> extraArgs = getArgumentsFrom(args, 1);
            return new TouchListenerWrapper.TouchCallback() {
                @Override
                public final boolean invoke(TouchListenerWrapper listener, View view, MotionEvent event) {
                    return fn.invoke(scope, ctx, appendArgs(extraArgs, this, listener, view, event)).asBoolean();
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getName(), decryptString(128 + TextUtils.lastIndexOf("", '0', 0), null, null, "").intern(), e);
            return null;
        }
    }

    /**
     * Uses the same direct-or-deferred choice as attachClickListener, keyed on the boolean at
     * position 2.
     */
    public final Object attachTouchListener(List<Object> args) {
        View view = getArgument(args, 0, View.class);
        TouchListenerWrapper.TouchCallback callback = getArgument(args, 1, TouchListenerWrapper.TouchCallback.class);
        if (hasArgAt(args, 2)) {
            ViewFinder.setTouchListener(view, callback);
            return null;
        }
        ViewFinder.setTouchListener(view, new TouchCallbackWrapper(callback));
        return null;
    }

    /**
     * Looks up the view's touch listener through ViewFinder, using the view at position 0.
     */
    public static View.OnTouchListener getTouchListener(List<Object> args) {
        return ViewFinder.findTouchListener(getArgument(args, 0, View.class));
    }

    /**
     * Builds a prepared callback whose function receives [callback, listener, mediaPlayer,
     * extras...]. Failure while reading the arguments logs the error and returns null.
     */
    public final Object createPreparedListener(final EvalState ctx, List<Object> args, final Scope scope) {
        try {
            final BridgeFunction fn = getArgument(args, 0, BridgeFunction.class);
            final List<Object> extraArgs = getArgumentsFrom(args, 1);
            return new PreparedListenerWrapper.PreparedCallback() {
                @Override
                public final void invoke(PreparedListenerWrapper listener, MediaPlayer mediaPlayer) {
                    fn.invoke(scope, ctx, appendArgs(extraArgs, this, listener, mediaPlayer));
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getName(), decryptStringWithFlags("", true, new int[]{}).intern(), e);
            return null;
        }
    }

    /**
     * Boxes what and extra as Integer after the player. For what 3 and extra 0 with no extras, the
     * function gets [callback, listener, player, 3, 0]. Its asBoolean result is returned to the
     * caller.
     */
    public final Object createInfoListener(final EvalState ctx, List<Object> args, final Scope scope) {
        try {
            final BridgeFunction fn = getArgument(args, 0, BridgeFunction.class);
            final List<Object> extraArgs = getArgumentsFrom(args, 1);
            return new InfoListenerWrapper.InfoCallback() {
                @Override
                public final boolean invoke(InfoListenerWrapper listener, MediaPlayer player, int what, int extra) {
                    return fn.invoke(scope, ctx, appendArgs(extraArgs, this, listener, player, Integer.valueOf(what), Integer.valueOf(extra))).asBoolean();
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getName(), decryptString(127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, null, "").intern(), e);
            return null;
        }
    }

    /**
     * Builds a completion callback whose argument order is [callback, listener, player,
     * extras...].
     */
    public final Object createCompletionListener(final EvalState ctx, List<Object> args, final Scope scope) {
        try {
            final BridgeFunction fn = getArgument(args, 0, BridgeFunction.class);
            final List<Object> extraArgs = getArgumentsFrom(args, 1);
            return new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void invoke(CompletionListenerWrapper listener, MediaPlayer player) {
                    fn.invoke(scope, ctx, appendArgs(extraArgs, this, listener, player));
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getName(), decryptStringWithFlags("", false, new int[]{}).intern(), e);
            return null;
        }
    }

    /**
     * Builds a seek callback with the same argument order as the completion callback.
     */
    public final Object createSeekListener(final EvalState ctx, List<Object> args, final Scope scope) {
        try {
            final BridgeFunction fn = getArgument(args, 0, BridgeFunction.class);
            final List<Object> extraArgs = getArgumentsFrom(args, 1);
            return new SeekCompleteListenerWrapper.SeekCallback() {
                @Override
                public final void invoke(SeekCompleteListenerWrapper listener, MediaPlayer player) {
                    fn.invoke(scope, ctx, appendArgs(extraArgs, this, listener, player));
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getName(), decryptStringWithFlags("", false, new int[]{}).intern(), e);
            return null;
        }
    }

    /**
     * The boolean at position 2 selects the thread: true calls the function inside onLayoutChange,
     * while missing or false defers it to TaskRunner.
     */
    public final Object createLayoutListener(final EvalState ctx, List<Object> args, final Scope scope) {
        try {
            final BridgeFunction fn = getArgument(args, 0, BridgeFunction.class);
            final List<Object> extraArgs = getArgumentsFrom(args, 1);
            final boolean runParallel = hasArgAt(args, 2);
            return new View.OnLayoutChangeListener() {
                private static final long XOR_KEY = -8902372521182567795L;

                @Override
                public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    try {
                        // Builds the list once, before the branch, so both paths see the same
                        // values: the view, then the new and old left, top, right and bottom, then
                        // the extras.
                        final List<Object> list = appendArgs(extraArgs, this, v, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom));
                        if (runParallel) {
                            fn.invoke(scope, ctx, list);
                        } else {
                            TaskRunner.submit(new SafeRunnable() {
                                @Override
                                public final void execute() {
                                    fn.invoke(scope, ctx, list);
                                }
                            });
                        }
                    } catch (Throwable e) {
                        // Catching Throwable keeps any script failure out of layout dispatch. The
                        // function's name is appended to the logged message.
                        Logger.error(ctx.getName(), decryptTextB("", 37781 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern() + fn.getName(), e);
                    }
                }

                // XOR decoder keyed by the position of each character.
                private String decryptTextB(String input, int mode) {
                    // For each index i, the output char is the input char XOR (i times mode) XOR
                    // XOR_KEY, cut to 16 bits. At i = 0 the middle term is zero, so only XOR_KEY
                    // changes the first char.
                    char[] chars = input == null ? null : input.toCharArray();
                    String result;
                    // The index and key live in static XorCipherState fields that any caller
                    // shares, so the whole loop must hold the lock.
                    synchronized (XorCipherState.lock) {
                        XorCipherState.key = mode;
                        char[] decoded = new char[chars.length];
                        XorCipherState.index = 0;
                        while (XorCipherState.index < chars.length) {
                            decoded[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ XOR_KEY);
                            XorCipherState.index++;
                        }
                        result = new String(decoded);
                    }
                    return result;
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getName(), decryptString(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern(), e);
            return null;
        }
    }

    /**
     * Takes separate functions for attach (position 0) and detach (position 1), extras from
     * position 2, and the inline flag at position 3. Both events go through dispatch.
     */
    public final Object createAttachListener(final EvalState ctx, List<Object> args, final Scope scope) {
        try {
            final BridgeFunction onAttach = getArgument(args, 0, BridgeFunction.class);
            final BridgeFunction onDetach = getArgument(args, 1, BridgeFunction.class);
            final List<Object> extraArgs = getArgumentsFrom(args, 2);
            final boolean runParallel = hasArgAt(args, 3);
            return new View.OnAttachStateChangeListener() {
                private static final int SHIFT = 55;

                @Override
                public final void onViewAttachedToWindow(View v) {
                    dispatch(onAttach, v);
                }

                @Override
                public final void onViewDetachedFromWindow(View v) {
                    dispatch(onDetach, v);
                }

                // Calls the given function with [listener, view, extras...], either inline or on
                // TaskRunner according to runParallel. Any Throwable is logged and not rethrown.
                private void dispatch(final BridgeFunction callback, View v) {
                    try {
                        final List<Object> list = appendArgs(extraArgs, this, v);
                        if (runParallel) {
                            callback.invoke(scope, ctx, list);
                        } else {
                            TaskRunner.submit(new SafeRunnable() {
                                @Override
                                public final void execute() {
                                    callback.invoke(scope, ctx, list);
                                }
                            });
                        }
                    } catch (Throwable e) {
                        Logger.error(ctx.getName(), decryptTextA(43 - TextUtils.indexOf("", '0'), "", true, 32 + (ViewConfiguration.getEdgeSlop() >> 16), 150 + KeyEvent.keyCodeFromString("")).intern() + callback.getName(), e);
                    }
                }

                // Shift decoder with optional rotation and reversal.
                private String decryptTextA(int length, String input, boolean shouldReverse, int secondaryMode, int mode) {
                    // Works in three steps. First each char becomes mode plus the input char minus
                    // SHIFT. If secondaryMode is positive, the result is rotated left by that many
                    // places. If shouldReverse is set, it is then reversed. For length 5, rotation
                    // 2 and "abcde", the rotation gives "cdeab" and the reversal gives "baedc".
                    char[] chars = input == null ? null : input.toCharArray();
                    String result;
                    // Every loop counter and temporary lives in static ShiftCipher fields, so
                    // concurrent calls must be serialized on its lock.
                    synchronized (ShiftCipher.lock) {
                        char[] decoded = new char[length];
                        ShiftCipher.index = 0;
                        while (ShiftCipher.index < length) {
                            ShiftCipher.current = chars[ShiftCipher.index];
                            decoded[ShiftCipher.index] = (char) (mode + ShiftCipher.current);
                            decoded[ShiftCipher.index] -= SHIFT;
                            ShiftCipher.index++;
                        }
                        if (secondaryMode > 0) {
                            ShiftCipher.rotation = secondaryMode;
                            char[] copy = new char[length];
                            System.arraycopy(decoded, 0, copy, 0, length);
                            // Copies the first rotation chars to the end. The next arraycopy moves
                            // the rest to the front, and together the two give a left rotation.
                            System.arraycopy(copy, 0, decoded, length - ShiftCipher.rotation, ShiftCipher.rotation);
                            System.arraycopy(copy, ShiftCipher.rotation, decoded, 0, length - ShiftCipher.rotation);
                        }
                        if (shouldReverse) {
                            char[] reversed = new char[length];
                            ShiftCipher.index = 0;
                            while (ShiftCipher.index < length) {
                                reversed[ShiftCipher.index] = decoded[length - ShiftCipher.index - 1];
                                ShiftCipher.index++;
                            }
                            decoded = reversed;
                        }
                        result = new String(decoded);
                    }
                    return result;
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getName(), decryptStringWithFlags("", true, new int[]{}).intern(), e);
            return null;
        }
    }

    /**
     * Installs the seek callback on the player directly when the boolean at position 2 is true.
     * Otherwise it installs a SeekCallbackWrapper that defers the call.
     */
    public final Object attachSeekListener(List<Object> args) {
        MediaPlayer player = getArgument(args, 0, MediaPlayer.class);
        SeekCompleteListenerWrapper.SeekCallback callback = getArgument(args, 1, SeekCompleteListenerWrapper.SeekCallback.class);
        if (hasArgAt(args, 2)) {
            ViewFinder.setSeekListener(player, callback);
            return null;
        }
        ViewFinder.setSeekListener(player, new SeekCallbackWrapper(callback));
        return null;
    }

    /**
     * Works like attachSeekListener, using the prepared callback and
     * ViewFinder.setPreparedListener.
     */
    public final Object attachPreparedListener(List<Object> args) {
        MediaPlayer audioPlayer = getArgument(args, 0, MediaPlayer.class);
        PreparedListenerWrapper.PreparedCallback callback = getArgument(args, 1, PreparedListenerWrapper.PreparedCallback.class);
        if (hasArgAt(args, 2)) {
            ViewFinder.setPreparedListener(audioPlayer, callback);
            return null;
        }
        ViewFinder.setPreparedListener(audioPlayer, new PreparedCallbackWrapper(callback));
        return null;
    }

    /**
     * Uses the same direct-or-wrapped choice, with the callback handed to
     * ViewFinder.removeInfoListener.
     */
    public final Object attachInfoListener(List<Object> args) {
        MediaPlayer player = getArgument(args, 0, MediaPlayer.class);
        InfoListenerWrapper.InfoCallback callback = getArgument(args, 1, InfoListenerWrapper.InfoCallback.class);
        if (hasArgAt(args, 2)) {
            ViewFinder.removeInfoListener(player, callback);
            return null;
        }
        ViewFinder.removeInfoListener(player, new InfoCallbackWrapper(callback));
        return null;
    }

    /**
     * Works like the other attach methods, using ViewFinder.setCompletionListener.
     */
    public final Object attachCompletionListener(List<Object> args) {
        MediaPlayer player = getArgument(args, 0, MediaPlayer.class);
        CompletionListenerWrapper.CompletionCallback callback = getArgument(args, 1, CompletionListenerWrapper.CompletionCallback.class);
        if (hasArgAt(args, 2)) {
            ViewFinder.setCompletionListener(player, callback);
            return null;
        }
        ViewFinder.setCompletionListener(player, new CompletionCallbackWrapper(callback));
        return null;
    }

    /**
     * Returns the holder's value, or null when no MediaPlayerHolder is at position 0.
     */
    public static Object getHolderValue(List<Object> args) {
        MediaPlayerHolder holder = getArgument(args, 0, MediaPlayerHolder.class);
        if (holder != null) {
            return holder.getValue();
        }
        return null;
    }

    /**
     * The boolean at position 2 chooses between an inline call inside onReceive and a deferred
     * one. The function receives [receiver, context, intent, extras...].
     */
    public final Object createReceiver(final EvalState ctx, List<Object> args, final Scope scope) {
        try {
            final BridgeFunction fn = getArgument(args, 0, BridgeFunction.class);
            final List<Object> extraArgs = getArgumentsFrom(args, 1);
            final boolean runParallel = hasArgAt(args, 2);
            return new BroadcastReceiver() {
                @Override
                public final void onReceive(final Context context, final Intent intent) {
                    if (runParallel) {
                        fn.invoke(scope, ctx, appendArgs(extraArgs, this, context, intent));
                    } else {
                        // Inside the SafeRunnable, this would be the runnable, so the receiver is
                        // captured first to keep the argument order the same on both paths.
                        final BroadcastReceiver receiver = this;
                        TaskRunner.submit(new SafeRunnable() {
                            @Override
                            public final void execute() {
                                fn.invoke(scope, ctx, appendArgs(extraArgs, receiver, context, intent));
                            }
                        });
                    }
                }
            };
        } catch (Exception e) {
            Logger.error(ctx.getName(), decryptStringWithFlags("", false, new int[]{}).intern(), e);
            return null;
        }
    }

    /**
     * Reads the interface class at position 0 and the target at position 1. An optional Boolean at
     * position 2 defaults to false, and an optional name at position 3 defaults to the class's
     * simple name. For [Runnable.class, obj] the handler gets the name "Runnable" and the flag
     * false.
     */
    public final Object createProxy(final EvalState ctx, List<Object> args) {
        final Class cls = getArgument(args, 0, Class.class);
        final Object obj = getArgument(args, 1, Object.class);
        boolean flag = false;
        if (args.size() > 2) {
            flag = getArgument(args, 2, Boolean.class).booleanValue();
        }
        final String className;
        if (args.size() > 3) {
            className = getArgument(args, 3, String.class);
        } else {
            className = cls.getSimpleName();
        }
        // The handler holds this bridge, the name, the flag and the context, so proxied calls can
        // reach back into the script runtime.
        return ProxyFactory.newProxy(cls, obj, new ProxyInvocationHandler(this, className, flag, ctx));
    }

    /**
     * Despite its name, it only reports whether the value at position 0 is a proxy made by
     * ProxyFactory.
     */
    public static boolean toBoolean(List<Object> args) {
        return ProxyFactory.isProxy(getArgument(args, 0, Object.class));
    }

    /**
     * Gets a WebViewMonitor for the WebView at position 0, with a decoded name and false as its
     * third argument.
     */
    public static WebViewMonitor createWebView(List<Object> args) {
        return WebViewMonitor.getInstance(getArgument(args, 0, WebView.class), decryptStringWithFlags("", true, new int[]{}).intern(), false);
    }

    /**
     * Only calls attachClient on the WebViewMonitor at position 0 and returns null.
     */
    public static Object loadUrl(List<Object> args) {
        getArgument(args, 0, WebViewMonitor.class).attachClient();
        return null;
    }

    /**
     * Only calls attachChromeClient on the WebViewMonitor at position 0 and returns null.
     */
    public static Object reloadWebView(List<Object> args) {
        getArgument(args, 0, WebViewMonitor.class).attachChromeClient();
        return null;
    }

    /**
     * Returns the WebViewClient that ExternalUrlHandler reports for the WebView at position 0.
     */
    public static WebViewClient getWebViewClient(List<Object> args) {
        return ExternalUrlHandler.getWebViewClient(getArgument(args, 0, WebView.class));
    }

    /**
     * Returns the WebChromeClient that ExternalUrlHandler reports for the WebView at position 0.
     */
    public static WebChromeClient getWebChromeClient(List<Object> args) {
        return ExternalUrlHandler.getWebChromeClient(getArgument(args, 0, WebView.class));
    }

    // The given values come first, followed by the stored arguments.
    private static List<Object> appendArgs(List<Object> args, Object... kwargs) {
        // Builds a fresh list on every call, so the captured extras are never changed.
        // appendArgs([x, y], cb, view) gives [cb, view, x, y]. Null extras give just [cb, view].
        List<Object> list = new ArrayList<>(Arrays.asList(kwargs));
        if (args != null) {
            list.addAll(args);
        }
        return list;
    }

    // Reads the boolean argument at pos; a missing argument counts as false.
    private static boolean hasArgAt(List<Object> args, int pos) {
        // An argument that is absent counts as false. For [fn, extras] at pos 2 the result is
        // false; for [fn, extras, true] it is true.
        if (args.size() <= pos) {
            return false;
        }
        return getArgument(args, pos, Boolean.class).booleanValue();
    }

    // Table-lookup decoder; the input source depends on the static flags.
    private static String decryptString(int offset, String charInput, int[] codeInput, String byteInput) {
        // Picks one input by the static flags. flagB selects the bytes, otherwise flagA selects
        // the chars, otherwise the int codes are used. Each path reads its input from last to
        // first and looks up baseTxt at the value shifted by offset, added for bytes and
        // subtracted otherwise. It then subtracts charsetIndex from the looked-up char.
        try {
            byte[] byteValues = byteInput == null ? null : byteInput.getBytes("");
            char[] charValues = charInput == null ? null : charInput.toCharArray();

            synchronized (TableCipherState.lock) {
                // Reads the table and the shift once under the lock, so one call uses a single
                // consistent pair.
                char[] baseTxt = decryptedCharsA;
                int v0 = charsetIndex;

                // flagB is checked before flagA, so while both keep their initial true the byte
                // path is taken.
                if (flagB) {
                    char[] decodeA = new char[TableCipherState.length = byteValues.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // The output is reversed against the input. With length 3, output 0 comes
                        // from input 2, output 1 from input 1, and output 2 from input 0.
                        decodeA[TableCipherState.index] = (char) (baseTxt[byteValues[TableCipherState.length - 1 - TableCipherState.index] + offset] - v0);
                        TableCipherState.index++;
                    }
                    return new String(decodeA);
                }
                if (flagA) {
                    char[] decodeB = new char[TableCipherState.length = charValues.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        decodeB[TableCipherState.index] = (char) (baseTxt[charValues[TableCipherState.length - 1 - TableCipherState.index] - offset] - v0);
                        TableCipherState.index++;
                    }
                    return new String(decodeB);
                }
                char[] decodeC = new char[TableCipherState.length = codeInput.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    decodeC[TableCipherState.index] = (char) (baseTxt[codeInput[TableCipherState.length - 1 - TableCipherState.index] - offset] - v0);
                    TableCipherState.index++;
                }
                return new String(decodeC);
            }
        } catch (Throwable t) {
            // Rethrows any failure, including a checked encoding exception, unchanged and without
            // wrapping.
            throw sneakyThrow(t);
        }
    }

    private static String decryptStringWithFlags(String input, boolean disableFlags, int[] bufferIndices) {
        try {
            // Prepare byte array from input, using empty charset
            byte[] flags = (input == null) ? null : input.getBytes("");

            String result;
            // The shared index sits in CipherState2, so the whole transform runs under its lock.
            synchronized (CipherState2.lock) {
                // Base buffer offset from bufferIndices[0]
                final int bufferOffset = bufferIndices[0];
                // Base buffer length
                final int bufferLength = bufferIndices[1];
                // Amount subtracted from every character
                final int charIndex = bufferIndices[2];
                // Rotation count
                final int rotations = bufferIndices[3];

                // Base buffer from decryptedCharsB
                final char[] baseBuffer = decryptedCharsB;

                // Extract a portion of baseBuffer starting at bufferOffset, of length bufferLength
                char[] outputBuffer = new char[bufferLength];
                System.arraycopy(baseBuffer, bufferOffset, outputBuffer, 0, bufferLength);

                // If flags array is present, transform the output
                if (flags != null) {
                    char[] decoded = new char[bufferLength];
                    // previousChar starts at zero, so nothing is subtracted from the first char.
                    char previousChar = '\0';
                    CipherState2.index = 0;
                    while (CipherState2.index < bufferLength) {
                        // Only a byte equal to exactly 1 adds one; any other value adds nothing.
                        // With slice [5, 7] and flags [1, 0], the outputs are 10 + 1 - 0 = 11,
                        // then 14 - 11 = 3.
                        if (flags[CipherState2.index] == 1) {
                            decoded[CipherState2.index] = (char) ((outputBuffer[CipherState2.index] << 1) + 1 - previousChar);
                        } else {
                            decoded[CipherState2.index] = (char) ((outputBuffer[CipherState2.index] << 1) - previousChar);
                        }
                        // Each output depends on the one before it, so this step must run strictly
                        // in index order.
                        previousChar = decoded[CipherState2.index];
                        CipherState2.index++;
                    }
                    outputBuffer = decoded;
                }

                // If rotations are needed, perform a rotate left by rotations positions
                if (rotations > 0) {
                    char[] temp = new char[bufferLength];
                    System.arraycopy(outputBuffer, 0, temp, 0, bufferLength);
                    // With length 4 and rotations 1, "wxyz" becomes "xyzw". The rotation happens
                    // after the flag step and before the reversal.
                    System.arraycopy(temp, 0, outputBuffer, bufferLength - rotations, rotations);
                    System.arraycopy(temp, rotations, outputBuffer, 0, bufferLength - rotations);
                }

                // If disableFlags is true, reverse the array
                if (disableFlags) {
                    char[] reversed = new char[bufferLength];
                    CipherState2.index = 0;
                    while (CipherState2.index < bufferLength) {
                        reversed[CipherState2.index] = outputBuffer[bufferLength - CipherState2.index - 1];
                        CipherState2.index++;
                    }
                    outputBuffer = reversed;
                }

                // If charIndex > 0, transform each character in outputBuffer
                if (charIndex > 0) {
                    CipherState2.index = 0;
                    while (CipherState2.index < bufferLength) {
                        outputBuffer[CipherState2.index] = (char) (outputBuffer[CipherState2.index] - bufferIndices[2]);
                        CipherState2.index++;
                    }
                }

                result = new String(outputBuffer);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Together with flagB, chooses which input decryptString reads. Nothing in this class changes
     * it after initialization.
     */
    private static boolean flagA = true;
    /**
     * When true, decryptString takes the byte input path ahead of the other two.
     */
    private static boolean flagB = true;
    /**
     * Subtracted from every char that decryptString looks up in its table.
     */
    private static int charsetIndex = 285;
    /**
     * Lookup table indexed by decryptString, which reads it under TableCipherState.lock.
     */
    private static char[] decryptedCharsA;
    /**
     * Source buffer from which decryptStringWithFlags copies its slice before transforming it.
     */
    private static char[] decryptedCharsB;

    static {
        decryptedCharsA = new char[]{};
        decryptedCharsB = new char[]{};
    }
}
