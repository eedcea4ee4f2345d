/*
 * Exposes one shared entry object, the version string and two calls. initialize hands the config's
 * listeners to AdQualityCore, then starts the core with the config, the app key and the
 * application context. It also passes the activity when the given context is one.
 * sendCustomSegment forwards a segment to the core's segment reporter.
 */
package com.ironsource.adqualitysdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.AdQualityCore;

/**
 * The SDK's public entry: an app starts it with its context, app key and config, and sends user segments.
 */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public void initialize(Context context, String appKey) {
        // Uses a default config: INFO logging, no device id type and no listeners.
        initialize(context, appKey, new ISAdQualityConfig.Builder().build());
    }

    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        AdQualityCore core = AdQualityCore.getInstance();
        core.setListeners(config.getAdQualityInitListener(), config.getAdQualityAdListener());
        // Any other context, such as an Application, starts the core with a null activity.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        core.start(config, appKey, (Application) context.getApplicationContext(), activity);
    }

    public void sendCustomSegment(ISAdQualitySegment segment) {
        // While the core has no segment reporter, the segment is dropped without notice.
        if (AdQualityCore.getInstance().getSegmentReporter() != null) {
            AdQualityCore.getInstance().getSegmentReporter().sendSegment(segment);
        }
    }
}
