package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import java.util.Map;

/**
 * The adapter of the Unity Ads SDK: its handlers (Unity*Handler) read the SDK's token, placements and
 * banners, set or remove the SDK's listeners, and wrap a listener so that each of its callbacks also
 * reaches the script.
 */
public final class UnityBridge extends AdapterBase {
    // The handler keys and class names; their text is hidden, so looking one up throws.
    private static final String[] KEYS = {};
    private static final Class[] CLASSES = {UnityAds.class, IUnityAdsListener.class, BannerView.class, BannerView.IListener.class};
    // The banner whose listener was set last.
    private static BannerView bannerView;

    public UnityBridge(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return UnityAds.getVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return keyedClass(name, KEYS, 13, CLASSES);
    }

    @Override
    final Map<String, CallHandler> getHandlers() {
        CallHandler[] handlers = {new UnitySetBannerListenerHandler(this), new UnityBannerPlacementIdHandler(this),
                new UnityBannerSizeHandler(this), new UnityPlacementHandler(this), new UnityPlacementsHandler(this),
                new UnityTokenHandler(this), new UnityWrapListenerHandler(this), new UnityBannerViewHandler(this),
                new UnityAddAdsListenerHandler(this), new UnityDestroyBannerHandler(this),
                new UnityRemoveAdsListenerHandler(this), new UnitySetAdsListenerHandler(this),
                new UnityPlacementStateHandler(this)};
        return keyed(KEYS, handlers);
    }

    /** A listener of the same kind that reports each callback to the script, by its name, then hands it on. */
    final Object wrapListener(Object listener, final Invocation invocation) {
        Class<?> type = listener instanceof BannerView.IListener ? BannerView.IListener.class : IUnityAdsListener.class;
        return ProxyFactory.newProxy(type, listener, toScript(invocation));
    }

    static void setBannerListener(BannerView view, BannerView.IListener listener) {
        view.setListener(listener);
        bannerView = view;
    }

    static Object getBannerPlacementId(BannerView view) {
        return view.getPlacementId();
    }

    static Object getBannerSize(BannerView view) {
        return view.getSize();
    }

    static Object getPlacement(String placementId) {
        return UnityAds.getPlacements().get(placementId);
    }

    static Object getPlacements() {
        return UnityAds.getPlacements();
    }

    static Object getToken() {
        return UnityAds.getToken();
    }

    static BannerView getBannerView() {
        return bannerView;
    }

    static void destroyBanner(Object view) {
        ((BannerView) view).destroy();
        if (view == bannerView) {
            bannerView = null;
        }
    }

    static void addAdsListener(IUnityAdsListener listener) {
        UnityAds.addListener(listener);
    }

    static void removeAdsListener(IUnityAdsListener listener) {
        UnityAds.removeListener(listener);
    }

    static void setAdsListener(IUnityAdsListener listener) {
        UnityAds.setListener(listener);
    }

    static Object getPlacementState(String placementId) {
        return UnityAds.getPlacementState(placementId);
    }
}
