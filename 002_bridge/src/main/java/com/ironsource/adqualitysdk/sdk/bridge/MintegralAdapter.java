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
     * The adapter of the Mintegral SDK: its handlers (BridgeCallbacks$N) read the SDK's campaigns
     * and reward activity, and set a banner view's listener.
     */
    public static final class BridgeCallbacks extends AdapterBase {
        // The handler keys and class names; their text is hidden, so looking one up throws.
        private static final String[] KEYS = {};
        private static final Class[] CLASSES = {CampaignEx.class, MTGRewardVideoActivity.class, MTGBannerView.class, BannerAdListener.class};

        public BridgeCallbacks(String codeName) {
            super(codeName);
        }

        @Override
        public final String getSdkVersion() {
            return MIntegralConstant.SDK_VERSION;
        }

        @Override
        final Class resolveClass(String name) {
            return keyedClass(name, KEYS, 12, CLASSES);
        }

        @Override
        final Map<String, MethodHandler> getHandlers() {
            MethodHandler[] handlers = {new BridgeCallbacks$1(this), new BridgeCallbacks$2(this), new BridgeCallbacks$3(this),
                    new BridgeCallbacks$4(this), new BridgeCallbacks$5(this), new BridgeCallbacks$6(this), new BridgeCallbacks$7(this),
                    new BridgeCallbacks$8(this), new BridgeCallbacks$9(this), new BridgeCallbacks$10(this), new BridgeCallbacks$11(this),
                    new BridgeCallbacks$14(this)};
            return keyed(KEYS, handlers);
        }

        static Object access$000() {
            return MIntegralConstant.SDK_VERSION;
        }

        static Object access$100(MTGRewardVideoActivity activity) {
            return activity.getUnitId();
        }

        static Object access$200(CampaignEx campaign) {
            return campaign.getId();
        }

        static Object access$300(CampaignEx campaign) {
            return campaign.getAppName();
        }

        static Object access$400(CampaignEx campaign) {
            return campaign.getAppDesc();
        }

        static Object access$500(CampaignEx campaign) {
            return campaign.getPackageName();
        }

        static Object access$600(CampaignEx campaign) {
            return campaign.getIconUrl();
        }

        static Object access$700(CampaignEx campaign) {
            return campaign.getImageUrl();
        }

        static Object access$800(CampaignEx campaign) {
            return campaign.getClickURL();
        }

        static Object access$900(CampaignEx campaign) {
            return campaign.getVideoUrl();
        }

        static void access$1000(MTGBannerView view, BannerAdListener listener) {
            view.setBannerAdListener(listener);
        }

        static Object access$1100(CampaignEx campaign) {
            return campaign.getRequestId();
        }
    }
}
