package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The handler keys of the adapter are hidden, so its map is not built at run time; a handler is
 * reached here as the adapter builds it (the handler class, given the adapter).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdBridgeTest {
    private final VideoAdBridge bridge = new VideoAdBridge("video");

    @Test
    public void handlersReadTheAdAndItsEntries() throws Exception {
        AdData meta = new AdData("points", "7", null, Collections.singletonMap("k", "v"));
        Ad ad = new Ad("cr-1", "imp-1", "https://l", "<VAST/>", Collections.<AdData>emptyList(), Collections.singletonList(meta));
        assertEquals("cr-1", new VideoAdCreativeIdHandler(bridge).invoke(Collections.<Object>singletonList(ad), null));
        assertSame(meta, new VideoAdMetaHandler(bridge).invoke(Arrays.<Object>asList(ad, "points"), null));
        assertEquals("v", new VideoAdDataStringFieldHandler(bridge).invoke(Arrays.<Object>asList(meta, "k"), null));
    }
}
