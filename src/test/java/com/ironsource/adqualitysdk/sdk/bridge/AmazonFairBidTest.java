package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.internal.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The handler keys of the adapters are hidden, so their maps are not built at run time; a handler
 * is reached here as its adapter builds it (the handler class, given the adapter).
 */
@RunWith(RobolectricTestRunner.class)
public class AmazonFairBidTest {
    private final FairBidAdapter fairBid = new FairBidAdapter("fairbid");

    @Test
    public void fairBidHandlerReadsTheImpressionData() throws Exception {
        ImpressionData data = new ImpressionData(Constants.AdType.REWARDED, "src", "inst", 0.5, "USD", "DE", "imp-1", "cr", "req");
        assertEquals("imp-1", new FairBidImpressionIdHandler(fairBid).invoke(Collections.<Object>singletonList(data), null));
    }
}
