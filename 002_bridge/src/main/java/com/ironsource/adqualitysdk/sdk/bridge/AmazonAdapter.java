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
 * The adapter of the Amazon publisher services SDK: its handlers (AmazonAdapter$N) read the SDK's bid
 * answers, ad sizes and ads, and wrap the SDK's listener map and executor so that their calls reach
 * the script.
 */
public final class AmazonAdapter extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    private static final Class[] CLASSES = {DTBAdResponse.class, DTBAdSize.class, ApsAd.class};

    public AmazonAdapter(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return AdRegistration.getVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 23, CLASSES);
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        Handler2[] handlers = {new AmazonAdapter$1(this), new AmazonAdapter$2(this), new AmazonAdapter$3(this), new AmazonAdapter$4(this),
                new AmazonAdapter$5(this), new AmazonAdapter$6(this), new AmazonAdapter$7(this), new AmazonAdapter$8(this),
                new AmazonAdapter$9(this), new AmazonAdapter$10(this), new AmazonAdapter$11(this), new AmazonAdapter$12(this),
                new AmazonAdapter$13(this), new AmazonAdapter$14(this), new AmazonAdapter$15(this), new AmazonAdapter$16(this),
                new AmazonAdapter$17(this), new AmazonAdapter$18(this), new AmazonAdapter$19(this), new AmazonAdapter$20(this),
                new AmazonAdapter$22(this), new AmazonAdapter$23(this), new AmazonAdapter$25(this)};
        return keyed(KEYS, handlers);
    }


    static Object call000() {
        return AdRegistration.getVersion();
    }

    static Object call100() {
        return AdRegistration.isInitialized();
    }

    static Object call200(DTBAdResponse response) {
        return response.getBidId();
    }

    static Object call300(DTBAdResponse response) {
        return response.getCrid();
    }

    static Object call400(DTBAdResponse response) {
        return response.getBidInfo();
    }

    static Object call500(DTBAdResponse response) {
        return response.getImpressionUrl();
    }

    static Object call600(DTBAdResponse response) {
        return response.isVideo();
    }

    static Object call700(DTBAdResponse response) {
        return response.getAdCount();
    }

    static Object call800(DTBAdResponse response) {
        return response.getDTBAds();
    }

    static Object call900(DTBAdResponse response, DTBAdSize size) {
        return response.getPricePoints(size);
    }

    static Object call1000(DTBAdSize size) {
        return size.getWidth();
    }

    static Object call1100(DTBAdSize size) {
        return size.getHeight();
    }

    static Object call1200(DTBAdSize size) {
        return size.getSlotUUID();
    }

    static Object call1300(DTBAdSize size) {
        return size.isVideo();
    }

    /** The SDK's listener map, wrapped: each call on it reaches the script, then the map. */
    static Object call1400(AmazonAdapter adapter, HashMap map, Invocation invocation) {
        return ProxyFactory.newProxy(Map.class, map, toScript(invocation));
    }

    /** The SDK's executor, wrapped: each call on it reaches the script, then the executor. */
    static Object call1500(AmazonAdapter adapter, ThreadPoolExecutor executor, Invocation invocation) {
        return ProxyFactory.newProxy(ExecutorService.class, executor, toScript(invocation));
    }

    static Object call1600(ApsAd ad) {
        return ad.getBidId();
    }

    static Object call1700(ApsAd ad) {
        return ad.getCrid();
    }

    static Object call1800(ApsAd ad) {
        return ad.getImpressionUrl();
    }

    static Object call1900(ApsAd ad) {
        return ad.getPricePoint();
    }

    static Object call2000(ApsAd ad) {
        return ad.getSlotUuid();
    }

    static Object call2100(ApsAd ad) {
        return ad.getWidth();
    }

    static Object call2200(ApsAd ad) {
        return ad.getHeight();
    }
}
