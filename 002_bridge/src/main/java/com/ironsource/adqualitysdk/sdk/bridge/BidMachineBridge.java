/*
 * Thin static wrappers over BidMachine types, reached through the handler map. getHandlers builds
 * 13 handler objects and passes them with KEYS to keyed. Each handler shown casts its list
 * arguments and calls one static method below; for example, BidMachineAdIdHandler calls getAdId.
 * resolveClass lets keyedClass map a name to one of the CLASSES entries, and getSdkVersion reads
 * the version straight from BidMachine.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.adcom.Ad;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.BidMachine;
import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;
import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;

import java.util.Map;

/**
 * The adapter of the BidMachine SDK: its handlers (BidMachineBridgeHandlerN) read an ad's parts and
 * a request's parameters, and set the listeners of its interstitial, rewarded and banner ads.
 */
public final class BidMachineBridge extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    private static final Class[] CLASSES = {Ad.class, Ad.Display.class, Ad.Video.class, AdRequestParameters.class, RequestExtension.class,
            InterstitialAd.class, InterstitialListener.class, RewardedAd.class, RewardedListener.class, BannerView.class, BannerListener.class};

    public BidMachineBridge(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return BidMachine.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 13, CLASSES);
    }

    @Override
    final Map<String, CallHandler> getHandlers() {
        // Thirteen handlers, each built with this bridge; keyed receives this array together with
        // KEYS.
        CallHandler[] handlers = {new BidMachineSetInterstitialListenerHandler(this), new BidMachineDisplayMarkupHandler(this), new BidMachineSetRewardedListenerHandler(this),
                new BidMachineSetBannerListenerHandler(this), new BidMachineSessionIdHandler(this), new BidMachineAdomainHandler(this),
                new BidMachineCatHandler(this), new BidMachineAdIdHandler(this), new BidMachineDisplayHandler(this),
                new BidMachineVideoMarkupHandler(this), new BidMachineExtensionHandler(this), new BidMachineVideoHandler(this),
                new BidMachinePlacementIdHandler(this)};
        return keyed(KEYS, handlers);
    }

    /**
     * Returns the display part's markup as Object, as every accessor here does, so handlers can
     * return it without a cast.
     */
    static Object getDisplayMarkup(Ad.Display display) {
        return display.getAdm();
    }

    static Object getVideoMarkup(Ad.Video video) {
        return video.getAdm();
    }

    /**
     * The index is unboxed, so a null Integer throws NullPointerException before getAdomain is
     * reached. BidMachineAdomainHandler supplies it from args[1].
     */
    static Object getAdomain(Ad ad, Integer index) {
        return ad.getAdomain(index);
    }

    static Object getAdId(Ad ad) {
        return ad.getId();
    }

    static Object getDisplay(Ad ad) {
        return ad.getDisplay();
    }

    /**
     * Same index handling as getAdomain: a null Integer throws on unboxing.
     */
    static Object getCat(Ad ad, Integer index) {
        return ad.getCat(index);
    }

    static Object getVideo(Ad ad) {
        return ad.getVideo();
    }

    static Object getPlacementId(AdRequestParameters parameters) {
        return parameters.getPlacementId();
    }

    static Object getExtension(AdRequestParameters parameters) {
        return parameters.getExtension();
    }

    /**
     * Its argument type, RequestExtension, is also listed in CLASSES.
     */
    static Object getSessionId(RequestExtension extension) {
        return extension.getSessionId();
    }

    /**
     * The three listener setters differ only in ad type; each passes the listener straight to that
     * ad's setListener.
     */
    static void setInterstitialListener(InterstitialAd ad, InterstitialListener listener) {
        ad.setListener(listener);
    }

    static void setRewardedListener(RewardedAd ad, RewardedListener listener) {
        ad.setListener(listener);
    }

    static void setBannerListener(BannerView view, BannerListener listener) {
        view.setListener(listener);
    }
}
