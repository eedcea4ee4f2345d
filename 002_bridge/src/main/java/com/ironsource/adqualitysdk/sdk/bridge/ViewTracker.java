/*
 * Keeps a singleton record of the views ViewFinder.findViews reports and tells listeners about
 * views that appear or disappear. The comparison runs in layoutListener, which is registered with
 * FrameScheduler when a listener is added and unregistered once none remain. A newly added
 * listener is sent the currently known views through TaskRunner, so it starts from the same set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    private List<ViewListener> listeners;
    private List<View> attachedViews;
	private List<View> pendingViews;

    private BridgeValue layoutListener;

    private ViewTracker() {
        listeners = new ArrayList<>();
        attachedViews = new ArrayList<>();
        pendingViews = new ArrayList<>();

        // Example: attached {A, B} and found {B, C}; pendingViews starts as {A, B} and drops B, C
        // is added and reported, and the leftover A is removed and reported.
        layoutListener = new BridgeValue() {
            @Override
            public final void run() {
				List<View> views = ViewFinder.findViews();
				pendingViews.clear();
				pendingViews.addAll(attachedViews);
				for (int i = 0; i < views.size(); i++) {
					View v = views.get(i);
					pendingViews.remove(v);
					if (!attachedViews.contains(v)) {
						attachedViews.add(v);
						notifyViewAdded(v);
					}
				}
				for (int i = 0; i < pendingViews.size(); i++) {
					View v = pendingViews.get(i);
					attachedViews.remove(v);
					notifyViewRemoved(v);
				}
				pendingViews.clear();
            }
        };
    }

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    public final void addListener(ViewListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        FrameScheduler.getInstance().register(layoutListener);
        // This replay is what brings a late listener up to date with views that were reported
        // before it was added.
        TaskRunner.post(new SafeRunnable() {
			@Override
			public final void execute() {
				for (View v : attachedViews) {
					listener.onViewAdded(v);
				}
			}
		});
    }

    public final void removeListener(ViewListener listener) {
        synchronized (this) {
            listeners.remove(listener);
            // The frame hook stays registered while at least one listener remains.
            if (listeners.size() == 0) {
                FrameScheduler.getInstance().unregister(layoutListener);
            }
        }
    }

    @MainThread
	private synchronized void notifyViewAdded(View v) {
		for (ViewListener l : listeners) {
			l.onViewAdded(v);
		}
	}

    @MainThread
    private synchronized void notifyViewRemoved(View v) {
		for (ViewListener l : listeners) {
			l.onViewRemoved(v);
		}
	}
}
