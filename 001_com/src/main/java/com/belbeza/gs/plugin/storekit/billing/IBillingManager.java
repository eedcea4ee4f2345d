package com.belbeza.gs.plugin.storekit.billing;

import androidx.annotation.Nullable;

import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.Map;

/**
 * Most operations report their outcome through the billing handler's callbacks, not return values.
 * isSubscriptionActive returns nothing and reports later, while isSubscribed answers at once from
 * the stored receipts.
 */
public interface IBillingManager {
/**
* Initializes an instance of billing manager. More specifically:
* - Creates instance of the underlying SDK store
* - Establishes connection
* - Queries products and subscriptions information
* Default constructor is very fast and does not perform any operations.
* Initialize is a lengthy operation.
*/
void initialize(Map<String, StorekitProductType> gameProducts, Map<String, StorekitProductType> gameSubscriptions);

/**
 * The validation of the transaction on your server or Game Server is required
 */
void setReceiptValidation(boolean value);

/**
 * Gets a list of products.
 * using the productIds passed in the initialize method. Notifies the result using callbacks
 */
void getProductsDetailsAsync();

/**
 * Sends a request to restore transactions to the StoreKit.
 * Notifies the result using callbacks
 */
void loadOwnedPurchases();

/**
* Verifies the given purchase.
* @param purchase The purchase to verify.
*/
boolean verifyPurchase(IPurchaseInfo purchase);

/**
* Tells if a specific product has an active subscription.
* @param sku The sku code of the product to check.
*/
void isSubscriptionActive(String sku);

/**
 * Uses the IPurchaseInfo receipt to see if it has an active subscription for that product.
 * @param sku The sku code of the product to check.
 */
boolean isSubscribed(String sku);

/**
* Starts the purchase flow.
* @param sku The sku code of the product to start the purchase intent.
*
* If the payment transaction is submitted, the StorekitBase code must send the respective callback notification
* notifying the result of the purchase..
* The callbacks receive the following parameters:
*  1. "product" is the SKU that generated the notification from the catalog (consumable product type).
*  2. "receipt" is the Google Play Storekit purchase receipt.
*/
void purchase(String sku);

/***
 * Marks the consumable product as `consumed` so the store can sell it again
 */
void consumePurchase(IProductDetails product, String receipt);

/**
 * Returns one IPurchaseInfo (receipt) for the specified consumable product.
 * @param sku sku code of product to check
 */
@Nullable
IPurchaseInfo getPurchaseInfo(String sku);

/**
 * Subscription counterpart of getPurchaseInfo. It returns null when no subscription receipt is
 * stored for productId, and in BillingBase a non-null result is exactly what isSubscribed tests.
 */
@Nullable
IPurchaseInfo getSubscriptionPurchaseInfo(String productId);

/**
 * Closes and destroys the store API instance.
 */
void endConnection();
}
