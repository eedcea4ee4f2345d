package com.ironsource.adqualitysdk.sdk.bridge;

import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.Moloco;

import java.util.Map;

/**
 * The adapter of the Moloco SDK: its handlers (Moloco*Handler) read the SDK's version and a banner's
 * ad unit, and set a banner's show listener.
 */
public final class BannerBridge extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    private static final Class[] CLASSES = {Banner.class, BannerAdShowListener.class};

    public BannerBridge(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return Moloco.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 3, CLASSES);
    }

    @Override
    final Map<String, CallHandler> getHandlers() {
        CallHandler[] handlers = {new MolocoSdkVersionHandler(this), new MolocoSetAdShowListenerHandler(this), new MolocoAdUnitIdHandler(this)};
        return keyed(KEYS, handlers);
    }

    static Object readSdkVersion() {
        return Moloco.getSdkVersion();
    }

    static Object getAdUnitId(Banner banner) {
        return banner.getAdUnitId();
    }

    static void setAdShowListener(Banner banner, BannerAdShowListener listener) {
        banner.setAdShowListener(listener);
    }
}
