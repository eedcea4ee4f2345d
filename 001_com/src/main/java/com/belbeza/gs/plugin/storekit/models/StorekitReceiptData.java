package com.belbeza.gs.plugin.storekit.models;

/**
 * Fields of a store receipt. The names follow Play's purchase JSON, so Gson can read one into it;
 * purchaseState takes Play's values (0 unspecified, 1 purchased, 2 pending).
 */
public class StorekitReceiptData {
    public String orderId;
    public String productId;
    public String packageName;
    public long purchaseTime;
    public int purchaseState;
    public String purchaseToken;
    public boolean autoRenewing;
    public boolean acknowledged;
    public String signature;
    public long subscriptionExpirationDate;
    public long subscriptionFreeTrialExpirationDate;
}
