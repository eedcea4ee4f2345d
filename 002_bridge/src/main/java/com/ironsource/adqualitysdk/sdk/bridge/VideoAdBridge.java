/*
 * Bridges script calls to the HyBid video ad SDK: resolveClass maps a name to one of CLASSES
 * through keyedClass, and getHandlers builds the handlers, which cast their script arguments and
 * call the static accessors here. Each accessor forwards to one SDK getter or setter and returns
 * its result as Object, while wrapAdListener returns a VideoAdListener proxy built by
 * ProxyFactory. The class keeps no per-call state, so the accessors need no particular call order.
 */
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
 * The adapter of the HyBid (PubNative) SDK's video ads: its handlers (VideoAd...Handler) read the SDK's
 * ads, their assets, VAST and VPAID models and play parameters, and set or wrap a video ad's listener
 * so that its callbacks reach the script.
 */
public final class VideoAdBridge extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    /**
     * The SDK types whose names the script may resolve, from the ad and its data through to the
     * VAST and VPAID models.
     */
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

    /**
     * Builds new handler instances on every call instead of caching them; 38 are passed, and each
     * one keeps a reference to this bridge.
     */
    @Override
    final Map<String, CallHandler> getHandlers() {
        CallHandler[] handlers = {new VideoAdDataTextHandler(this), new VideoAdDataTypeHandler(this),
                new VideoAdSdkVersionHandler(this), new VideoAdMetaTextHandler(this), new VideoAdAssetUrlHandler(this),
                new VideoAdParamsAdSystemHandler(this), new VideoAdParamsAdTitleHandler(this),
                new VideoAdDataStringFieldHandler(this), new VideoAdWrapListenerHandler(this), new VideoAdDataUrlHandler(this),
                new VideoAdParamsImpressionsHandler(this), new VideoAdParamsClickThroughHandler(this),
                new VideoAdParamsSkipTimeHandler(this), new VideoAdGetListenerHandler(this),
                new VideoAdParamsDurationHandler(this), new VideoAdVastClickThroughHandler(this),
                new VideoAdParamsEndCardUrlsHandler(this), new VideoAdParamsVideoFileUrlsHandler(this),
                new VideoAdControllerParamsHandler(this), new VideoAdVastClickTrackingsHandler(this),
                new VideoAdVastAdSystemHandler(this), new VideoAdVastAdTitleHandler(this), new VideoAdVastCreativeIdHandler(this),
                new VideoAdVastCompanionClickThroughHandler(this), new VideoAdSetListenerHandler(this),
                new VideoAdVastWrapperErrorHandler(this), new VideoAdVastResourceTextHandler(this),
                new VideoAdVastMediaFileUrlHandler(this), new VideoAdVastResourceCreativeTypeHandler(this),
                new VideoAdVastAdTagUriHandler(this), new VideoAdCreativeIdHandler(this), new VideoAdLinkHandler(this),
                new VideoAdImpressionIdHandler(this), new VideoAdVpaidAdParametersHandler(this),
                new VideoAdVpaidViewModeHandler(this), new VideoAdVastHandler(this), new VideoAdAssetHandler(this),
                new VideoAdMetaHandler(this)};
        return keyed(KEYS, handlers);
    }

    /**
     * Gives the same value as getSdkVersion, but returned as Object so that a handler can hand it
     * to the script.
     */
    static Object getHyBidVersion() {
        return HyBid.getHyBidVersion();
    }

    static Object getAdListener(VideoAd videoAd) {
        return videoAd.getAdListener();
    }

    /**
     * Replaces the video ad's listener; with getAdListener and wrapAdListener, the script can read
     * the current listener, wrap it, and set the wrapper back.
     */
    static void setAdListener(VideoAd videoAd, VideoAdListener listener) {
        videoAd.setAdListener(listener);
    }

    /**
     * Every accessor dereferences its argument, so a null ad, data or params object throws
     * NullPointerException here, before the SDK is reached.
     */
    static Object getCreativeId(Ad ad) {
        return ad.getCreativeId();
    }

    static Object getImpressionId(Ad ad) {
        return ad.getImpressionId();
    }

    static Object getLink(Ad ad) {
        return ad.getLink();
    }

    static Object getVast(Ad ad) {
        return ad.getVast();
    }

    /**
     * The type string is passed to the SDK as is; getMeta, getAssetUrl and getMetaText below take
     * the same pair of arguments.
     */
    static Object getAsset(Ad ad, String type) {
        return ad.getAsset(type);
    }

    static Object getMeta(Ad ad, String type) {
        return ad.getMeta(type);
    }

    static Object getAssetUrl(Ad ad, String type) {
        return ad.getAssetUrl(type);
    }

    static Object getMetaText(Ad ad, String type) {
        return ad.getMetaText(type);
    }

    static Object getType(AdData data) {
        return data.getType();
    }

    /**
     * getText and getUrl are overloaded for AdData and for StaticResource or MediaFile; the cast
     * in the calling handler fixes at compile time which one runs.
     */
    static Object getText(AdData data) {
        return data.getText();
    }

    static Object getUrl(AdData data) {
        return data.getURL();
    }

    static Object getStringField(AdData data, String key) {
        return data.getStringField(key);
    }

    /** The script's video ad listener, wrapped: each SDK callback on it reaches the script, then the listener. */
    static Object wrapAdListener(VideoAdBridge bridge, VideoAdListener listener, Invocation invocation) {
        // The proxy's type is fixed to VideoAdListener, so the result can be cast and passed to
        // setAdListener.
        return ProxyFactory.newProxy(VideoAdListener.class, listener, toScript(invocation));
    }

    /**
     * getAdTitle and getAdSystem each have two overloads, for AdParams and for InLine or
     * VastAdSource; the handler's cast picks which SDK model is read.
     */
    static Object getAdTitle(AdParams params) {
        return params.getAdTitle();
    }

    static Object getAdSystem(AdParams params) {
        return params.getAdSystem();
    }

    /**
     * Duration and skip time come back boxed, as whatever type the SDK returns; nothing here
     * converts units.
     */
    static Object getDuration(AdParams params) {
        return params.getDuration();
    }

    static Object getSkipTime(AdParams params) {
        return params.getSkipTime();
    }

    static Object getVideoClickThrough(AdParams params) {
        return params.getVideoClickThrough();
    }

    static Object getImpressions(AdParams params) {
        return params.getImpressions();
    }

    static Object getVideoFileUrlsList(AdParams params) {
        return params.getVideoFileUrlsList();
    }

    static Object getEndCardUrlList(AdParams params) {
        return params.getEndCardUrlList();
    }

    /**
     * The controller yields the AdParams that the AdParams accessors above read.
     */
    static Object getAdParams(VideoAdController controller) {
        return controller.getAdParams();
    }

    /**
     * Click-through and click-tracking values come from a VAST VideoClicks element, while the
     * companion click-through comes from a Companion instead.
     */
    static Object getClickThrough(VideoClicks clicks) {
        return clicks.getClickThrough();
    }

    static Object getClickTrackings(VideoClicks clicks) {
        return clicks.getClickTrackings();
    }

    static Object getCompanionClickThrough(Companion companion) {
        return companion.getCompanionClickThrough();
    }

    static Object getId(Creative creative) {
        return creative.getId();
    }

    static Object getAdTitle(InLine inLine) {
        return inLine.getAdTitle();
    }

    static Object getAdSystem(VastAdSource source) {
        return source.getAdSystem();
    }

    static Object getUrl(MediaFile mediaFile) {
        return mediaFile.getUrl();
    }

    static Object getCreativeType(StaticResource resource) {
        return resource.getCreativeType();
    }

    static Object getText(StaticResource resource) {
        return resource.getText();
    }

    /**
     * A Wrapper gives the VAST ad tag URI and its error value; CreativeParams below gives the
     * VPAID ad parameters and view mode.
     */
    static Object getVastAdTagUri(Wrapper wrapper) {
        return wrapper.getVastAdTagUri();
    }

    static Object getError(Wrapper wrapper) {
        return wrapper.getError();
    }

    static Object getAdParameters(CreativeParams params) {
        return params.getAdParameters();
    }

    static Object getViewMode(CreativeParams params) {
        return params.getViewMode();
    }
}
