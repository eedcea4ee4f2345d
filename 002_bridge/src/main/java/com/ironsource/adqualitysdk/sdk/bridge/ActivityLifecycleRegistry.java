/*
 * Passes the platform's activity lifecycle callbacks on to the SDK's listeners and remembers the
 * latest resumed activity. attach registers the single instance with the Application. register and
 * unregister may change the listener list at any time. Each callback loops over the list in
 * registration order and passes its arguments on unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's one registration with the Application's activity lifecycle: it keeps the resumed
 * activity and hands each call on to the listeners registered here.
 */
public final class ActivityLifecycleRegistry implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleRegistry INSTANCE = new ActivityLifecycleRegistry();
    /**
     * Copy-on-write lets a listener register or unregister during a callback loop without a
     * ConcurrentModificationException. Each loop sees the list as it was when the loop began.
     */
    private final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A weak reference, so a gone activity can be collected, after which getActivity returns null.
     * It starts empty, so getActivity also returns null before the first resume.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityLifecycleRegistry getInstance() {
        return INSTANCE;
    }

    public void attach(Application application) {
        // Unregistering first means a repeated attach leaves a single registration, so each event
        // arrives once.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public void register(ActivityListener listener) {
        // Duplicates are allowed: a listener added twice gets each event twice.
        listeners.add(listener);
    }

    public void unregister(ActivityListener listener) {
        // Removes one occurrence and does nothing for an unknown listener.
        listeners.remove(listener);
    }

    public Activity getActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityListener l : listeners) l.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityListener l : listeners) l.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Updated before the listeners run, so a listener that calls getActivity inside
        // onActivityResumed gets this activity. Pausing or stopping does not clear it.
        current = new WeakReference<>(activity);
        for (ActivityListener l : listeners) l.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityListener l : listeners) l.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityListener l : listeners) l.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityListener l : listeners) l.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityListener l : listeners) l.onActivityDestroyed(activity);
    }
}
