package com.ironsource.adqualitysdk.sdk.bridge;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.AdData;
import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdController;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;
import net.pubnative.lite.sdk.vpaid.models.vast.Companion;
import net.pubnative.lite.sdk.vpaid.models.vast.Creative;
import net.pubnative.lite.sdk.vpaid.models.vast.InLine;
import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;
import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;
import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;
import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;
import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;
import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;
import net.pubnative.lite.sdk.vpaid.response.AdParams;

import java.util.Map;

/**
 * The adapter of the HyBid (PubNative) SDK's video ads: its handlers (VideoAdBridge$N) read the SDK's
 * ads, their assets, VAST and VPAID models and play parameters, and set or wrap a video ad's listener
 * so that its callbacks reach the script.
 */
public final class VideoAdBridge extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    private static final Class[] CLASSES = {Ad.class, AdData.class, VideoAd.class, VideoAdController.class, VideoAdListener.class,
            AdParams.class, Companion.class, Creative.class, InLine.class, MediaFile.class, StaticResource.class, VastAdSource.class,
            VideoClicks.class, Wrapper.class, CreativeParams.class};

    public VideoAdBridge(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return HyBid.getHyBidVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 38, CLASSES);
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        Handler2[] handlers = {new VideoAdBridge$1(this), new VideoAdBridge$2(this), new VideoAdBridge$3(this),
                new VideoAdBridge$4(this), new VideoAdBridge$5(this), new VideoAdBridge$6(this), new VideoAdBridge$7(this),
                new VideoAdBridge$8(this), new VideoAdBridge$9(this), new VideoAdBridge$10(this), new VideoAdBridge$11(this),
                new VideoAdBridge$12(this), new VideoAdBridge$13(this), new VideoAdBridge$14(this), new VideoAdBridge$15(this),
                new VideoAdBridge$16(this), new VideoAdBridge$17(this), new VideoAdBridge$18(this), new VideoAdBridge$19(this),
                new VideoAdBridge$20(this), new VideoAdBridge$21(this), new VideoAdBridge$22(this), new VideoAdBridge$23(this),
                new VideoAdBridge$24(this), new VideoAdBridge$25(this), new VideoAdBridge$26(this), new VideoAdBridge$27(this),
                new VideoAdBridge$28(this), new VideoAdBridge$29(this), new VideoAdBridge$30(this), new VideoAdBridge$31(this),
                new VideoAdBridge$32(this), new VideoAdBridge$33(this), new VideoAdBridge$34(this), new VideoAdBridge$35(this),
                new VideoAdBridge$36(this), new VideoAdBridge$37(this), new VideoAdBridge$40(this)};
        return keyed(KEYS, handlers);
    }

    static Object access$000() {
        return HyBid.getHyBidVersion();
    }

    static Object access$100(VideoAd videoAd) {
        return videoAd.getAdListener();
    }

    static void access$200(VideoAd videoAd, VideoAdListener listener) {
        videoAd.setAdListener(listener);
    }

    static Object access$300(Ad ad) {
        return ad.getCreativeId();
    }

    static Object access$400(Ad ad) {
        return ad.getImpressionId();
    }

    static Object access$500(Ad ad) {
        return ad.getLink();
    }

    static Object access$600(Ad ad) {
        return ad.getVast();
    }

    static Object access$700(Ad ad, String type) {
        return ad.getAsset(type);
    }

    static Object access$800(Ad ad, String type) {
        return ad.getMeta(type);
    }

    static Object access$900(Ad ad, String type) {
        return ad.getAssetUrl(type);
    }

    static Object access$1000(Ad ad, String type) {
        return ad.getMetaText(type);
    }

    static Object access$1100(AdData data) {
        return data.getType();
    }

    static Object access$1200(AdData data) {
        return data.getText();
    }

    static Object access$1300(AdData data) {
        return data.getURL();
    }

    static Object access$1400(AdData data, String key) {
        return data.getStringField(key);
    }

    /** The script's video ad listener, wrapped: each SDK callback on it reaches the script, then the listener. */
    static Object access$1500(VideoAdBridge bridge, VideoAdListener listener, Invocation invocation) {
        return ProxyFactory.newProxy(VideoAdListener.class, listener, toScript(invocation));
    }

    static Object access$1600(AdParams params) {
        return params.getAdTitle();
    }

    static Object access$1700(AdParams params) {
        return params.getAdSystem();
    }

    static Object access$1800(AdParams params) {
        return params.getDuration();
    }

    static Object access$1900(AdParams params) {
        return params.getSkipTime();
    }

    static Object access$2000(AdParams params) {
        return params.getVideoClickThrough();
    }

    static Object access$2100(AdParams params) {
        return params.getImpressions();
    }

    static Object access$2200(AdParams params) {
        return params.getVideoFileUrlsList();
    }

    static Object access$2300(AdParams params) {
        return params.getEndCardUrlList();
    }

    static Object access$2400(VideoAdController controller) {
        return controller.getAdParams();
    }

    static Object access$2500(VideoClicks clicks) {
        return clicks.getClickThrough();
    }

    static Object access$2600(VideoClicks clicks) {
        return clicks.getClickTrackings();
    }

    static Object access$2700(Companion companion) {
        return companion.getCompanionClickThrough();
    }

    static Object access$2800(Creative creative) {
        return creative.getId();
    }

    static Object access$2900(InLine inLine) {
        return inLine.getAdTitle();
    }

    static Object access$3000(VastAdSource source) {
        return source.getAdSystem();
    }

    static Object access$3100(MediaFile mediaFile) {
        return mediaFile.getUrl();
    }

    static Object access$3200(StaticResource resource) {
        return resource.getCreativeType();
    }

    static Object access$3300(StaticResource resource) {
        return resource.getText();
    }

    static Object access$3400(Wrapper wrapper) {
        return wrapper.getVastAdTagUri();
    }

    static Object access$3500(Wrapper wrapper) {
        return wrapper.getError();
    }

    static Object access$3600(CreativeParams params) {
        return params.getAdParameters();
    }

    static Object access$3700(CreativeParams params) {
        return params.getViewMode();
    }
}
