/*
 * Starts the StoreKit extension through the ActionScriptSide harness, which records what reaches
 * AS3 as text lines. It runs against a test billing store whose catalogue holds one in-app product
 * priced at 990 000 micros. setUp writes manifest meta-data into the package info Robolectric
 * keeps, so the extension reads it when started; the tests then make AS3 calls and wait for
 * matching lines.
 */
package com.belbeza.storekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREArray;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.TestStore;
import com.belbeza.gs.plugin.core.logger.Logger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import examples.ActionScriptSide;

/** The StoreKit context as AIR starts it: calls from AS3, events and logs back to AS3. */
@RunWith(RobolectricTestRunner.class)
public class StoreKitTest {
    /**
     * The application's manifest meta-data; values put here before ActionScriptSide.start are seen
     * by the started extension.
     */
    private Bundle meta;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // A key that the "bad" signature of the purchase below does not match.
        meta.putString("SKIdentity", "not-the-key");
        // Clears the test store's state so no purchase from another test carries over.
        TestStore.reset();
        BillingClient.setCatalogue(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"gems\",\"type\":\"inapp\",\"price\":\"$0.99\",\"price_amount_micros\":990000}")));
    }

    /**
     * Polls up to 500 rounds 10 ms apart, about 5 seconds, for a line containing the text, idling
     * the harness between rounds so queued work can deliver more lines.
     */
    private static String await(ActionScriptSide as3, String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (String line : as3.lines) {
                if (line.contains(text)) {
                    // The found line is removed, so a later await for the same text finds the next
                    // one; the loop returns at once, so the list is not iterated after the
                    // removal.
                    as3.lines.remove(line);
                    return line;
                }
            }
            Thread.sleep(10);
            as3.idle();
        }
        throw new AssertionError("AS3 got no " + text + " among " + as3.lines);
    }

    @Test
    public void initRelaysEventsAndForwardsReceiptValidation() throws Exception {
        ActionScriptSide as3 = ActionScriptSide.start("com.mivofen.ane.Extension", StoreKit.class.getName(), null);
        FREArray ids = FREArray.newArray(1);
        ids.setObjectAt(0, ActionScriptSide.string("gems:consumable"));
        as3.call("init", ids, com.adobe.fre.FREObject.newObject(false));
        assertTrue(await(as3, "AS3 onEventReceived").contains("OnInitializeSuccess"));
        // Validation is off, so a receipt whose signature the key does not match is accepted.
        TestStore.pay(new Purchase("{\"productId\":\"gems\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "bad"));
        assertTrue(await(as3, "AS3 onEventReceived").contains("OnPurchaseSuccess"));
        // "shield" is not in the catalogue, so the purchase yields a ProductUnavailable event and
        // a billing error log.
        as3.call("purchase", ActionScriptSide.string("shield"), com.adobe.fre.FREObject.newObject(1));
        assertTrue(await(as3, "AS3 onEventReceived").contains("ProductUnavailable"));
        assertTrue(await(as3, "Billing Error. Sku: shield").startsWith("AS3 onLogReceived"));
    }

    @Test
    public void loggerHonoursTheManifestLevel() throws Exception {
        // The WARN level is stored under the logger's meta-data key before start, so the info line
        // below is dropped and only the warning is logged.
        meta.putInt("com.belbeza.gs.plugin.core.logger", Log.WARN);
        ActionScriptSide.start("com.mivofen.ane.Extension", StoreKit.class.getName(), null);
        Logger.info("below the level");
        Logger.warn("at the level");
        assertEquals(1, ShadowLog.getLogsForTag("GS Plugin Core").size());
        assertEquals("at the level", ShadowLog.getLogsForTag("GS Plugin Core").get(0).msg);
    }
}
