// Stand-in for Play Core's in-app review (com.google.android.play:core). The review itself is
// Play's service and is not rebuilt: a flow can be requested only where the Play Store app is
// installed, and launching it shows nothing and completes.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {
    static final String PLAY_STORE = "com.android.vending";

    public static ReviewManager create(final Context context) {
        return new ReviewManager() {
            public Task<ReviewInfo> requestReviewFlow() {
                try {
                    context.getPackageManager().getPackageInfo(PLAY_STORE, 0);
                    return new Task<ReviewInfo>(new ReviewInfo(), null);
                } catch (PackageManager.NameNotFoundException e) {
                    return new Task<ReviewInfo>(null, new IllegalStateException("Play Store not installed", e));
                }
            }

            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                if (reviewInfo == null || activity.isFinishing()) {
                    return new Task<Void>(null, new IllegalArgumentException("No review flow to launch"));
                }
                Log.i("ReviewManager", "review flow launched for " + activity.getPackageName());
                return new Task<Void>(null, null);
            }
        };
    }
}
