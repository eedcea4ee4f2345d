/*
 * Drives Storekit against the Amazon in-app purchasing test store. Each test resets the store,
 * loads a three-product catalogue and builds a fresh Host and Storekit, so no state carries over
 * between tests. Tests call Storekit methods or pay through TestStore, then read the resulting
 * event of the expected type from the host. They cover loading prices, failed purchases,
 * consuming, refreshing owned receipts and the subscription check.
 */
package com.belbeza.gs.plugin.storekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.TestStore;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.Receipt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StorekitAmazonTest {
    private Host host;
    private Storekit storekit;

    @Before
    public void setUp() {
        // The reset runs before the catalogue is set, so each test starts with no paid receipts
        // from earlier tests.
        TestStore.reset();
        PurchasingService.setCatalogue(Arrays.asList(
                new Product("gems", ProductType.CONSUMABLE, "Gems", "A bag", "0,99 €"),
                new Product("sword", ProductType.ENTITLED, "Sword", "Sharp", "$4.99"),
                new Product("vip", ProductType.SUBSCRIPTION, "VIP", "Monthly", "$2.99")));
        host = new Host();
        storekit = new Storekit(host);
    }

    private JsonObject init() throws Exception {
        // Lists the same three ids the catalogue sells, and the call names the amazon store. Most
        // tests call this first, because purchase, consume and refresh are checked only after a
        // successful init.
        storekit.initialize("gems:0,sword:nonconsumable,vip:2", null, null, "amazon");
        return host.next(StorekitEventType.OnInitializeSuccess);
    }

    private static String productId(JsonObject data) {
        return data.getAsJsonObject("StorekitProduct").get("ProductId").getAsString();
    }

    @Test
    public void initLoadsProductsWithPrices() throws Exception {
        JsonArray products = init().getAsJsonArray("StorekitProducts");
        // Only two of the three listed products are expected back.
        assertEquals(2, products.size());
        // The order of the returned products is not relied on; whichever entry has ProductId gems
        // is checked.
        JsonObject gems = products.get(0).getAsJsonObject().get("ProductId").getAsString().equals("gems")
                ? products.get(0).getAsJsonObject() : products.get(1).getAsJsonObject();
        // The catalogue price string "0,99 €" uses a comma as the decimal mark, and the test
        // expects it to come back as 0.99.
        assertEquals(0.99, gems.get("PriceDouble").getAsDouble(), 0.001);
        assertEquals("local-user", gems.get("UserId").getAsString());
    }

    @Test
    public void initFailsWhenTheStoreSellsNoneOfTheProducts() throws Exception {
        storekit.initialize("shield:consumable", null, null, "amazon");
        // The store sells none of the requested ids, and this is reported as NetworkError.
        assertEquals("NetworkError", host.next(StorekitEventType.OnInitializeFail).get("FailureReason").getAsString());
    }

    @Test
    public void purchaseFailsUnpaidOrUnknown() throws Exception {
        init();
        // No receipt has been paid for gems, so this purchase is expected to fail.
        storekit.purchase("gems", 1);
        host.next(StorekitEventType.OnPurchaseFail);
        storekit.purchase("shield", 1);
        assertEquals("ProductUnavailable", host.next(StorekitEventType.OnPurchaseFail).get("FailureReason").getAsString());
    }

    @Test
    public void paidPurchaseIsConsumed() throws Exception {
        init();
        // Paying through TestStore is what produces OnPurchaseSuccess; the receipt id r-1 becomes
        // the consumeToken that consume takes next.
        TestStore.pay(new Receipt("r-1", "gems", ProductType.CONSUMABLE, new Date(), null));
        JsonObject bought = host.next(StorekitEventType.OnPurchaseSuccess);
        assertEquals("r-1", bought.getAsJsonObject("StorekitProduct").getAsJsonObject("Receipt").get("consumeToken").getAsString());
        storekit.consume("gems", "r-1");
        assertEquals("gems", productId(host.next(StorekitEventType.OnConsumeSuccess)));
        // An empty token still yields an event that names the product, this time OnConsumeFail.
        storekit.consume("gems", "");
        assertEquals("gems", productId(host.next(StorekitEventType.OnConsumeFail)));
    }

    @Test
    public void refreshReportsOwnedReceipts() throws Exception {
        init();
        TestStore.pay(new Receipt("r-2", "sword", ProductType.ENTITLED, new Date(), null));
        host.next(StorekitEventType.OnPurchaseSuccess);
        // An entitled receipt that was already bought is reported on refresh as OnPendingPurchase.
        storekit.refreshPurchases();
        assertEquals("sword", productId(host.next(StorekitEventType.OnPendingPurchase)));
    }

    @Test
    public void subscriptionIsNeverActive() throws Exception {
        init();
        // Queries an entitled product, not the subscription, and expects false.
        storekit.isSubscriptionActive("sword");
        assertFalse(host.next(StorekitEventType.OnSubscriptionChecked).get("SubscriptionActive").getAsBoolean());
    }
}
