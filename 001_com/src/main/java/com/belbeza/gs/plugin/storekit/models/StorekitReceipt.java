/*
 * Builds a receipt from an IPurchaseInfo by copying its identifiers and token, optionally stamping
 * subscription and free-trial expiration times into its receipt data, and then snapshotting that
 * data as JSON.
 */
package com.belbeza.gs.plugin.storekit.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;

import org.joda.time.DateTime;
import org.joda.time.Period;

/**
 * Storekit product receipt
 *
 * @exclude
 */
@SuppressWarnings("SpellCheckingInspection")
public class StorekitReceipt {
    private final static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public final String receipt;

    public final String productId;

    public final String orderId;

    public final String consumeToken; //Consume token for Google

    public final boolean shouldTrack;

    public final String receiptObjectJson;

    private final StorekitReceiptData receiptData;

    public StorekitReceipt(IPurchaseInfo info, boolean shouldTrack, Period subscriptionDuration, Period freeTrialDuration) {
        receipt = info.getResponseData();

        productId = info.getProductId();
        orderId = info.getOrderId();
        consumeToken = info.getPurchaseToken();

        this.shouldTrack = shouldTrack;

        receiptData = info.getPurchaseData();

        // Each expiration is purchaseTime plus the period's length counted from the purchase
        // instant. For example, a one-month period from a purchase in a 30-day month adds 30 days
        // of milliseconds. Passing a non-null period requires non-null purchase data.
        if (subscriptionDuration != null) {
            receiptData.subscriptionExpirationDate =
                    receiptData.purchaseTime
                            + subscriptionDuration
                            .toDurationFrom(new DateTime(receiptData.purchaseTime))
                            .getMillis();
        }

        if (freeTrialDuration != null) {
            receiptData.subscriptionFreeTrialExpirationDate =
                    receiptData.purchaseTime
                            + freeTrialDuration
                            .toDurationFrom(new DateTime(receiptData.purchaseTime))
                            .getMillis();
        }

        // The data is serialized after the expiration fields are set, so the JSON includes them.
        // Later changes to receiptData do not update this string.
        receiptObjectJson = gson.toJson(receiptData);
    }

    public StorekitReceiptData getReceiptData() {
        return this.receiptData;
    }
}
