package com.belbeza.gs.plugin.storekit.billing;

import com.belbeza.gs.plugin.storekit.models.StorekitReceiptData;

/**
 * A store receipt: its raw data and signature, and the fields read from it.
 */
public interface IPurchaseInfo {

    String getResponseData();

    String getSignature();

    String getOrderId();

    String getProductId();

    String getPurchaseToken();

    StorekitReceiptData getPurchaseData();
}
