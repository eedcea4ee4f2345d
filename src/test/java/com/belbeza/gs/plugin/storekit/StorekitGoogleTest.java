/*
 * Drives Storekit against the Google billing test store, checking that each purchase is
 * signature-verified with a locally generated RSA key. Setup builds three SkuDetails from JSON,
 * and purchase() builds signed purchase JSON that TestStore.pay delivers to Storekit. Most tests
 * initialise with the public key, act, and read the matching event from the Host. The tests cover
 * init failures, unpaid or unknown purchases, consuming, pending completion, turning off signature
 * checks, refresh order, the subscription state and opening the store page.
 */
package com.belbeza.gs.plugin.storekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.TestStore;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class StorekitGoogleTest {
    private static final String PRODUCTS = "gems:consumable,sword:1,vip:subscription";
    /**
     * Static and created only while null, so every test in the run signs with and verifies against
     * one key pair.
     */
    private static KeyPair keys;
    private Host host;
    private Storekit storekit;

    @Before
    public void setUp() throws Exception {
        if (keys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        }
        // Clears purchases made by earlier tests before the catalogue is replaced.
        TestStore.reset();
        BillingClient.setCatalogue(Arrays.asList(
                sku("gems", "inapp", "$0.99", 990000),
                sku("sword", "inapp", "$4.99", 4990000),
                sku("vip", "subs", "$2.99", 2990000)));
        host = new Host();
        storekit = new Storekit(host);
    }

    private static SkuDetails sku(String id, String type, String price, long micros) throws Exception {
        // Only subs entries get a subscriptionPeriod of P1M; in-app items get an empty one. Prices
        // are given both as text and as micros. For example, vip has "$2.99" and 2990000 micros,
        // and init is expected to report 2.99 and the symbol $.
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"title\":\"" + id
                + "\",\"price\":\"" + price + "\",\"price_amount_micros\":" + micros
                + ",\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"" + (type.equals("subs") ? "P1M" : "") + "\"}");
    }

    private static Purchase purchase(String sku, boolean signed) throws Exception {
        // Uses purchaseState 1, the state the other tests treat as a completed payment.
        return purchase(sku, signed, 1);
    }

    private static Purchase purchase(String sku, boolean signed, int state) throws Exception {
        // The purchaseToken is "token-" plus the sku, which is the token the consume calls later
        // pass back.
        String json = "{\"orderId\":\"GPA.1-" + sku + "\",\"packageName\":\"com.mivofen.ane.app\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":1700000000000,\"purchaseState\":" + state + ",\"purchaseToken\":\"token-" + sku + "\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        // For an unsigned purchase, a space is appended to the bytes being signed, so the
        // signature no longer matches the JSON the Purchase carries and verification must fail.
        signer.update((signed ? json : json + " ").getBytes(StandardCharsets.UTF_8));
        // The signature travels Base64-encoded next to the unchanged JSON.
        return new Purchase(json, Base64.getEncoder().encodeToString(signer.sign()));
    }

    private JsonObject init() throws Exception {
        // getEncoded on an RSA public key gives X.509 SubjectPublicKeyInfo bytes; they are
        // Base64-encoded so Storekit can verify each purchase signature with them.
        storekit.initialize(PRODUCTS, Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()), null, "google");
        return host.next(StorekitEventType.OnInitializeSuccess);
    }

    @Test
    public void initLoadsProductsWithPricesAndTypes() throws Exception {
        JsonObject products = init();
        assertEquals(3, products.getAsJsonArray("StorekitProducts").size());
        // Products come back in the order listed, so index 2 is vip.
        JsonObject vip = products.getAsJsonArray("StorekitProducts").get(2).getAsJsonObject();
        assertEquals("vip", vip.get("ProductId").getAsString());
        assertEquals("SUBSCRIPTION", vip.get("Type").getAsString());
        assertEquals(2.99, vip.get("PriceDouble").getAsDouble(), 0.001);
        assertEquals("$", vip.get("CurrencySymbol").getAsString());
    }

    @Test
    public void initFailsOnBadProductsAndStores() throws Exception {
        // A product entry with no ":type" part is rejected as LoginError.
        storekit.initialize("gems", "", null, "google");
        assertEquals("LoginError", host.next(StorekitEventType.OnInitializeFail).get("FailureReason").getAsString());
        // An unknown store name is rejected with the same LoginError.
        storekit.initialize(PRODUCTS, "", null, "nostore");
        assertEquals("LoginError", host.next(StorekitEventType.OnInitializeFail).get("FailureReason").getAsString());
        // An empty catalogue makes a well-formed init fail with PurchasingUnavailable instead.
        BillingClient.setCatalogue(Arrays.asList());
        storekit.initialize(PRODUCTS, "", null, "google");
        assertEquals("PurchasingUnavailable", host.next(StorekitEventType.OnInitializeFail).get("FailureReason").getAsString());
    }

    @Test
    public void purchaseFailsUnpaidUnknownOrBeforeInit() throws Exception {
        // Before initialize, purchase fails with PurchasingUnavailable.
        storekit.purchase("gems", 1);
        assertEquals("PurchasingUnavailable", host.next(StorekitEventType.OnPurchaseFail).get("FailureReason").getAsString());
        init();
        storekit.purchase("gems", 1);
        // An unpaid purchase of a known product fails, and the event still names the product.
        assertEquals("gems", host.next(StorekitEventType.OnPurchaseFail).getAsJsonObject("StorekitProduct").get("ProductId").getAsString());
        storekit.purchase("shield", 1);
        assertEquals("ProductUnavailable", host.next(StorekitEventType.OnPurchaseFail).get("FailureReason").getAsString());
    }

    @Test
    public void paidPurchaseIsCheckedThenConsumed() throws Exception {
        init();
        TestStore.pay(purchase("gems", true));
        JsonObject receipt = host.next(StorekitEventType.OnPurchaseSuccess).getAsJsonObject("StorekitProduct").getAsJsonObject("Receipt");
        assertEquals("token-gems", receipt.get("consumeToken").getAsString());
        storekit.consume("gems", "token-gems");
        assertEquals("gems", host.next(StorekitEventType.OnConsumeSuccess).getAsJsonObject("StorekitProduct").get("ProductId").getAsString());
        // A second consume of a token that was already consumed is expected to fail as
        // ProductUnavailable.
        storekit.consume("gems", "token-gems");
        assertEquals("ProductUnavailable", host.next(StorekitEventType.OnConsumeFail).get("FailureReason").getAsString());
    }

    @Test
    public void pendingPurchaseThatCompletesIsReportedPending() throws Exception {
        init();
        // State 2 is still reported as OnPurchaseSuccess. When the same sku later arrives with
        // state 1, it is reported as OnPendingPurchase, not as a second success.
        TestStore.pay(purchase("gems", true, 2));
        host.next(StorekitEventType.OnPurchaseSuccess);
        TestStore.pay(purchase("gems", true, 1));
        assertEquals("gems", host.next(StorekitEventType.OnPendingPurchase).getAsJsonObject("StorekitProduct").get("ProductId").getAsString());
    }

    @Test
    public void badSignatureFailsUnlessValidationIsOff() throws Exception {
        init();
        // The signature does not match, so the purchase fails with SignatureInvalid.
        TestStore.pay(purchase("sword", false));
        assertEquals("SignatureInvalid", host.next(StorekitEventType.OnPurchaseFail).get("FailureReason").getAsString());
        // With validation off, the same mismatched signature is accepted and the purchase can be
        // consumed.
        storekit.setReceiptValidation(false);
        TestStore.pay(purchase("sword", false));
        host.next(StorekitEventType.OnPurchaseSuccess);
        storekit.consume("sword", "token-sword");
        host.next(StorekitEventType.OnConsumeSuccess);
    }

    @Test
    public void refreshReportsOwnedProductsAndSubscriptions() throws Exception {
        init();
        TestStore.pay(purchase("vip", true));
        host.next(StorekitEventType.OnPurchaseSuccess);
        TestStore.pay(purchase("sword", true));
        host.next(StorekitEventType.OnPurchaseSuccess);
        // Refresh reports sword before vip even though vip was bought first.
        storekit.refreshPurchases();
        assertEquals("sword", host.next(StorekitEventType.OnPendingPurchase).getAsJsonObject("StorekitProduct").get("ProductId").getAsString());
        assertEquals("vip", host.next(StorekitEventType.OnPendingPurchase).getAsJsonObject("StorekitProduct").get("ProductId").getAsString());
    }

    @Test
    public void subscriptionCheckFollowsOwnedSubscriptions() throws Exception {
        init();
        // Before any vip purchase the check reports false; after paying it reports true.
        storekit.isSubscriptionActive("vip");
        assertFalse(host.next(StorekitEventType.OnSubscriptionChecked).get("SubscriptionActive").getAsBoolean());
        TestStore.pay(purchase("vip", true));
        host.next(StorekitEventType.OnPurchaseSuccess);
        storekit.isSubscriptionActive("vip");
        assertTrue(host.next(StorekitEventType.OnSubscriptionChecked).get("SubscriptionActive").getAsBoolean());
    }

    @Test
    public void openStoreShowsTheAppsPage() throws Exception {
        storekit.openStore("com.example.game");
        host.next(StorekitEventType.OnOpenStore);
        assertEquals("market://details?id=com.example.game", shadowOf(host.activity).getNextStartedActivity().getDataString());
    }
}
