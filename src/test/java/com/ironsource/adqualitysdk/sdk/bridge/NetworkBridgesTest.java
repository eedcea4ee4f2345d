/*
 * Builds single network handlers from their bridge or adapter and calls invoke with an argument
 * list, checking that each returns one value read from the SDK object it was given. The second
 * argument is null because none of these handlers calls back into a script.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.moloco.sdk.publisher.Banner;
import com.vungle.ads.internal.model.Placement;

import io.presage.Presage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import tv.superawesome.lib.samodelspace.saad.SAAd;

/**
 * The handler keys of the adapters are hidden, so their maps are not built at run time; a handler
 * is reached here as its adapter builds it (the handler class of that number, given the adapter).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkBridgesTest {
    /**
     * A single bridge instance serves the Vungle test.
     */
    private final VungleBridge vungle = new VungleBridge("vungle");

    private static List<Object> args(Object arg) {
        return Collections.singletonList(arg);
    }

    @Test
    public void vungleHandlerReadsThePlacement() {
        // The placement's second constructor value, "banner", comes back as the result.
        assertEquals("banner", new VunglePlacementTypeHandler(vungle).invoke(args(new Placement("p-1", "banner")), null));
    }

    @Test
    public void mintegralHandlerReadsTheCampaign() {
        // Of the campaign's constructor values, only "image" is returned.
        CampaignEx campaign = new CampaignEx("c-1", "app", "desc", "pkg", "icon", "image", "click", "video", "req");
        assertEquals("image", new MintegralImageUrlHandler(new MintegralAdapter.BridgeCallbacks("mintegral")).invoke(args(campaign), null));
    }

    @Test
    public void superAwesomeHandlerReadsTheAdsPlacement() {
        // The ad's numeric id comes back as an Integer, 42.
        assertEquals(42, new SuperAwesomePlacementIdHandler(new SuperAwesomeBridge("sa")).invoke(args(new SAAd(42)), null));
    }

    @Test
    public void interstitialHandlerReadsTheSdkVersion() {
        InterstitialBridge ogury = new InterstitialBridge("ogury");
        // This handler takes no arguments and returns the SDK's version; a newly built bridge also
        // reports itself as enabled.
        assertEquals(Presage.getSdkVersion(), new OgurySdkVersionHandler(ogury).invoke(Collections.emptyList(), null));
        assertEquals(true, ogury.isEnabled());
    }

    @Test
    public void bannerHandlerReadsTheBannersAdUnit() {
        // The banner's ad unit id is returned.
        assertEquals("unit-9", new MolocoAdUnitIdHandler(new BannerBridge("moloco")).invoke(args(new Banner("unit-9")), null));
    }
}
