package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;

import java.util.Map;

/**
 * The adapter of the FairBid SDK, as FairBidNetworkInfo hands it on: its handlers (FairBidAdapter$N)
 * read the SDK's impression data, configs and placements, and set the SDK's interstitial and rewarded
 * listeners.
 */
public final class FairBidAdapter extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    private static final Class[] CLASSES = {FairBid.class, FairBid.AdsConfig.class, ImpressionData.class, Constants.AdType.class,
            MediationManager.class, MediationConfig.class, Placement.class, InterstitialListener.class, RewardedListener.class};

    public FairBidAdapter(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return FairBid.SDK_VERSION;
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 21, CLASSES);
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        Handler2[] handlers = {new FairBidAdapter$1(this), new FairBidAdapter$2(this), new FairBidAdapter$3(this), new FairBidAdapter$4(this),
                new FairBidAdapter$5(this), new FairBidAdapter$6(this), new FairBidAdapter$7(this), new FairBidAdapter$8(this),
                new FairBidAdapter$9(this), new FairBidAdapter$10(this), new FairBidAdapter$11(this), new FairBidAdapter$12(this),
                new FairBidAdapter$13(this), new FairBidAdapter$14(this), new FairBidAdapter$15(this), new FairBidAdapter$16(this),
                new FairBidAdapter$17(this), new FairBidAdapter$18(this), new FairBidAdapter$19(this), new FairBidAdapter$20(this),
                new FairBidAdapter$23(this)};
        return keyed(KEYS, handlers);
    }

    static Object call000() {
        return FairBid.SDK_VERSION;
    }

    static Object call100(Constants.AdType adType) {
        return adType.name();
    }

    static Object call200(ImpressionData data) {
        return data.getPlacementType();
    }

    static Object call300(ImpressionData data) {
        return data.getDemandSource();
    }

    static Object call400(ImpressionData data) {
        return data.getNetworkInstanceId();
    }

    static Object call500(ImpressionData data) {
        return data.getNetPayout();
    }

    static Object call600(ImpressionData data) {
        return data.getCurrency();
    }

    static Object call700(ImpressionData data) {
        return data.getCountryCode();
    }

    static Object call800(ImpressionData data) {
        return data.getImpressionId();
    }

    static Object call900(ImpressionData data) {
        return data.getCreativeId();
    }

    static Object call1000(ImpressionData data) {
        return data.getRequestId();
    }

    static Object call1100(FairBid.AdsConfig config) {
        return config.getAppId();
    }

    static Object call1200(FairBid.AdsConfig config) {
        return config.isMuted();
    }

    static Object call1300(MediationConfig config) {
        return config.getPlacements();
    }

    static Object call1400(Placement placement) {
        return placement.getId();
    }

    static Object call1500(Placement placement) {
        return placement.getAdType();
    }

    static Object call1600(MediationManager manager) {
        return manager.getMediationConfig();
    }

    static Object call1700(String appId) {
        return FairBid.configureForAppId(appId);
    }

    static void call1800(InterstitialListener listener) {
        Interstitial.setInterstitialListener(listener);
    }

    static void call1900(RewardedListener listener) {
        Rewarded.setRewardedListener(listener);
    }

    static Object call2000() {
        return FairBid.hasStarted();
    }
}
