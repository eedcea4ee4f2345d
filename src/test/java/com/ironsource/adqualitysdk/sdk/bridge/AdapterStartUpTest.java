package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The adapters' start-up (AppInfo and its AppInfo*Task steps). CheckRegistry's network keys are hidden, so its static
 * initialiser throws and the start-up from AppInfo.start stops there; one network's start-up (AppInfoStartNetworkTask
 * on) runs as the registry would hand it a network and its passing checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterStartUpTest {
    private final List<String> heard = new ArrayList<>();
    private final LoaderRegistry registry = new LoaderRegistry();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppInfo appInfo = new AppInfo(null, null, "id", registry, new ISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
            heard.add("success");
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            heard.add("failed");
        }
    });
    private final NamedDispatcher adapter = new NamedDispatcher("n");
    private final NetworkInfo check = new NetworkInfo() {
        public String getName() {
            return "n";
        }

        public Class getSdkClass() {
            return Object.class;
        }

        public AdapterInfo.Credentials getCredentials() {
            return null;
        }

        public NetworkConfig getAdapterConfig() {
            return adapter;
        }

        public String getVersion() {
            return null;
        }
    };

    // One network, then the end of the key list: the end step of AppInfoStartAllNetworksTask tells the listener.
    private void startNetwork(NetworkInfo networkCheck) {
        new AppInfoStartNetworkTask(appInfo, "Net", context, "net", Collections.singletonList(networkCheck), new ArrayList<>(),
                new AppInfoFinishStartUpTask(new AppInfoStartAllNetworksTask(appInfo, context))).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNetworksAdapterStartsAndIsKeptByName() {
        startNetwork(check);
        assertEquals("READY", registry.getResult("net"));
        assertSame(adapter, appInfo.getAdapter("net"));
        assertTrue(AppInfo.getDetails(appInfo).containsKey("Net"));
        assertEquals("[success]", heard.toString());
    }

    // Blocked by the settings: the network is recorded, its adapter is not started, the list goes on.
    @Test
    public void aBlockedNetworkIsPassedOver() throws Exception {
        AppInfo.setSettings(appInfo, new JSONObject().put("Net", true));
        startNetwork(check);
        assertTrue(AppInfo.getDetails(appInfo).containsKey("Net"));
        assertNull(appInfo.getAdapter("net"));
        assertTrue(registry.loaders.isEmpty());
        assertEquals("[success]", heard.toString());
    }

    // A descriptor whose adapter name is hidden: the failure's report stops at the hidden key of the
    // details, so the loader stays busy and the start-up never reports success.
    @Test
    public void aFailingAdapterLeavesItsLoaderBusy() {
        startNetwork(new OfferWallNetworkInfo());
        assertNull(appInfo.getAdapter("net"));
        assertFalse(registry.isIdle());
        assertEquals(0, heard.size());
    }
}
