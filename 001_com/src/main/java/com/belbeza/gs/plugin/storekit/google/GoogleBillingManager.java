/*
 * Wraps the Play Billing library's BillingClient to load product details, launch purchases,
 * restore owned purchases and consume or acknowledge them. Results go to an IBillingHandler, and
 * diagnostics go to the analytics probe. Every store call passes through executeServiceRequest,
 * which runs the request at once when the client is connected and ready, or else starts a
 * connection and runs the request from the setup callback. Purchase results arrive asynchronously
 * in onPurchasesUpdated, which checks signatures and stores receipts by product id in the
 * inherited purchaseReceipts or subscriptionsReceipts map. purchase only works after
 * getProductsDetailsAsync has filled loadedProductsDetails, because it looks the product up there.
 */
package com.belbeza.gs.plugin.storekit.google;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.storekit.IAnalyticsProbe;
import com.belbeza.gs.plugin.storekit.Utils;
import com.belbeza.gs.plugin.storekit.billing.BillingBase;
import com.belbeza.gs.plugin.storekit.billing.IBillingHandler;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;
import com.belbeza.gs.plugin.storekit.billing.Security;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Registers itself as the purchases listener only on a client it builds itself. An injected client
 * reports to whatever listener it was built with.
 */
public class GoogleBillingManager extends BillingBase implements PurchasesUpdatedListener {
    /**
     * The two dates bound the purchase-date window in which checkMerchant compares the order id's
     * merchant prefix. Purchases outside the window pass without that check.
     */
    private static final Date DATE_MERCHANT_LIMIT_1;
    private static final Date DATE_MERCHANT_LIMIT_2;
    /**
     * Caches only a positive answer. A false value is queried again on the next call to
     * isSubsSupported.
     */
    private boolean isSubsSupported;
    private BillingClient billingClient;
    /**
     * Set when a billing flow is launched and cleared at the end of every onPurchasesUpdated.
     * Meanwhile it is the fallback product id in error reports when none can be parsed from the
     * purchases.
     */
    private String purchasingSku;

    /**
     * Keyed by product id and replaced as a whole on each non-empty details load. purchase rejects
     * any product missing from it.
     */
    private final Map<String, GoogleProductDetails> loadedProductsDetails = new HashMap<>();
    /**
     * Becomes true only after a setup result of OK. It is cleared on disconnect, on endConnection
     * and on a failed setup that has a failure callback.
     */
    boolean isServiceConnected = false;

    private final String developerMerchantId;
    private final String signatureBase64;

    static {
        // Calendar months are zero-based, so each month argument is one less than the calendar
        // month. Only the date fields are set, so the time of day comes from the moment the class
        // loads.
        Calendar instance = Calendar.getInstance();
        instance.set(2012, 11, 5);
        DATE_MERCHANT_LIMIT_1 = instance.getTime();
        instance.set(2015, 6, 21);
        DATE_MERCHANT_LIMIT_2 = instance.getTime();
    }

    /**
     * When billingClient is null, the client is built lazily on the first connection attempt, with
     * this object as its listener and pending purchases enabled.
     */
    public GoogleBillingManager(IPluginContext context, IBillingHandler eventHandler, IAnalyticsProbe probe, String signatureBase64, String developerMerchantId, BillingClient billingClient) {
        super(context, eventHandler, probe);
        this.developerMerchantId = developerMerchantId;
        this.signatureBase64 = signatureBase64;
        this.billingClient = billingClient;
    }

    public GoogleBillingManager(IPluginContext context, IBillingHandler eventHandler, IAnalyticsProbe probe, String signatureBase64, String developerMerchantId) {
        this(context, eventHandler, probe, signatureBase64, developerMerchantId, null);
    }

