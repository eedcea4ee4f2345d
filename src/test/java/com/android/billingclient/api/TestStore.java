package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/** Test-only: owns and pays purchases in the Play Billing stand-in, which never does so itself. */
public class TestStore {

    public static void reset() {
        BillingClient.owned.clear();
        BillingClient.setCatalogue(Collections.emptyList());
    }

    /** The store answers a purchase flow with this paid (signed) purchase. */
    public static void pay(Purchase purchase) {
        BillingClient.owned.add(purchase);
        PurchasesUpdatedListener listener = BillingClient.listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                new BillingResult(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
    }
}
