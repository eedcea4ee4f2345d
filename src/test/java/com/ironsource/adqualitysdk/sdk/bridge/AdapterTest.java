package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The handler keys of the adapters are hidden, so their maps are not built at run time; a handler
 * is reached here as its adapter builds it (the anonymous class, numbered in the order of the file).
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final FiveAdBridge five = new FiveAdBridge("five");
    private final FiveAdCustomLayout layout = new FiveAdCustomLayout("slot-3", "tag", CreativeType.MOVIE, "p", "adv");

    private AdapterBase.CallHandler fiveHandler(int n) throws Exception {
        return (AdapterBase.CallHandler) Class.forName(FiveAdBridge.class.getName() + "$" + n)
                .getDeclaredConstructor(FiveAdBridge.class).newInstance(five);
    }

    @Test
    public void handlerReadsFromTheSdkObject() throws Exception {
        assertEquals("slot-3", fiveHandler(2).invoke(Collections.<Object>singletonList(layout), null));
    }

    @Test
    public void handlerInstallsTheScriptsListener() throws Exception {
        FiveAdListener listener = new FiveAdListener() {
        };
        assertEquals(null, fiveHandler(7).invoke(Arrays.<Object>asList(layout, listener), null));
        assertSame(listener, layout.getListener());
    }

    @Test
    public void invokeDispatchesByHandlerName() throws Exception {
        final AdapterBase.CallHandler slotId = fiveHandler(2);
        AdapterBase adapter = new AdapterBase("n") {
            @Override
            public String getSdkVersion() {
                return null;
            }

            @Override
            Class resolveClass(String name) {
                return null;
            }

            @Override
            Map<String, AdapterBase.CallHandler> getHandlers() {
                Map<String, AdapterBase.CallHandler> map = new HashMap<>();
                map.put("k", slotId);
                return map;
            }
        };
        assertEquals("slot-3", adapter.invoke("k", Collections.<Object>singletonList(layout), null));
        assertThrows(IllegalArgumentException.class, () -> adapter.invoke("other", Collections.<Object>emptyList(), null));
    }

    @Test
    public void errorPaths() throws Exception {
        // an unknown name on an adapter without handlers
        assertThrows(IllegalArgumentException.class, () -> new NamedDispatcher("d").invoke("any", Collections.<Object>emptyList(), null));
        // hidden handler keys: the map of a full adapter is not built, so no name reaches a handler
        assertThrows(Exception.class, () -> five.invoke("any", Collections.<Object>emptyList(), null));
        // arguments of the wrong type
        List<Object> wrong = Collections.<Object>singletonList("not a layout");
        assertThrows(ClassCastException.class, () -> fiveHandler(2).invoke(wrong, null));
    }
}
