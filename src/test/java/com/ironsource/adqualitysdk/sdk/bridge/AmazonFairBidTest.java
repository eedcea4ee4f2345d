package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.amazon.device.ads.DTBAdResponse;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.internal.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The handler keys of the adapters are hidden, so their maps are not built at run time; a handler
 * is reached here as its adapter builds it (the handler class of that number, given the adapter).
 */
@RunWith(RobolectricTestRunner.class)
public class AmazonFairBidTest {
    private final AmazonAdapter amazon = new AmazonAdapter("amazon");
    private final FairBidAdapter fairBid = new FairBidAdapter("fairbid");

    private static AdapterBase.Handler2 handler(AdapterBase adapter, int n) throws Exception {
        return (AdapterBase.Handler2) Class.forName(adapter.getClass().getName() + "$" + n)
                .getDeclaredConstructor(adapter.getClass()).newInstance(adapter);
    }

    @Test
    public void amazonWrappedListenerMapReportsToTheScript() throws Exception {
        final List<Object> events = new ArrayList<>();
        HashMap<Object, Object> listeners = new HashMap<>();
        @SuppressWarnings("unchecked")
        Map<Object, Object> wrapped = (Map<Object, Object>) handler(amazon, 9).invoke(
                Collections.<Object>singletonList(listeners), (name, args) -> events.add(name + args));
        wrapped.put("slot", "listener");
        assertEquals(Collections.singletonList("put[slot, listener]"), events);
        assertEquals("listener", listeners.get("slot"));
    }

    @Test
    public void fairBidHandlerReadsTheImpressionData() throws Exception {
        ImpressionData data = new ImpressionData(Constants.AdType.REWARDED, "src", "inst", 0.5, "USD", "DE", "imp-1", "cr", "req");
        assertEquals("imp-1", handler(fairBid, 23).invoke(Collections.<Object>singletonList(data), null));
    }

    @Test
    public void errorPaths() throws Exception {
        // no argument, or one of the wrong type
        assertThrows(IndexOutOfBoundsException.class, () -> handler(amazon, 18).invoke(Collections.emptyList(), null));
        assertThrows(ClassCastException.class, () -> handler(fairBid, 14).invoke(Arrays.<Object>asList(new DTBAdResponse(null, null, null, null, false, null)), null));
        // hidden handler keys: the map is not built, so no name reaches a handler
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> fairBid.invoke("any", Collections.emptyList(), null));
    }
}