    /**
     * Builds the client if needed and starts an asynchronous connection. The deferred request runs
     * only from the setup callback. Each call starts its own connection attempt, so requests made
     * while disconnected each trigger one.
     */
    private void startServiceConnection(Runnable onServiceConnected, Consumer<Integer> onServiceFailed) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(getContext())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
        }

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // The setup result is recorded on the probe before branching. An OK code marks the
                // service connected and runs the pending request. Any other code goes to
                // onServiceFailed with the raw response code.
                probe.enterContext("onBillingSetupFinished", () -> {
                    final String debugMsg = billingResult.getDebugMessage();
                    final int responseCode = billingResult.getResponseCode();

                    probe.set("setupResponseCode", responseCode);
                    probe.set("setupDebugMessage", debugMsg);

                    logInfo(String.format("startedServiceConnection. Code (%s) DebugMessage (%s)", responseCode, debugMsg));
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        isServiceConnected = true;
                        if (onServiceConnected != null) {
                            onServiceConnected.run();
                        }
                    } else {
                        if (onServiceFailed != null) {
                            isServiceConnected = false;
                            onServiceFailed.accept(responseCode);
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only clears the flag. Reconnection happens lazily the next time
                // executeServiceRequest finds the service not ready.
                probe.enterContext("onBillingServiceDisconnected", () -> {
                    isServiceConnected = false;
                    logInfo("Service Disconnected.");
                });
            }
        });
    }

    private void executeServiceRequest(Runnable runnable, Consumer<Integer> onServiceFailed) {
        // All three conditions must hold. The flag alone is not enough, because endConnection
        // nulls the client and the library can report not ready without a disconnect callback.
        boolean serviceReady = isServiceConnected && billingClient != null && billingClient.isReady();
        probe.set("serviceReady", serviceReady);
        if (serviceReady) {
            logDebug("executeServiceRequest. Service ready, continuing.");
            if (runnable != null) {
                runnable.run();
            }
        } else {
            logDebug("executeServiceRequest. Service not connected, attempting to reconnect.");

            // Service is already disconnected: do the reconnection, don't execute runnable yet.
            // Once reconnected it will be executed.
            startServiceConnection(runnable, onServiceFailed);
        }
    }

    @Override
    public void initialize(Map<String, StorekitProductType> products, Map<String, StorekitProductType> subscriptions) {
        super.initialize(products, subscriptions);
        // super.initialize runs first so the product and subscription maps are filled before any
        // later query reads them. onBillingInitialized fires only once the connection is ready,
        // and a failed setup reports an initialize error with the setup response code.
        executeServiceRequest(() -> {

            if (eventHandler != null) {
                eventHandler.onBillingInitialized();
            }
        }, (code) -> reportInitializeError(code, null));
    }

    @Override
    public void endConnection() {
        // Does nothing unless the client is ready. Nulling the client makes the next request build
        // a fresh one with this object as listener.
        if (billingClient != null && billingClient.isReady()) {
            probe.enterContext("endConnection", () -> {
                logInfo("Ending previous connection");
                isServiceConnected = false;
                billingClient.endConnection();
                billingClient = null;
            });
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // For each purchase, the product id is parsed and the signature is checked. The receipt is
        // then stored and onProductPurchased is raised. A non-OK code or a null list becomes one
        // error carrying the store's response code. The second lambda reports code 113 with the
        // exception it receives.
        probe.enterContext("onPurchasesUpdated", () -> {
            final int responseCode = billingResult.getResponseCode();
            probe.set("responseCode", responseCode);
            probe.set("purchases", purchases != null ? purchases.size() : -1);
            probe.set("purchasingSku", purchasingSku);

            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {

                    try {
                        String productId = GooglePurchaseInfo.parseProductId(purchase);
                        // An empty id reports code 110 and breaks out of the loop, so purchases
                        // after it in the same list are not processed.
                        if (TextUtils.isEmpty(productId)) {
                            reportBillingError(110, purchasingSku, "Failed to get productId from purchases", null);
                            break;
                        }

                        if (verifyPurchaseSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                            final GooglePurchaseInfo purchaseInfo = new GooglePurchaseInfo(purchase, probe);

                            // Ids listed in gameSubscriptions go to the subscription receipts and
                            // all others to the product receipts. This matches the maps that
                            // loadOwnedPurchases fills.
                            final Map<String, IPurchaseInfo> receiptsMap = gameSubscriptions.containsKey(productId) ? subscriptionsReceipts : purchaseReceipts;
                            // Must run before the put below, because it compares against the
                            // receipt already stored for this product id.
                            boolean isUpdating = checkIsFromStoreUpdate(receiptsMap, purchaseInfo);
                            receiptsMap.put(productId, purchaseInfo);
                            if (eventHandler != null) {
                                eventHandler.onProductPurchased(productId, purchaseInfo, isUpdating);
                            }
                            continue;
                        }

                        // Reached only when the signature check fails. The receipt is not stored
                        // and no purchase event is raised.
                        reportBillingError(102, productId, "Public key signature doesn't match!", null);
                    } catch (Exception e) {
                        reportBillingError(110, purchasingSku, e);
                    }
                }
            } else {
                reportBillingError(responseCode, getErrorPurchaseSku(purchases), "ResponseCode: " + responseCode, null);
            }
            // Runs after both the success and error branches, so the next flow starts with no
            // leftover product id.
            purchasingSku = null;
        }, (e) -> {
            reportBillingError(113, getErrorPurchaseSku(purchases), "Exception during onPurchasesUpdated.", e);
        });
    }

    /**
     * Example: a stored receipt in PENDING state followed by a new one in PURCHASED state gives
     * true. No stored receipt, or one already PURCHASED, gives false.
     */
    private boolean checkIsFromStoreUpdate(Map<String, IPurchaseInfo> receiptsMap, IPurchaseInfo purchaseInfo) {
        // True when a known receipt that was not yet purchased now arrives as purchased
        IPurchaseInfo oldPurchase = receiptsMap.get(purchaseInfo.getProductId());
        return oldPurchase != null
                && oldPurchase.getPurchaseData().purchaseState != Purchase.PurchaseState.PURCHASED
                && purchaseInfo.getPurchaseData().purchaseState == Purchase.PurchaseState.PURCHASED;
    }

    @Nullable
    private String getErrorPurchaseSku(@Nullable List<Purchase> purchases) {
        if (purchases == null) {
            return purchasingSku;
        }

        for (Purchase p : purchases) {
            String productId = GooglePurchaseInfo.parseProductId(p);
            if (productId != null) {
                return productId;
            }
        }

        return purchasingSku;
    }

    @Override
    @Nullable
    public GoogleProductDetails getProductDetails(String productId) {
        return loadedProductsDetails.get(productId);
    }

    /**
     * Purchase a in app product or subscription
     */
    @Override
    public void purchase(String productId) {
        GoogleProductDetails productDetails = getProductDetails(productId);
        // Code 118 covers both an empty id and a product whose details were never loaded.
        if (TextUtils.isEmpty(productId) || productDetails == null) {
            reportBillingError(118, productId, null);
            return;
        }

        // isSubsSupported catches the exception when the client is still null and returns its
        // cached value. A subscription bought before any connection therefore gets code 115.
        if (productDetails.getProductType() == StorekitProductType.SUBSCRIPTION && !isSubsSupported()) {
            reportBillingError(115, productDetails.getProductId());
            return;
        }

        executeServiceRequest(() -> {
            // Set inside the deferred request, so it is only recorded once the flow is actually
            // about to launch.
            purchasingSku = productDetails.getProductId();
            logDebug(String.format("Purchasing product (%s)", purchasingSku));
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(productDetails.getGoogleSkuDetails())
                    .build();
            // The launch result is only logged. The real purchase outcome arrives later in
            // onPurchasesUpdated.
            BillingResult result = billingClient.launchBillingFlow(getActivity(), flowParams);
            logDebug(String.format("Initial store request result: (%s)", result.getResponseCode()));
        }, (code) -> reportBillingError(code, productDetails.getProductId(), "Service disconnected during purchase", null));
    }

    @Override
    public void loadOwnedPurchases() {
        // In-app purchases load first, then subscriptions, then onPurchasesLoaded fires. If the
        // in-app query returns a non-OK code, its callback never runs, so subscriptions are not
        // queried and no event is raised.
        loadPurchasesByType(BillingClient.ProductType.INAPP, purchaseReceipts, () -> {
            loadPurchasesByType(BillingClient.ProductType.SUBS, subscriptionsReceipts, () -> {
                if (eventHandler != null) {
                    eventHandler.onPurchasesLoaded();
                }
            });
        });
    }

    private void loadPurchasesByType(@NonNull String productType, @NonNull Map<String, IPurchaseInfo> receiptsMap, @Nullable Runnable onLoaded) {
        // On OK the map is cleared and refilled, so receipts the store no longer returns are
        // dropped. Entries are stored without signature checks, and entries with no parsable id
        // are logged and skipped.
        executeServiceRequest(() -> {

            try {
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
                billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
                    probe.set("responseCode:" + productType, billingResult.getResponseCode());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        probe.set("purchaseList:" + productType, purchases);

                        receiptsMap.clear();

                        for (Purchase p : purchases) {
                            IPurchaseInfo purchaseInfo = new GooglePurchaseInfo(p, probe);
                            if (TextUtils.isEmpty(purchaseInfo.getProductId())) {
                                logError(String.format("Failed to parse productId from purchase. Json: %s", p.getOriginalJson()));
                                continue;
                            }

                            receiptsMap.put(purchaseInfo.getProductId(), purchaseInfo);
                        }
                        // Exceptions thrown by onLoaded are swallowed so they cannot escape into
                        // the library's callback. A non-OK result reports nothing and never calls
                        // onLoaded.
                        if (onLoaded != null) {
                            try {
                                onLoaded.run();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
            } catch (Exception e) {
                reportInitializeError(100, e);
            }
        }, code -> reportInitializeError(code, "Service disconnected while loading purchases", null));
    }

    @Override
    public boolean verifyPurchase(IPurchaseInfo purchaseInfo) {
        // The cast throws ClassCastException for any IPurchaseInfo that is not a
        // GooglePurchaseInfo. Both the signature and merchant checks must pass.
        GooglePurchaseInfo purchase = (GooglePurchaseInfo) purchaseInfo;
        return verifyPurchaseSignature(purchase.responseData, purchase.signature) && checkMerchant(purchase);
    }

    @Override
    public void consumePurchase(IProductDetails product, String purchaseToken) {
        // Code 118 covers a missing product or id, and code 119 an empty token. Both are reported
        // before any connection is attempted.
        if (product == null || TextUtils.isEmpty(product.getProductId())) {
            reportConsumeError(118, null, purchaseToken);
            return;
        }

        if (TextUtils.isEmpty(purchaseToken)) {
            reportConsumeError(119, product.getProductId(), purchaseToken);
            return;
        }

        final String productId = product.getProductId();
        // These probe values are set before the request, so they are recorded even when the
        // service has to reconnect first.
        probe.set("productId", productId);
        probe.set("purchaseToken", purchaseToken);
        probe.set("productType", product.getProductType());

        executeServiceRequest(() -> {

            try {
                logDebug(String.format("Consuming purchase. Product (%s) Token (%s)", productId, purchaseToken));

                // Consuming
                if (product.getProductType() == StorekitProductType.CONSUMABLE) {
                    consumePurchase(productId, purchaseToken);
                } else {
                    // Acknowledge
                    acknowledgePurchase(productId, purchaseToken);
                }
            } catch (Exception e) {
                reportConsumeError(110, productId, purchaseToken, e);
            }
        }, code -> reportConsumeError(code, productId, purchaseToken, "Service disconnected while consuming purchase", null));
    }

    /**
     * Both outcomes arrive asynchronously in the listener. On OK the receipt is removed from
     * purchaseReceipts, so the product no longer shows as owned.
     */
    private void consumePurchase(String productId, String purchaseToken) {
        final ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();

        ConsumeResponseListener listener = (billingResult, outToken) -> {
            final int responseCode = billingResult.getResponseCode();
            probe.set("responseCode", responseCode);

            if (responseCode == BillingClient.BillingResponseCode.OK) {
                purchaseReceipts.remove(productId);
                logDebug(String.format("Consume success. Product (%s) Token (%s)", productId, purchaseToken));
                if (eventHandler != null) {
                    eventHandler.onAsyncProductConsumed(productId, purchaseToken);
                }
            } else {
                reportConsumeError(responseCode, productId, purchaseToken, String.format("Failed to consume. ResponseCode %s", responseCode), null);
            }
        };
        probe.set("actionType", "consume");
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Unlike consume, this leaves the stored receipt in place because the product stays owned.
     * Success raises the same onAsyncProductConsumed event as consume.
     */
    private void acknowledgePurchase(String productId, String purchaseToken) {
        final AcknowledgePurchaseParams params =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        final AcknowledgePurchaseResponseListener listener = billingResult -> {
            final int responseCode = billingResult.getResponseCode();
            probe.set("responseCode", responseCode);

            if (responseCode == BillingClient.BillingResponseCode.OK) {

                logDebug(String.format("Acknowledge success. Product (%s) Token (%s)", productId, purchaseToken));
                if (eventHandler != null) {
                    eventHandler.onAsyncProductConsumed(productId, purchaseToken);
                }
            } else {
                reportConsumeError(responseCode, productId, purchaseToken, String.format("Failed to consume. acknowledge %s", responseCode), null);
            }
        };
        probe.set("actionType", "acknowledge");
        billingClient.acknowledgePurchase(params, listener);
    }

    @Override
    public void isSubscriptionActive(final String productId) {
        // Reloads subscriptions from the store and then calls isSubscribed on the refreshed map.
        // If the query fails, onSubscriptionChecked is never raised.
        loadPurchasesByType(BillingClient.ProductType.SUBS, subscriptionsReceipts, () -> {
            if (eventHandler != null) {
                eventHandler.onSubscriptionChecked(productId, isSubscribed(productId));
            }
        });
    }

    @Override
    public void getProductsDetailsAsync() {
        // Queries in-app ids, then subscription ids, and merges the two lists. If either query
        // fails, the chain stops and the existing details stay as they were.
        queryProductDetailsAsync(Utils.getSkuListFromProducts(gameProducts), BillingClient.ProductType.INAPP, (inAppProductDetails) -> {
            queryProductDetailsAsync(Utils.getSkuListFromProducts(gameSubscriptions), BillingClient.ProductType.SUBS, (subsProductDetails) -> {
                List<GoogleProductDetails> detailsList = new ArrayList<>(inAppProductDetails);
                detailsList.addAll(subsProductDetails);

                // An empty combined list reports code 112 and keeps the previously loaded details
                // instead of clearing them.
                if (detailsList.isEmpty()) {
                    reportInitializeError(112, "No product details were loaded.", null);
                    return;
                }

                loadedProductsDetails.clear();
                for (GoogleProductDetails details : detailsList) {
                    loadedProductsDetails.put(details.getProductId(), details);
                }

                if (eventHandler != null) {
                    eventHandler.onAsyncProductsDetailsLoaded(new ArrayList<IProductDetails>(detailsList));
                }
            });
        });
    }

    /**
     * onComplete runs only on an OK result with a non-null list. Both failure paths report an
     * initialize error instead, which stops the caller's chain.
     */
    private void queryProductDetailsAsync(List<String> productIds, String productType, Consumer<List<GoogleProductDetails>> onComplete) {
        executeServiceRequest(() -> {
            final SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType(productType)
                    .setSkusList(productIds)
                    .build();

            billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    reportInitializeError(billingResult.getResponseCode(), "Failed to retrieve info for products. Message: " + billingResult.getDebugMessage(), null);
                    return;
                }

                if (skuDetailsList == null) {
                    reportInitializeError(112, "Failed to retrieve info for products. Message: Sku list was null", null);
                    return;
                }

                List<GoogleProductDetails> detailsList = new ArrayList<>();
                for (SkuDetails details : skuDetailsList) {
                    if (details != null) {
                        try {
                            // The type comes from gameProducts first, then from gameSubscriptions.
                            // It is null for an id found in neither map. Entries that fail to
                            // build are logged and skipped, so one bad entry does not drop the
                            // rest.
                            detailsList.add(new GoogleProductDetails(details, gameProducts.getOrDefault(details.getSku(), gameSubscriptions.get(details.getSku()))));
                        } catch (Exception e) {
                            logError(String.format("Failed to parse json queryProductDetailsAsync. Error: %s", e.getMessage()));
                        }
                    }
                }
                if (onComplete != null) {
                    onComplete.accept(detailsList);
                }
            });
        }, code -> reportInitializeError(code, "Service disconnected while loading product details", null));
    }

    // must be called after billingClient has been initialized
    private boolean isSubsSupported() {
        // A thrown exception is logged, and the cached value, false at that point, is returned.
        if (isSubsSupported) {
            return true;
        }

        try {
            isSubsSupported = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == BillingClient.BillingResponseCode.OK;
        } catch (Exception e) {
            logError(String.format("Exception during isSubsSupported. Error (%s)", e.getMessage()));
        }

        return isSubsSupported;
    }

    /**
     * Verifies the purchase signature, if is invalid or missing
     *
     * @return false when the purchase signature is missing or invalid.
     */
    private boolean verifyPurchaseSignature(String responseData, String signature) {
        // Any exception, including one from Security.verifyPurchase, leaves valid false. The
        // result is also written to the probe before returning.
        boolean valid = false;
        try {
            probe.set("purchaseData", responseData);
            probe.set("dataSignature", signature);
            probe.set("receiptValidation", receiptValidation);

            probe.set("validKey", !TextUtils.isEmpty(signatureBase64));

            // Validate signature only when it's enabled and a valid signature key
            valid = !receiptValidation || TextUtils.isEmpty(signatureBase64) || Security.verifyPurchase(signatureBase64, responseData, signature);
        } catch (Exception e) {
            probe.set("validationException", e.getMessage());
        }
        probe.set("purchaseValid", valid);
        return valid;
    }

    private boolean checkMerchant(GooglePurchaseInfo p) {
        // Returns true when no merchant id is configured, when validation is off, or when the
        // purchase date falls outside the window.
        probe.set("validMerchant", !TextUtils.isEmpty(developerMerchantId));

        // ReceiptValidation only if is enabled
        if (TextUtils.isEmpty(developerMerchantId) || !receiptValidation) {
            return true;
        }

        if (p.purchaseDate.before(DATE_MERCHANT_LIMIT_1)) { // transactions prior to 2012-12-05
            return true;
        } else if (p.purchaseDate.after(DATE_MERCHANT_LIMIT_2)) { // after 2015.07.21
            return true;
        } else {
            if (p.orderId == null || p.orderId.trim().length() == 0) {
                return false;
            }

            // The merchant is the text before the first dot. For example, an order id of 123.456
            // gives 123, which must equal developerMerchantId exactly. An index of -1 (no dot) or
            // 0 (leading dot) fails.
            int index = p.orderId.indexOf('.');
            if (index <= 0) {
                return false;
            } else {
                String merchantId = p.orderId.substring(0, index);
                return merchantId.compareTo(developerMerchantId) == 0;
            }
        }
    }
}
