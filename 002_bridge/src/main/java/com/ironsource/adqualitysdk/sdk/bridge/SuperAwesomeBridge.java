package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.sdk.publisher.AwesomeAds;
import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAInterface;

/**
 * The adapter of the SuperAwesome SDK: its handlers (SuperAwesome*Handler) read an ad's placement
 * and the SDK's version, and set a banner's listener.
 */
public final class SuperAwesomeBridge extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    private static final Class[] CLASSES = {SAAd.class, SABannerAd.class, SAInterface.class};

    public SuperAwesomeBridge(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return AwesomeAds.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 3, CLASSES);
    }

    @Override
    final Map<String, CallHandler> getHandlers() {
        CallHandler[] handlers = {new SuperAwesomePlacementIdHandler(this), new SuperAwesomeSetBannerListenerHandler(this),
                new SuperAwesomeSdkVersionHandler(this)};
        return keyed(KEYS, handlers);
    }

    static Object getPlacementId(SAAd ad) {
        return ad.getPlacementId();
    }

    static Object readSdkVersion() {
        return AwesomeAds.getSdkVersion();
    }

    static void setBannerListener(SABannerAd banner, SAInterface listener) {
        banner.setListener(listener);
    }
}
