/*
 * Callbacks through which a billing manager reports the results of its operations to its owner.
 * Failures carry an error code, a debug message and an exception.
 */
package com.belbeza.gs.plugin.storekit.billing;

import java.util.List;

/**
 * Receives the outcome of each billing manager operation.
 */
public interface IBillingHandler {

    void onBillingInitialized();

    void onBillingInitializeFail(int errorCode, String debugMessage, Throwable exception);

    void onPurchasesLoaded();

    void onAsyncProductsDetailsLoaded(List<IProductDetails> productDetailsList);

    void onProductPurchased(String sku, IPurchaseInfo info, boolean pending);

    void onSubscriptionChecked(String sku, boolean isSubscribed);

    void onAsyncProductConsumed(String sku, String purchaseToken);

    void onBillingError(int errorCode, String sku, String debugMessage, Throwable exception);

    /**
     * Unlike onBillingError, it also carries the receipt whose consumption failed.
     */
    void onConsumeError(int errorCode, String sku, String receipt, String debugMessage, Throwable exception);
}
