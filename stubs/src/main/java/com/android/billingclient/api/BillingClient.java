/* Stand-in for Google Play Billing (com.android.billingclient.api): only the members this project calls. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A client of a store that takes no payment: it sells from the catalogue its user hands in and
 * owns nothing, so a purchase never becomes paid. Answers come on the main looper.
 */
public class BillingClient {

    private static final List<SkuDetails> catalogue = new ArrayList<>();
    static final List<Purchase> owned = new ArrayList<>();
    static PurchasesUpdatedListener listener;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    /** Products this store sells, built from Play's product JSON. */
    public static synchronized void setCatalogue(List<SkuDetails> products) {
        catalogue.clear();
        catalogue.addAll(products);
    }

    static synchronized SkuDetails find(String sku) {
        for (SkuDetails details : catalogue) {
            if (details.getSku().equals(sku)) return details;
        }
        return null;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Connects to nothing: ready turns true and OK is posted at once, and
     * onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Shows no purchase screen: the result is always BILLING_UNAVAILABLE, and the same result with
     * a null list goes to the updates listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "This store takes no payment.");
        PurchasesUpdatedListener updated = listener;
        main.post(() -> updated.onPurchasesUpdated(result, null));
        return result;
    }

    /**
     * Works whether or not the client is ready, where Play Billing answers SERVICE_DISCONNECTED;
     * the same holds for the other query, consume and acknowledge calls.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                SkuDetails details = find(purchase.getProducts().get(0));
                if (details != null && details.getType().equals(params.productType)) purchases.add(purchase);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails details = find(sku);
            if (details != null && details.getType().equals(params.type)) found.add(details);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result = ownedResult(params.purchaseToken, true);
        main.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = ownedResult(params.purchaseToken, false);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    private static synchronized BillingResult ownedResult(String token, boolean consume) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(token)) {
                if (consume) owned.remove(purchase);
                return new BillingResult(BillingResponseCode.OK, "");
            }
        }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase holds this token.");
    }

    /**
     * Reports every feature as supported, without asking the Play Store.
     */
    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static class Builder {
        private PurchasesUpdatedListener updatedListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.updatedListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            listener = updatedListener;
            return new BillingClient();
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }
}
