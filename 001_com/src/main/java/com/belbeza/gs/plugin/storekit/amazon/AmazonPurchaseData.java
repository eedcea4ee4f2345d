package com.belbeza.gs.plugin.storekit.amazon;

/**
 * The fields of an Amazon receipt, written to JSON as the purchase's response data.
 */
public class AmazonPurchaseData {
    public final String receiptId;
    public final String sku;
    public final String productType;
    public final long purchaseDate;
    public final long cancelDate;

    public AmazonPurchaseData(String receiptId, String sku, String productType, long purchaseDate, long cancelDate) {
        this.receiptId = receiptId;
        this.sku = sku;
        this.productType = productType;
        this.purchaseDate = purchaseDate;
        this.cancelDate = cancelDate;
    }
}
