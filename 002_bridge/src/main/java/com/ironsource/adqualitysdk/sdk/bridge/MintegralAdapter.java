/*
 * Gives the script layer access to the Mintegral SDK. BridgeCallbacks creates one handler object
 * per SDK call, and each handler's invoke casts its arguments and calls one of the static
 * accessors below. Those accessors read fields of a CampaignEx, read the unit id of a reward video
 * activity, or set a banner view's listener. getHandlers passes KEYS and the handler array to
 * keyed. resolveClass passes the requested name, KEYS and CLASSES to keyedClass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.MIntegralConstant;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import java.util.Map;

/**
 * The holder of the Mintegral SDK's adapter, BridgeCallbacks.
 */
public final class MintegralAdapter {
    private MintegralAdapter() {
    }

    /**
     * The adapter of the Mintegral SDK: its handlers (Mintegral*Handler) read the SDK's campaigns
     * and reward activity, and set a banner view's listener.
     */
    public static final class BridgeCallbacks extends AdapterBase {
        // The handler keys and class names; their text is hidden, so looking one up throws.
        private static final String[] KEYS = {};
        /**
         * The SDK types that resolveClass can hand out: the campaign entity, the reward video
         * activity, the banner view and its listener.
         */
        private static final Class[] CLASSES = {CampaignEx.class, MTGRewardVideoActivity.class, MTGBannerView.class, BannerAdListener.class};

        /**
         * codeName is passed to AdapterBase unchanged.
         */
        public BridgeCallbacks(String codeName) {
            super(codeName);
        }

        /**
         * Reads the SDK's MIntegralConstant. readSdkVersion returns the same value for
         * MintegralSdkVersionHandler.
         */
        @Override
        public final String getSdkVersion() {
            return MIntegralConstant.SDK_VERSION;
        }

        @Override
        final Class resolveClass(String name) {
            // The name, KEYS, the number 12 and CLASSES all go to keyedClass. This class does no
            // matching itself.
            return keyedClass(name, KEYS, 12, CLASSES);
        }

        @Override
        final Map<String, MethodHandler> getHandlers() {
            // Twelve handlers, one for each static accessor in this class. Each handler stores
            // this adapter in a field but calls only static methods.
            MethodHandler[] handlers = {new MintegralUnitIdHandler(this), new MintegralSetBannerListenerHandler(this),
                    new MintegralRequestIdHandler(this), new MintegralVideoUrlHandler(this), new MintegralSdkVersionHandler(this),
                    new MintegralAppNameHandler(this), new MintegralCampaignIdHandler(this), new MintegralIconUrlHandler(this),
                    new MintegralPackageNameHandler(this), new MintegralAppDescHandler(this), new MintegralClickUrlHandler(this),
                    new MintegralImageUrlHandler(this)};
            // New handler objects are created on every call to getHandlers, so handlers are not
            // shared between the maps it returns.
            return keyed(KEYS, handlers);
        }

        /**
         * A static copy of getSdkVersion, so a handler can read the version without calling
         * through the adapter.
         */
        static Object readSdkVersion() {
            return MIntegralConstant.SDK_VERSION;
        }

        /**
         * Every getter returns Object so a handler's invoke can return the value directly. A null
         * argument makes the SDK call throw NullPointerException.
         */
        static Object getUnitId(MTGRewardVideoActivity activity) {
            return activity.getUnitId();
        }

        static Object getCampaignId(CampaignEx campaign) {
            return campaign.getId();
        }

        static Object getAppName(CampaignEx campaign) {
            return campaign.getAppName();
        }

        static Object getAppDesc(CampaignEx campaign) {
            return campaign.getAppDesc();
        }

        static Object getPackageName(CampaignEx campaign) {
            return campaign.getPackageName();
        }

        static Object getIconUrl(CampaignEx campaign) {
            return campaign.getIconUrl();
        }

        static Object getImageUrl(CampaignEx campaign) {
            return campaign.getImageUrl();
        }

        /**
         * The SDK's own method is spelled getClickURL, while the accessor follows this class's
         * naming.
         */
        static Object getClickUrl(CampaignEx campaign) {
            return campaign.getClickURL();
        }

        static Object getVideoUrl(CampaignEx campaign) {
            return campaign.getVideoUrl();
        }

        /**
         * Returns nothing, which is why its handler answers null to the script.
         */
        static void setBannerAdListener(MTGBannerView view, BannerAdListener listener) {
            view.setBannerAdListener(listener);
        }

        static Object getRequestId(CampaignEx campaign) {
            return campaign.getRequestId();
        }
    }
}
