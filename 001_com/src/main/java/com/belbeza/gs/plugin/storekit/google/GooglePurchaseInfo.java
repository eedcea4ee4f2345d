/*
 * Wraps a billing-library Purchase as an IPurchaseInfo. The constructor captures the raw JSON and
 * signature, then builds a StorekitReceiptData from the purchase's fields and caches the order ID,
 * product ID, date and token alongside it. The getters only return these cached values. A parse
 * failure is logged and reported to the analytics probe, and it leaves the receipt data null.
 */
package com.belbeza.gs.plugin.storekit.google;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.belbeza.gs.plugin.storekit.IAnalyticsProbe;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;
import com.belbeza.gs.plugin.storekit.models.StorekitReceiptData;

import java.util.Date;
import java.util.List;

public class GooglePurchaseInfo implements IPurchaseInfo {
    private static final String LOG_TAG = "gs.PurchaseInfo";

    public final String responseData;

    public final String signature;

    public String orderId;

    public String productId;

    public Date purchaseDate;

    public String purchaseToken;

    public final StorekitReceiptData purchaseData;

    private final IAnalyticsProbe probe;

    public GooglePurchaseInfo(Purchase takenFromPurchase, IAnalyticsProbe probe) {
        this.probe = probe;
        responseData = takenFromPurchase.getOriginalJson();
        signature = takenFromPurchase.getSignature();
        // The signature must be assigned before parsing, because parseResponseFromPurchase copies
        // it into the receipt data.
        purchaseData = parseResponseFromPurchase(takenFromPurchase);
    }

    private StorekitReceiptData parseResponseFromPurchase(Purchase takenFromPurchase) {
        try {
            StorekitReceiptData receiptData = new StorekitReceiptData();

            orderId = takenFromPurchase.getOrderId();
            productId = parseProductId(takenFromPurchase);
            receiptData.packageName = takenFromPurchase.getPackageName();

            long purchaseTime = takenFromPurchase.getPurchaseTime();
            // A purchase time of 0 is treated as absent: purchaseDate becomes null and the
            // receipt's purchaseTime stays 0. Any other value passes through as the same
            // milliseconds.
            this.purchaseDate = purchaseTime != 0 ? new Date(purchaseTime) : null;
            receiptData.purchaseTime = this.purchaseDate != null ? this.purchaseDate.getTime() : 0;
            receiptData.purchaseState = takenFromPurchase.getPurchaseState();
            receiptData.purchaseToken = takenFromPurchase.getPurchaseToken();
            this.purchaseToken = receiptData.purchaseToken;
            receiptData.autoRenewing = takenFromPurchase.isAutoRenewing();
            receiptData.acknowledged = takenFromPurchase.isAcknowledged();
            receiptData.signature = signature;
            return receiptData;

        } catch (Exception e) {
            // Fields assigned before the failure, such as orderId, stay set, and the method
            // returns null, so getPurchaseData can return null.
            Log.e(LOG_TAG, "Failed to parse response data", e);
            probe.set("purchaseInfoError", e.getMessage());
        }

        return null;
    }

    /**
     * Only the first product ID is used: a purchase listing several products yields the first, and
     * an empty list yields null.
     */
    public static String parseProductId(Purchase takenFromPurchase) {
        List<String> products = takenFromPurchase.getProducts();

        if (products.isEmpty()) {
            return null;
        }

        return products.get(0);
    }

    @Override
    public String getResponseData() {
        return this.responseData;
    }

    @Override
    public String getSignature() {
        return this.signature;
    }

    @Override
    public String getOrderId() {
        return this.orderId;
    }

    @Override
    public String getProductId() {
        return this.productId;
    }

    @Override
    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    @Override
    public StorekitReceiptData getPurchaseData() {
        return this.purchaseData;
    }
}
