/*
 * Calls BidMachine, Chartboost and Unity handlers directly on the SDKs' objects. script is an
 * Invocation that records each call as its name plus its argument list, so the tests can check
 * that a wrapper reports a callback to the script and also passes it on to the app's own delegate
 * or listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.explorestack.protobuf.adcom.Ad;
import com.unity3d.ads.IUnityAdsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * BidMachine, Chartboost and Unity adapters. Their handler keys are hidden, so a handler is reached
 * as its adapter creates it, on the stand-ins' objects.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkAdaptersTest {
    private final List<Object> events = new ArrayList<>();
    /**
     * Each call is recorded as the name followed by the printed list, for example
     * "didCacheInterstitial[home]".
     */
    private final Invocation script = (name, args) -> events.add(name + args);

    @Test
    public void bidMachineHandlersReadTheAdsParts() {
        BidMachineBridge bridge = new BidMachineBridge("b");
        Ad ad = new Ad("ad-1", Arrays.asList("a.com", "b.com"), null, new Ad.Display("<html/>"), null);
        // The display handler returns the ad's Display, and the markup handler reads "<html/>"
        // from it; the adomain handler uses index 1 to pick the second domain, "b.com".
        Object display = new BidMachineDisplayHandler(bridge).invoke(Collections.<Object>singletonList(ad), script);
        assertEquals("<html/>", new BidMachineDisplayMarkupHandler(bridge).invoke(Collections.singletonList(display), script));
        assertEquals("b.com", new BidMachineAdomainHandler(bridge).invoke(Arrays.<Object>asList(ad, 1), script));
    }

    @Test
    public void chartboostDescriptorsAdapterWrapsTheDelegateForTheScript() {
        // The adapter's config is the Chartboost bridge the handlers work with.
        ChartboostBridge bridge = (ChartboostBridge) new ChartboostAdapter().getAdapterConfig();
        final List<String> heard = new ArrayList<>();
        ChartboostDelegate app = heard::add;
        // The app's delegate is set first and then wrapped, so the wrapper installed in Chartboost
        // reports each callback to the script and passes it on to the app.
        new ChartboostSetDelegateHandler(bridge).invoke(Collections.<Object>singletonList(app), script);
        new ChartboostWrapCurrentDelegateHandler(bridge).invoke(Collections.emptyList(), script);

        Chartboost.getDelegate().didCacheInterstitial("home");
        assertEquals(Collections.singletonList("didCacheInterstitial[home]"), events);
        assertEquals(Collections.singletonList("home"), heard);
        // The last-wrapper handler returns the same object that Chartboost now holds as its
        // delegate.
        assertSame(Chartboost.getDelegate(), new ChartboostLastWrapperHandler(bridge).invoke(Collections.emptyList(), script));
    }

    @Test
    public void unityWrappedListenerForwardsCallbacks() {
        final List<String> heard = new ArrayList<>();
        IUnityAdsListener app = heard::add;
        // The returned wrapper sends onUnityAdsReady both to the script and to the app's listener.
        IUnityAdsListener wrapped = (IUnityAdsListener) new UnityWrapListenerHandler(new UnityBridge("u")).invoke(Collections.<Object>singletonList(app), script);
        wrapped.onUnityAdsReady("video");
        assertEquals(Collections.singletonList("onUnityAdsReady[video]"), events);
        assertEquals(Collections.singletonList("video"), heard);
    }
}
