/*
 * Connects the adapter framework to the Vungle SDK. It reports the SDK version, resolves class
 * names to Vungle model classes through keyedClass, and builds the handler map with keyed. Each
 * handler it creates unwraps one argument and calls one of the static getters here. Each getter is
 * a direct read of one property of a Placement, AdPayload, ad unit, cacheable replacement or
 * AppNode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.model.AppNode;
import com.vungle.ads.internal.model.Placement;

import java.util.Map;

/**
 * The adapter of the Vungle SDK: its handlers (Vungle*Handler) read the SDK's placements, ad
 * payloads, ad units, cacheable replacements and app nodes.
 */
public final class VungleBridge extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    /**
     * Lists exactly the five types the handlers cast their arguments to.
     */
    private static final Class[] CLASSES = {Placement.class, AdPayload.class, AdPayload.AdUnit.class,
            AdPayload.CacheableReplacement.class, AppNode.class};

    public VungleBridge(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        // Asks the SDK itself, so the value follows whichever Vungle SDK is linked.
        return VungleAds.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 7, CLASSES);
    }

    @Override
    final Map<String, CallHandler> getHandlers() {
        // Seven handlers, one per static getter below; they are passed together with KEYS to
        // keyed.
        CallHandler[] handlers = {new VunglePlacementReferenceIdHandler(this), new VungleReplacementUrlHandler(this),
                new VungleAppBundleHandler(this), new VungleAdUnitIdHandler(this), new VunglePayloadEventIdHandler(this),
                new VunglePlacementTypeHandler(this), new VungleAdMarkupHandler(this)};
        return keyed(KEYS, handlers);
    }

    static String getPlacementReferenceId(Placement placement) {
        return placement.getReferenceId();
    }

    static String getPlacementType(Placement placement) {
        return placement.getType();
    }

    static String getReplacementUrl(AdPayload.CacheableReplacement replacement) {
        return replacement.getUrl();
    }

    static String getAppBundle(AppNode node) {
        return node.getBundle();
    }

    static String getAdUnitId(AdPayload.AdUnit unit) {
        return unit.getId();
    }

    static String getAdMarkup(AdPayload.AdUnit unit) {
        return unit.getAdMarkup();
    }

    static String getPayloadEventId(AdPayload payload) {
        return payload.getEventId();
    }
}
