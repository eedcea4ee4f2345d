/*
 * Connects scripts to the Amazon publisher services SDK through one-line static readers, one per
 * SDK getter, which the separate handler classes call after casting their arguments. getHandlers
 * builds 23 handlers, each holding this adapter, and pairs them with keys by index. resolveClass
 * looks in the same key array, past the handler keys. Two wrappers pass an SDK object's calls on
 * to the script.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.aps.ads.ApsAd;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The adapter of the Amazon publisher services SDK: its handlers (Amazon...Handler) read the SDK's bid
 * answers, ad sizes and ads, and wrap the SDK's listener map and executor so that their calls reach
 * the script.
 */
public final class AmazonAdapter extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    /**
     * CLASSES[i] is matched against KEYS[23 + i], so this order must follow the order of the class
     * names in KEYS.
     */
    private static final Class[] CLASSES = {DTBAdResponse.class, DTBAdSize.class, ApsAd.class};

    public AmazonAdapter(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        // When the SDK is not in the app this call throws, and AdapterBase.isEnabled turns that
        // into false.
        return AdRegistration.getVersion();
    }

    @Override
    final Class resolveClass(String name) {
        // Offset 23 skips the 23 handler keys. A name equal to KEYS[24] gives DTBAdSize, and a
        // name equal to no class key gives null.
        return keyedClass(name, KEYS, 23, CLASSES);
    }

    @Override
    final Map<String, CallHandler> getHandlers() {
        // keyed pairs handlers[i] with KEYS[i], so moving a handler in this array changes the name
        // scripts call it by. AdapterBase.invoke caches the map, but AppInfo.dispatch builds a new
        // one on each check.
        CallHandler[] handlers = {new AmazonSlotUuidHandler(this), new AmazonResponsePricePointsHandler(this),
                new AmazonSizeWidthHandler(this), new AmazonSdkVersionHandler(this), new AmazonSizeHeightHandler(this),
                new AmazonWrapExecutorHandler(this), new AmazonAdBidIdHandler(this), new AmazonAdCridHandler(this),
                new AmazonWrapListenerMapHandler(this), new AmazonSizeIsVideoHandler(this), new AmazonAdWidthHandler(this),
                new AmazonAdImpressionUrlHandler(this), new AmazonAdSlotUuidHandler(this), new AmazonIsInitializedHandler(this),
                new AmazonAdPricePointHandler(this), new AmazonResponseImpressionUrlHandler(this),
                new AmazonAdHeightHandler(this), new AmazonResponseBidIdHandler(this), new AmazonResponseBidInfoHandler(this),
                new AmazonResponseCridHandler(this), new AmazonResponseIsVideoHandler(this),
                new AmazonResponseAdCountHandler(this), new AmazonResponseAdsHandler(this)};
        return keyed(KEYS, handlers);
    }


    static Object getVersion() {
        return AdRegistration.getVersion();
    }

    static Object isInitialized() {
        return AdRegistration.isInitialized();
    }

    /**
     * The DTBAdResponse and ApsAd overloads share names, and the handler's cast picks which one
     * runs. For example, AmazonAdBidIdHandler casts to ApsAd and so reaches getBidId(ApsAd).
     */
    static Object getBidId(DTBAdResponse response) {
        return response.getBidId();
    }

    static Object getCrid(DTBAdResponse response) {
        return response.getCrid();
    }

    static Object getBidInfo(DTBAdResponse response) {
        return response.getBidInfo();
    }

    static Object getImpressionUrl(DTBAdResponse response) {
        return response.getImpressionUrl();
    }

    static Object isVideo(DTBAdResponse response) {
        return response.isVideo();
    }

    static Object getAdCount(DTBAdResponse response) {
        return response.getAdCount();
    }

    static Object getDTBAds(DTBAdResponse response) {
        return response.getDTBAds();
    }

    /**
     * This is the only reader with two inputs, filled from args[0] and args[1] by
     * AmazonResponsePricePointsHandler.
     */
    static Object getPricePoints(DTBAdResponse response, DTBAdSize size) {
        return response.getPricePoints(size);
    }

    /**
     * The Object return type boxes any primitive the SDK gives, so every handler returns its
     * result the same way.
     */
    static Object getWidth(DTBAdSize size) {
        return size.getWidth();
    }

    static Object getHeight(DTBAdSize size) {
        return size.getHeight();
    }

    static Object getSlotUuid(DTBAdSize size) {
        return size.getSlotUUID();
    }

    static Object isVideo(DTBAdSize size) {
        return size.isVideo();
    }

    /** The SDK's listener map, wrapped: each call on it reaches the script, then the map. */
    static Object wrapListenerMap(AmazonAdapter adapter, HashMap map, Invocation invocation) {
        // For a call with no arguments, such as size(), toScript hands the script an empty list,
        // not null.
        return ProxyFactory.newProxy(Map.class, map, toScript(invocation));
    }

    /** The SDK's executor, wrapped: each call on it reaches the script, then the executor. */
    static Object wrapExecutor(AmazonAdapter adapter, ThreadPoolExecutor executor, Invocation invocation) {
        return ProxyFactory.newProxy(ExecutorService.class, executor, toScript(invocation));
    }

    static Object getBidId(ApsAd ad) {
        return ad.getBidId();
    }

    static Object getCrid(ApsAd ad) {
        return ad.getCrid();
    }

    static Object getImpressionUrl(ApsAd ad) {
        return ad.getImpressionUrl();
    }

    static Object getPricePoint(ApsAd ad) {
        return ad.getPricePoint();
    }

    static Object getSlotUuid(ApsAd ad) {
        return ad.getSlotUuid();
    }

    static Object getWidth(ApsAd ad) {
        return ad.getWidth();
    }

    static Object getHeight(ApsAd ad) {
        return ad.getHeight();
    }
}
