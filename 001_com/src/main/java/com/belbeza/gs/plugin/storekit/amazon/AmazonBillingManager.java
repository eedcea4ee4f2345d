/*
 * Bridges Amazon's in-app purchasing service to the shared billing base, turning its asynchronous
 * listener callbacks into events on the billing handler. Start-up runs as a chain: the constructor
 * registers this object as listener, initialize requests user data, the user-data callback records
 * marketplace and user and requests product data in batches, and the last successful product-data
 * callback reports billing initialized. Owned purchases load through a separate request, and only
 * that callback sets the flag that purchase and consume check first. The loaded product details
 * and the inherited receipts map, both keyed by SKU, are the state shared between requests and
 * callbacks.
 */
package com.belbeza.gs.plugin.storekit.amazon;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.storekit.IAnalyticsProbe;
import com.belbeza.gs.plugin.storekit.Utils;
import com.belbeza.gs.plugin.storekit.billing.BillingBase;
import com.belbeza.gs.plugin.storekit.billing.IBillingHandler;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AmazonBillingManager extends BillingBase implements PurchasingListener {
    // Maximum number of SKUs sent in a single product data request
    private static final int AMAZON_MAX_PRODUCT_DATA_REQUEST_SIZE = 100;
    /**
     * Details keyed by SKU, filled by product-data callbacks and cleared when a new download
     * starts; lookups return null until the matching response has arrived.
     */
    private final Map<String, AmazonProductDetails> loadedProductsDetails = new HashMap<>();

    /**
     * Marketplace code from the user-data response; each product detail built later uses it to
     * choose its currency.
     */
    private String marketplaceId;
    private String userId;
    /**
     * Number of product-data responses still outstanding: set to the number of batches sent,
     * decremented on each successful response, with billing reported initialized when it reaches
     * zero, and reset to zero on failure.
     */
    private int productDataPartitionCount;
    /**
     * Set only after owned purchases load successfully; purchase and consume refuse to run before
     * then.
     */
    private boolean isInitialized;

    public AmazonBillingManager(final IPluginContext context, final IBillingHandler eventHandler, final IAnalyticsProbe probe) {
        super(context, eventHandler, probe);

        try {
            logInfo("PurchasingService. Registering listener.");
            // Every result of the service arrives through this object's callbacks, so it is
            // registered before initialize issues any request.
            PurchasingService.registerListener(getContext(), this);
        } catch (final Exception e) {
            reportInitializeError(113, "Error while registering listener", e);
        }
    }

    @Override
    public void initialize(final Map<String, StorekitProductType> gameProducts, final Map<String, StorekitProductType> gameSubscriptions) {
        super.initialize(gameProducts, gameSubscriptions);

        // Only the request is made here; success continues in onUserDataResponse, which starts the
        // product-data downloads.
        try {
            logInfo("PurchasingService. Getting user data");
            PurchasingService.getUserData();
        } catch (final Exception e) {
            reportInitializeError(113, "Error while getting user data", e);
        }
    }

    @Override
    public void purchase(final String productId) {
        // The flag is set only by a successful purchase-updates response, so purchases are refused
        // until owned purchases have loaded.
        if (!isInitialized) {
            reportBillingError(117, null);
            return;
        }

        // Lookup works only for SKUs returned by a product-data response; unknown or not yet
        // loaded SKUs give null and fall into the error below.
        final AmazonProductDetails productDetails = getProductDetails(productId);

        if (TextUtils.isEmpty(productId) || productDetails == null) {
            reportBillingError(118, productId, null);
            return;
        }

        // Subscriptions are rejected here, before any request reaches Amazon.
        if (productDetails.getProductType() == StorekitProductType.SUBSCRIPTION) {
            reportBillingError(115, productDetails.getProductId());
            return;
        }

        try {
            logDebug(String.format("Purchasing product (%s)", productDetails.getProductId()));
            // The outcome arrives later in onPurchaseResponse, not from this call.
            PurchasingService.purchase(productDetails.getProductId());
        } catch (final Exception e) {
            reportBillingError(110, productDetails.getProductId(), e);
        }
    }

    /**
     * Loads all previous purchases from Amazon
     */
    @Override
    public void loadOwnedPurchases() {
        try {
            // Passing true asks for the full receipt history rather than only changes since the
            // last call; results arrive in onPurchaseUpdatesResponse.
            PurchasingService.getPurchaseUpdates(true);
        } catch (final Exception e) {
            reportBillingError(110, null, "Error loading previous purchases.", e);
        }
    }

    /**
     * This function performs the actual consumption of a purchase
     */
    @Override
    public void consumePurchase(final IProductDetails details, final String purchaseToken) {
        if (!isInitialized) {
            reportConsumeError(117, null, null);
            return;
        }

        if (details == null || TextUtils.isEmpty(details.getProductId())) {
            reportConsumeError(118, null, null);
            return;
        }

        // Amazon's purchase token is always the receipt id. We should not receive an empty token
        if (TextUtils.isEmpty(purchaseToken)) {
            reportConsumeError(119, details.getProductId(), purchaseToken);
            return;
        }

        // Set exception variables
        final String productId = details.getProductId();
        // Recorded on the probe before the call, so any error report carries both the product and
        // the token.
        probe.set("productId", productId);
        probe.set("purchaseToken", purchaseToken);

        try {
            logDebug(String.format("Consuming purchase. Product (%s). Token (%s)", productId, purchaseToken));
            // Fulfillment tells Amazon the item was delivered; the local receipt is then dropped
            // so the SKU no longer counts as owned, and the handler is told. If notifyFulfillment
            // throws, neither the removal nor the event happens.
            PurchasingService.notifyFulfillment(purchaseToken, FulfillmentResult.FULFILLED);
            purchaseReceipts.remove(productId);
            eventHandler.onAsyncProductConsumed(productId, purchaseToken);
        } catch (final Throwable e) {
            reportConsumeError(110, productId, purchaseToken, e);
        }
    }

    @Override
    public void isSubscriptionActive(final String productId) {
        // Subscriptions are not supported for Amazon
        if (eventHandler != null)
            eventHandler.onSubscriptionChecked(productId, false);
    }

    @Override
    public void onUserDataResponse(final UserDataResponse response) {
        try {
            final UserDataResponse.RequestStatus status = response.getRequestStatus();

            switch (status) {
                case SUCCESSFUL: {
                    // Both values are stored for the product details built in the later
                    // product-data responses, which take them as arguments.
                    marketplaceId = response.getUserData().getMarketplace();
                    userId = response.getUserData().getUserId();
                    logDebug(String.format("Received user %s for marketplace %s", userId, marketplaceId));

                    // Start process to retrieve product data.
                    startProductDataDownloads(Utils.getSkuListFromProducts(gameProducts));
                    break;
                }
                case FAILED:
                case NOT_SUPPORTED: {
                    reportInitializeError(113, "Error contacting amazon for User Data.", null);
                    break;
                }
            }
        } catch (final Exception e) {
            // An exception here is reported the same way as a FAILED status.
            reportInitializeError(113, "Error contacting amazon for User Data.", e);
        }
    }

    @Override
    @Nullable
    public AmazonProductDetails getProductDetails(final String productId) {
        // Returns null for any SKU not loaded, including a null or empty id.
        return loadedProductsDetails.get(productId);
    }

    /**
     * Starts the process of product data download from Amazon servers.
     * Break down into multiple requests if is necessary.
     */
    private void startProductDataDownloads(final List<String> skus) {
        // Clearing first keeps details from an earlier run from mixing with the new batches.
        loadedProductsDetails.clear();

        // Batches of at most 100 SKUs; for example, 250 SKUs give three requests and a counter of
        // 3, so initialization waits for three successful responses.
        final List<List<String>> partitions = Utils.getPartitions(skus, AMAZON_MAX_PRODUCT_DATA_REQUEST_SIZE);
        // The counter is set before any request is sent, so a response that arrives quickly still
        // decrements the right count.
        productDataPartitionCount = partitions.size();

        for (int i = 0; i < productDataPartitionCount; i++) {
            // The service takes a Set, so any duplicate SKUs in a batch collapse into one.
            final Set<String> partition = new HashSet<>(partitions.get(i));
            PurchasingService.getProductData(partition);
        }
    }

    @Override
    public void onProductDataResponse(final ProductDataResponse response) {
        try {
            final ProductDataResponse.RequestStatus status = response.getRequestStatus();

            switch (status) {
                case SUCCESSFUL: {
                    logDebug(String.format("Successful retrieval of %s products.", response.getProductData().size()));

                    for (final Map.Entry<String, Product> entry : response.getProductData().entrySet()) {
                        final Product product = entry.getValue();

                        // A per-product try: a product whose price or currency cannot be parsed is
                        // logged and skipped while the rest still load.
                        try {
                            final AmazonProductDetails details = new AmazonProductDetails(
                                    product.getSku(),
                                    product.getTitle(),
                                    product.getDescription(),
                                    marketplaceId,
                                    userId,
                                    product.getPrice(),
                                    product.getProductType()
                            );
                            loadedProductsDetails.put(product.getSku(), details);
                        } catch (final Exception e) {
                            logError(String.format("Error initializing product: %s", product.getSku()));
                        }
                    }

                    // Unavailable SKUs are only logged; they get no details, so a later purchase
                    // of them is rejected.
                    for (final String sku : response.getUnavailableSkus()) {
                        logWarning(String.format("SKU not found: %s", sku));
                    }

                    // We need to check if we do not have responses pending
                    productDataPartitionCount--;
                    // Only the final successful batch fires onBillingInitialized; with zero
                    // batches no request is sent and it does not fire.
                    if (productDataPartitionCount == 0)
                        eventHandler.onBillingInitialized();
                    break;
                }
                case FAILED:
                case NOT_SUPPORTED: {
                    productDataPartitionCount = 0;
                    reportInitializeError(112, null);
                    break;
                }
            }
        } catch (final Exception e) {
            productDataPartitionCount = 0;
            reportInitializeError(112, e);
        }
    }

    /**
     * Called when a response about receipts is received.
     * This is fired from:
     * <ul>
     * <li>{@link PurchasingService#getPurchaseUpdates(boolean)}</li>
     * </ul>
     */
    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
        try {
            final PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();

            switch (status) {
                case SUCCESSFUL: {
                    logDebug(String.format("Successful retrieval of %s receipts.", response.getReceipts().size()));

                    // The map is rebuilt from the full history on each call, so receipts no longer
                    // returned are dropped.
                    purchaseReceipts.clear();
                    for (final Receipt receipt : response.getReceipts()) {
                        // Only active receipts become owned purchases; cancelled ones are answered
                        // to Amazon with UNAVAILABLE, with the details and the outcome of that
                        // call recorded on the probe.
                        if (!receipt.isCanceled()) {
                            final AmazonPurchaseInfo purchaseInfo = new AmazonPurchaseInfo(receipt);
                            purchaseReceipts.put(receipt.getSku(), purchaseInfo);
                        } else {
                            probe.enterContext("reportCancelledReceipt", () -> {
                                probe.set("sku", receipt.getSku());
                                probe.set("userId", userId);
                                probe.set("receiptId", receipt.getReceiptId());
                                probe.set("cancelledDate", receipt.getCancelDate().getTime());

                                try {
                                    PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.UNAVAILABLE);
                                    probe.set("reportedToAmazon", "ok");
                                } catch (final Exception e) {
                                    probe.set("reportedToAmazon", "failed");
                                    probe.set("reportedToAmazonFailure", e.getMessage());
                                }
                            });
                        }
                    }

                    // The flag is set after the map is filled, so the handler's onPurchasesLoaded
                    // sees the complete receipts.
                    isInitialized = true;
                    eventHandler.onPurchasesLoaded();
                    break;
                }
                case FAILED:
                case NOT_SUPPORTED: {
                    reportInitializeError(100, "Error updating previous purchases.", null);
                    break;
                }
            }
        } catch (final Exception e) {
            reportInitializeError(100, "Error updating previous purchases.", e);
        }
    }

    /**
     * Called when a response was received for a purchase request.
     * This is fired from:
     * <ul>
     * <li>{@link PurchasingService#purchase(String)}</li>
     * </ul>
     */
    @Override
    public void onPurchaseResponse(final PurchaseResponse response) {
        try {
            final PurchaseResponse.RequestStatus requestStatus = response.getRequestStatus();
            final Receipt receipt = response.getReceipt();
            // The SKU is read up front, or null when there is no receipt, so each error branch
            // below can report it.
            final String sku = receipt != null ? receipt.getSku() : null;

            switch (requestStatus) {
                case SUCCESSFUL: {
                    if (receipt != null) {
                        if (!receipt.isCanceled()) {
                            final AmazonPurchaseInfo purchaseInfo = new AmazonPurchaseInfo(receipt);
                            // Stored by SKU so consumePurchase can later remove it; a newer
                            // receipt for the same SKU replaces the older one.
                            purchaseReceipts.put(receipt.getSku(), purchaseInfo);

                            eventHandler.onProductPurchased(receipt.getSku(), purchaseInfo, false);
                        } else {
                            // A cancelled receipt on a successful status is reported as an error
                            // and not stored.
                            reportBillingError(102, sku, "Receipt is cancelled.", null);
                        }
                    } else {
                        reportBillingError(114, null, "Error finishing purchase. Status was SUCCESS but the receipt is null.", null);
                    }
                    break;
                }
                case INVALID_SKU: {
                    reportBillingError(4, sku, "Error finishing purchase, sku is invalid.", null);
                    break;
                }
                case ALREADY_PURCHASED: {
                    reportBillingError(7, sku, "Error finishing purchase, already purchased.", null);
                    break;
                }
                case FAILED:
                case NOT_SUPPORTED: {
                    reportBillingError(2, sku, "Error finishing purchase. AmazonStatus: " + requestStatus, null);
                    break;
                }
            }
        } catch (final Exception e) {
            reportBillingError(110, null, "Error finishing purchase.", e);
        }
    }

    @Override
    public void getProductsDetailsAsync() {
        // Built only from details already loaded; SKUs without loaded details are left out, so the
        // list is empty before product data arrives. The handler is called before this method
        // returns.
        final List<IProductDetails> detailsList = new ArrayList<>();

        final List<List<String>> partitions = Utils.getPartitions(Utils.getSkuListFromProducts(gameProducts), AMAZON_MAX_PRODUCT_DATA_REQUEST_SIZE);
        for (final List<String> partition : partitions) {
            for (final String sku : partition) {
                final AmazonProductDetails details = getProductDetails(sku);

                if (details != null) {
                    detailsList.add(details);
                }
            }
        }

        eventHandler.onAsyncProductsDetailsLoaded(detailsList);
    }

    @Override
    public boolean verifyPurchase(final IPurchaseInfo IPurchaseInfo) {
        // Amazon has no client side purchase verification.
        return true;
    }

    @Override
    public void endConnection() {
        // Nothing to do
    }
}
