package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.Presage;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.Map;

/**
 * The adapter of the Ogury (Presage) SDK: its handlers (Ogury*Handler) read the SDK's version
 * and set the callbacks of an interstitial and of an opt-in video.
 */
public final class InterstitialBridge extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    private static final Class[] CLASSES = {PresageInterstitial.class, PresageInterstitialCallback.class, PresageOptinVideo.class,
            PresageOptinVideoCallback.class};

    public InterstitialBridge(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return Presage.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 3, CLASSES);
    }

    @Override
    final Map<String, CallHandler> getHandlers() {
        CallHandler[] handlers = {new OgurySdkVersionHandler(this), new OgurySetInterstitialCallbackHandler(this),
                new OgurySetOptinVideoCallbackHandler(this)};
        return keyed(KEYS, handlers);
    }

    static Object readSdkVersion() {
        return Presage.getSdkVersion();
    }

    static void setInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        interstitial.setInterstitialCallback(callback);
    }

    static void setOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        video.setOptinVideoCallback(callback);
    }
}
