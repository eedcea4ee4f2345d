package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.AdData;
import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The handler keys of the adapter are hidden, so its map is not built at run time; a handler is
 * reached here as the adapter builds it (the handler class of that number, given the adapter).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdBridgeTest {
    private final VideoAdBridge bridge = new VideoAdBridge("video");

    private AdapterBase.Handler2 handler(int n) throws Exception {
        return (AdapterBase.Handler2) Class.forName(VideoAdBridge.class.getName() + "$" + n)
                .getDeclaredConstructor(VideoAdBridge.class).newInstance(bridge);
    }

    @Test
    public void handlersReadTheAdAndItsEntries() throws Exception {
        AdData meta = new AdData("points", "7", null, Collections.singletonMap("k", "v"));
        Ad ad = new Ad("cr-1", "imp-1", "https://l", "<VAST/>", Collections.<AdData>emptyList(), Collections.singletonList(meta));
        assertEquals("cr-1", handler(31).invoke(Collections.<Object>singletonList(ad), null));
        assertSame(meta, handler(40).invoke(Arrays.<Object>asList(ad, "points"), null));
        assertEquals("v", handler(8).invoke(Arrays.<Object>asList(meta, "k"), null));
    }

    @Test
    public void wrappedListenerSetOnTheAdForwardsItsCallbacks() throws Exception {
        final List<String> heard = new ArrayList<>();
        VideoAdListener app = new VideoAdListener() {
            @Override
            public void onAdLoadSuccess() {
            }

            @Override
            public void onAdLoadFail(String error) {
                heard.add("app:" + error);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
            }
        };
        VideoAd videoAd = new VideoAd();
        videoAd.setAdListener(app);
        Object original = handler(14).invoke(Collections.<Object>singletonList(videoAd), null);
        Object wrapped = handler(9).invoke(Collections.singletonList(original), (name, args) -> heard.add(name + args));
        assertEquals(null, handler(25).invoke(Arrays.asList(videoAd, wrapped), null));
        videoAd.getAdListener().onAdLoadFail("timeout");
        assertEquals(Arrays.asList("onAdLoadFail[timeout]", "app:timeout"), heard);
    }

    @Test
    public void errorPaths() throws Exception {
        // no argument, or one of the wrong type
        assertThrows(IndexOutOfBoundsException.class, () -> handler(33).invoke(Collections.emptyList(), null));
        assertThrows(ClassCastException.class, () -> handler(19).invoke(Collections.<Object>singletonList(new VideoAd()), null));
        // hidden handler keys: the map is not built, so no name reaches a handler
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> bridge.invoke("any", Collections.emptyList(), null));
    }
}
