package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.model.AppNode;
import com.vungle.ads.internal.model.Placement;

import java.util.Map;

/**
 * The adapter of the Vungle SDK: its handlers (VungleBridge$N) read the SDK's placements, ad
 * payloads, ad units, cacheable replacements and app nodes.
 */
public final class VungleBridge extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    private static final Class[] CLASSES = {Placement.class, AdPayload.class, AdPayload.AdUnit.class,
            AdPayload.CacheableReplacement.class, AppNode.class};

    public VungleBridge(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return VungleAds.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 7, CLASSES);
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        Handler2[] handlers = {new VungleBridge$1(this), new VungleBridge$2(this), new VungleBridge$3(this), new VungleBridge$4(this),
                new VungleBridge$5(this), new VungleBridge$7(this), new VungleBridge$10(this)};
        return keyed(KEYS, handlers);
    }

    static String readPlacement(Placement placement) {
        return placement.getReferenceId();
    }

    static String describePlacement(Placement placement) {
        return placement.getType();
    }

    static String readReplacement(AdPayload.CacheableReplacement replacement) {
        return replacement.getUrl();
    }

    static String readAppNode(AppNode node) {
        return node.getBundle();
    }

    static String readAdUnit(AdPayload.AdUnit unit) {
        return unit.getId();
    }

    static String describeAdUnit(AdPayload.AdUnit unit) {
        return unit.getAdMarkup();
    }

    static String readPayload(AdPayload payload) {
        return payload.getEventId();
    }
}
