/*
 * Bridges script calls to the FairBid SDK. getHandlers builds a set of CallHandlers and keys them
 * through AdapterBase.keyed, and resolveClass maps a name to one of the FairBid types through
 * keyedClass. Each handler casts its first argument and calls one static helper here, and that
 * helper makes the actual FairBid call. Changing which SDK call an operation makes therefore means
 * editing the helper, not the handler.
 */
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
 * The adapter of the FairBid SDK, as FairBidNetworkInfo hands it on: its handlers (FairBid*Handler)
 * read the SDK's impression data, configs and placements, and set the SDK's interstitial and rewarded
 * listeners.
 */
public final class FairBidAdapter extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    /**
     * The FairBid types that resolveClass can return; keyedClass receives this array together with
     * KEYS.
     */
    private static final Class[] CLASSES = {FairBid.class, FairBid.AdsConfig.class, ImpressionData.class, Constants.AdType.class,
            MediationManager.class, MediationConfig.class, Placement.class, InterstitialListener.class, RewardedListener.class};

    /**
     * codeName goes unchanged to AdapterBase.
     */
    public FairBidAdapter(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return FairBid.SDK_VERSION;
    }

    @Override
    final Class resolveClass(String name) {
        // The lookup itself happens in AdapterBase.keyedClass, which gets the name, KEYS, the
        // number 21 and CLASSES.
        return keyedClass(name, KEYS, 21, CLASSES);
    }

    @Override
    final Map<String, CallHandler> getHandlers() {
        // A fresh handler array, each handler holding this adapter, is built on every call. keyed
        // receives it side by side with KEYS, so adding or moving a handler here changes what is
        // passed next to each key.
        CallHandler[] handlers = {new FairBidMutedHandler(this), new FairBidSdkVersionHandler(this), new FairBidAppIdHandler(this),
                new FairBidCreativeIdHandler(this), new FairBidRequestIdHandler(this), new FairBidPlacementsHandler(this),
                new FairBidConfigureForAppIdHandler(this), new FairBidMediationConfigHandler(this),
                new FairBidPlacementAdTypeHandler(this), new FairBidPlacementIdHandler(this),
                new FairBidSetRewardedListenerHandler(this), new FairBidSetInterstitialListenerHandler(this),
                new FairBidHasStartedHandler(this), new FairBidPlacementTypeHandler(this), new FairBidAdTypeNameHandler(this),
                new FairBidDemandSourceHandler(this), new FairBidNetPayoutHandler(this), new FairBidCountryCodeHandler(this),
                new FairBidNetworkInstanceIdHandler(this), new FairBidCurrencyHandler(this),
                new FairBidImpressionIdHandler(this)};
        return keyed(KEYS, handlers);
    }

    static Object readSdkVersion() {
        return FairBid.SDK_VERSION;
    }

    /**
     * Returns the enum constant's declared name as a String; a null adType throws
     * NullPointerException.
     */
    static Object getAdTypeName(Constants.AdType adType) {
        return adType.name();
    }

    /**
     * Each ImpressionData reader below forwards one getter and returns its value as Object; a null
     * argument throws NullPointerException.
     */
    static Object getPlacementType(ImpressionData data) {
        return data.getPlacementType();
    }

    static Object getDemandSource(ImpressionData data) {
        return data.getDemandSource();
    }

    static Object getNetworkInstanceId(ImpressionData data) {
        return data.getNetworkInstanceId();
    }

    static Object getNetPayout(ImpressionData data) {
        return data.getNetPayout();
    }

    static Object getCurrency(ImpressionData data) {
        return data.getCurrency();
    }

    static Object getCountryCode(ImpressionData data) {
        return data.getCountryCode();
    }

    static Object getImpressionId(ImpressionData data) {
        return data.getImpressionId();
    }

    static Object getCreativeId(ImpressionData data) {
        return data.getCreativeId();
    }

    static Object getRequestId(ImpressionData data) {
        return data.getRequestId();
    }

    /**
     * The AdsConfig readers work the same way on a FairBid.AdsConfig.
     */
    static Object getAppId(FairBid.AdsConfig config) {
        return config.getAppId();
    }

    static Object isMuted(FairBid.AdsConfig config) {
        return config.isMuted();
    }

    static Object getPlacements(MediationConfig config) {
        return config.getPlacements();
    }

    static Object getPlacementId(Placement placement) {
        return placement.getId();
    }

    static Object getPlacementAdType(Placement placement) {
        return placement.getAdType();
    }

    /**
     * The MediationConfig returned here is the input that getPlacements expects.
     */
    static Object getMediationConfig(MediationManager manager) {
        return manager.getMediationConfig();
    }

    /**
     * Hands appId to FairBid.configureForAppId and returns its result as an Object, so the script
     * can make further calls on it.
     */
    static Object configureForAppId(String appId) {
        return FairBid.configureForAppId(appId);
    }

    /**
     * Interstitial.setInterstitialListener is static, so this replaces the SDK-wide interstitial
     * listener rather than one tied to this adapter; setRewardedListener below does the same for
     * rewarded ads.
     */
    static void setInterstitialListener(InterstitialListener listener) {
        Interstitial.setInterstitialListener(listener);
    }

    static void setRewardedListener(RewardedListener listener) {
        Rewarded.setRewardedListener(listener);
    }

    /**
     * Returns FairBid.hasStarted(), so a script can check whether the SDK is running before it
     * calls into it.
     */
    static Object hasStarted() {
        return FairBid.hasStarted();
    }
}
