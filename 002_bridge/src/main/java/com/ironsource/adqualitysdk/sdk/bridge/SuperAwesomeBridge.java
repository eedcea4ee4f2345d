package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.sdk.publisher.AwesomeAds;
import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAInterface;

/**
 * The adapter of the SuperAwesome SDK: its handlers (SuperAwesomeBridge$N) read an ad's placement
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
    final Map<String, Handler2> getHandlers() {
        Handler2[] handlers = {new SuperAwesomeBridge$3(this), new SuperAwesomeBridge$4(this), new SuperAwesomeBridge$5(this)};
        return keyed(KEYS, handlers);
    }

    static Object access$000(SAAd ad) {
        return ad.getPlacementId();
    }

    static Object access$100() {
        return AwesomeAds.getSdkVersion();
    }

    static void access$200(SABannerAd banner, SAInterface listener) {
        banner.setListener(listener);
    }
}
