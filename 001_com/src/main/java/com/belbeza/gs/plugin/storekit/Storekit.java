/*
 * Connects a plugin host to a Google or Amazon billing manager and reports every outcome back to
 * the host as a PluginEvent. initialize parses a comma-separated list of "id:type" entries into
 * product and subscription maps and builds the manager for the chosen provider. The
 * IBillingHandler callbacks then carry the setup forward: onBillingInitialized asks for owned
 * purchases, onPurchasesLoaded requests product details while not yet ready, and
 * onAsyncProductsDetailsLoaded fills loadedProducts and sets readyToPurchase. Purchase and consume
 * calls look products up in loadedProducts and are refused with code 117 until that point. The
 * three error callbacks map numeric codes to StorekitFailure values.
 */
package com.belbeza.gs.plugin.storekit;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.storekit.amazon.AmazonBillingManager;
import com.belbeza.gs.plugin.storekit.billing.IBillingHandler;
import com.belbeza.gs.plugin.storekit.billing.IBillingManager;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;
import com.belbeza.gs.plugin.storekit.google.GoogleBillingManager;
import com.belbeza.gs.plugin.storekit.models.StorekitFailure;
import com.belbeza.gs.plugin.storekit.models.StorekitProduct;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;
import com.belbeza.gs.plugin.storekit.models.StorekitReceipt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Storekit implements IBillingHandler {

    /**
     * Splits each list entry into id and type: an entry "a:b" gives id "a" and type
     * StorekitProductType.fromValue("b"), and anything after a second colon is ignored.
     */
    public static final String PRODUCT_TYPE_SEPARATOR = ":";
    public static final String PRODUCT_LIST_SEPARATOR = ",";
    private static final String STORE_PREFIX = "market://details?id=";
    private static final String GOOGLE_PROVIDER = "GOOGLE";
    private static final String AMAZON_PROVIDER = "AMAZON";
    /**
     * Static, so it is shared by every Storekit instance; initialize ends the previous connection
     * before replacing it.
     */
    private static IBillingManager manager;
    private final IPluginContext pluginContext;
    private final IAnalyticsProbe probe;
    /**
     * Both maps are keyed by product id and are rebuilt on every initialize call, so a duplicate
     * id keeps only its last entry.
     */
    private Map<String, StorekitProductType> subscriptions;
    private Map<String, StorekitProductType> products;
    /**
     * Stays null until handlePurchasesLoad runs, and findProductById returns null for every id
     * while it is null.
     */
    private StorekitProduct[] loadedProducts;
    /**
     * Set to true only by handlePurchasesLoad and reset at the start of initialize; purchase and
     * consume check it first.
     */
    private boolean readyToPurchase;
    private String provider;

    /**
     * Rejects a null context and builds a default AnalyticsProbe around it.
     */
    public Storekit(IPluginContext context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null. Invalid initialization.");
        }
        pluginContext = context;
        probe = new AnalyticsProbe(pluginContext);
    }

    /**
     * Accepts the probe from the caller and does not check the context for null.
     */
    public Storekit(IPluginContext context, IAnalyticsProbe analyticsProbe) {
        pluginContext = context;
        probe = analyticsProbe;
    }

    /**
     * The second lambda passed to enterContext receives any exception thrown in the body and
     * reports it as code 113, which onBillingInitializeFail maps to LoginError.
     */
    public void initialize(String skuList, String key1, String key2, String store) {
        probe.enterContext("initialize", () -> {
            readyToPurchase = false;
            probe.set("products", skuList);
            // String.split drops trailing empty pieces, so a list made only of commas gives zero
            // entries; an empty string gives one empty entry, which passes this check and then
            // fails when itpair[1] is read.
            List<String> skus = Arrays.asList(skuList.split(PRODUCT_LIST_SEPARATOR));
            if (skus.size() == 0) {
                throw new IllegalArgumentException("Product list is null or empty.");
            }

            if (store == null || store.isEmpty()) {
                throw new IllegalArgumentException("Provider was not.. provided.");
            }

            pluginContext.log(new PluginLog(PluginLog.LogSeverity.INFO, String.format("Initializing GS Storekit with '%s' products and '%s' provider.", skuList, store)));

            products = new HashMap<>();
            subscriptions = new HashMap<>();

            for (String item : skus) {
                // An entry without a colon has no itpair[1], and the resulting exception goes to
                // the initialization error lambda.
                String[] itpair = item.split(PRODUCT_TYPE_SEPARATOR);
                StorekitProductType itemType = StorekitProductType.fromValue(itpair[1]);
                if (itemType == StorekitProductType.SUBSCRIPTION) {
                    subscriptions.put(itpair[0], itemType);
                } else {
                    products.put(itpair[0], itemType);
                }
            }

            // Uppercasing lets "google" or "Amazon" match the provider constants.
            provider = store.toUpperCase();
            // Ends the old connection first so that a repeated initialize leaves only one live
            // manager.
            if (manager != null) {
                manager.endConnection();
            }

            switch (provider) {
                case GOOGLE_PROVIDER:
                    // The Play Store check only logs and records probe values, so initialization
                    // continues even when no store is found.
                    Utils.validateGooglePlayStore(pluginContext, probe);
                    manager = new GoogleBillingManager(pluginContext, this, probe, key1, key2);
                    manager.initialize(products, subscriptions);
                    probe.disable();
                    break;
                case AMAZON_PROVIDER:
                    manager = new AmazonBillingManager(pluginContext, this, probe);
                    manager.initialize(products, subscriptions);
                    probe.disable();
                    break;
                default:
                    // An unknown provider reports code 113 (LoginError) without creating a new
                    // manager.
                    onBillingInitializeFail(113, String.format("Unrecognized store received: %s.", provider), null);
            }
        }, (exception) -> {
            onBillingInitializeFail(113, "Exception during initialization.", exception);
        });
    }

    public void purchase(String skuId, int variationFlag) {
        probe.enterContext("purchase", () -> {
            new StorekitProduct(skuId);
            if (!readyToPurchase) {
                // Code 117 maps to PurchasingUnavailable, 120 to ProductUnavailable, and 110
                // matches no case in onBillingError, so it becomes Unknown.
                onBillingError(117, skuId, "Tried to purchase before IAP initialization.", null);
                return;
            }

            StorekitProduct product = findProductById(skuId);
            if (product == null) {
                onBillingError(120, skuId, "Product was not found during purchase.", null);
                return;
            }

            // The result comes back asynchronously through onProductPurchased or onBillingError.
            manager.purchase(product.ProductId);
        }, (exception) -> {
            onBillingError(110, skuId, "Unhandled exception during purchase.", exception);
        });
    }

    /**
     * Dereferences manager directly, so initialize must have built a manager before this is
     * called.
     */
    public void setReceiptValidation(boolean enable) {
        manager.setReceiptValidation(enable);
    }

    public void consume(String skuId, String receiptId) {
        probe.enterContext("consume", () -> {
            if (!readyToPurchase) {
                onConsumeError(117, skuId, receiptId, "Tried to consume before IAP initialization.", null);
                return;
            }

            StorekitProduct product = findProductById(skuId);
            if (product == null) {
                onConsumeError(120, skuId, receiptId, "Product was not found when tried to consume", null);
                return;
            }

            // Passes the stored product details and the receipt token; success is reported through
            // onAsyncProductConsumed.
            manager.consumePurchase(product.getSkuDetails(), receiptId);
        });
    }

    @Override
    public void onAsyncProductConsumed(String sku, String purchaseToken) {
        if (sku != null) {
            pluginContext.event(new PluginEvent(StorekitEventType.OnConsumeSuccess, new StorekitEvent(findProductById(sku))));
        } else {
            onConsumeError(121, null, purchaseToken, "Product was null during onAsyncProductConsumed", null);
        }
    }

    public void openStore(String appId) {
        try {
            pluginContext.log(new PluginLog(PluginLog.LogSeverity.INFO, String.format("Opening store for app id: %s", appId)));
            pluginContext.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PREFIX + appId)));
            pluginContext.event(new PluginEvent(StorekitEventType.OnOpenStore));
        } catch (Throwable t) {
            pluginContext.log(new PluginLog(PluginLog.LogSeverity.ERROR, "Open store failed.", t));
        }
    }

    @Override
    public void onBillingInitialized() {
        try {
            pluginContext.log(new PluginLog(PluginLog.LogSeverity.INFO, "Billing initialized."));
            // Loading owned purchases here leads to onPurchasesLoaded, which requests product
            // details while readyToPurchase is still false.
            manager.loadOwnedPurchases();
        } catch (Throwable t) {
            onBillingInitializeFail(113, "Unhandled exception during onBillingInitialized.", t);
        }
    }

    /**
     * Attaches a receipt only when the purchase info exists, the item is not a subscription or the
     * manager reports it subscribed, and verifyPurchase accepts it; otherwise the product gets a
     * null receipt.
     */
    private StorekitProduct getSkuPurchaseInfo(IProductDetails productDetails, boolean isSubscription) {
        IPurchaseInfo info;
        String sku = productDetails.getProductId();

        if (isSubscription) {
            info = manager.getSubscriptionPurchaseInfo(sku);
        } else {
            info = manager.getPurchaseInfo(sku);
        }

        StorekitReceipt receipt = null;
        if ((!isSubscription || manager.isSubscribed(sku)) && info != null) {
            //check if purchase is verified
            if (manager.verifyPurchase(info)) {
                receipt = new StorekitReceipt(info, false,
                        productDetails.getSubscriptionPeriod(),
                        productDetails.getSubscriptionFreeTrialPeriod());
            }
        }

        return new StorekitProduct(productDetails, receipt);
    }

    @Override
    public void onPurchasesLoaded() {
        AsyncTask task = new AsyncTask();
        task.execute(() -> {
            try {
                if (readyToPurchase) {
                    //Loaded purchases after initialization
                    for (StorekitProduct product : loadedProducts) {
                        // Builds a throwaway product only to take its Receipt, so the loaded
                        // product object keeps its identity for later lookups.
                        product.setReceipt(getSkuPurchaseInfo(product.getSkuDetails(), product.Type == StorekitProductType.SUBSCRIPTION).Receipt);
                        if (product.hasValidReceipt()) {
                            handlePendingPurchase(product);
                        }
                    }
                } else {
                    pluginContext.log(new PluginLog(PluginLog.LogSeverity.INFO, "Loading purchases."));
                    manager.getProductsDetailsAsync();
                }
            } catch (Throwable t) {
                onBillingInitializeFail(110, "Unhandled exception during onPurchasesLoaded.", t);
            }
        });
    }

    private void handlePendingPurchase(StorekitProduct product) {
        if (product.hasValidReceipt()) {
            pluginContext.event(new PluginEvent(StorekitEventType.OnPendingPurchase, new StorekitEvent(product)));
        }
    }

    /**
     * If both lists are empty, it fails with code 6, which maps to NetworkError and is logged as
     * WARN. Otherwise it publishes the combined array and marks the plugin ready.
     */
    private void handlePurchasesLoad(List<StorekitProduct> products, List<StorekitProduct> subscriptions) {
        if (products.size() == 0 && subscriptions.size() == 0) {
            onBillingInitializeFail(6, "Empty product lists from server", null);
        } else {
            List<StorekitProduct> combinedList = new ArrayList<StorekitProduct>();
            combinedList.addAll(products);
            combinedList.addAll(subscriptions);

            // Ordinary products come first and subscriptions follow; findProductById returns the
            // first match in this order.
            loadedProducts = combinedList.toArray(new StorekitProduct[0]);
            readyToPurchase = true;

            pluginContext.event(new PluginEvent(StorekitEventType.OnInitializeSuccess, new StorekitEvent(loadedProducts)));

            pluginContext.log(new PluginLog(PluginLog.LogSeverity.INFO, String.format("Initialize success. Initialized products: %s. ", loadedProducts.length)));
        }
    }

    @Override
    public void onAsyncProductsDetailsLoaded(List<IProductDetails> productDetailsList) {
        List<StorekitProduct> purchasedProducts = new ArrayList<>();
        List<StorekitProduct> purchasedSubscriptions = new ArrayList<>();

        for (IProductDetails pd : productDetailsList) {
            if (pd == null) {
                continue;
            }

            boolean isSubscription = pd.getProductType() == StorekitProductType.SUBSCRIPTION;
            StorekitProduct p = getSkuPurchaseInfo(pd, isSubscription);
            if (isSubscription) {
                purchasedSubscriptions.add(p);
            } else {
                purchasedProducts.add(p);
            }
        }

        handlePurchasesLoad(purchasedProducts, purchasedSubscriptions);
    }

    @Override
    public void onProductPurchased(String sku, IPurchaseInfo info, boolean pending) {
        try {
            StorekitProduct product = findProductById(sku);
            if (product != null) {
                pluginContext.log(new PluginLog(PluginLog.LogSeverity.INFO, String.format("Product %s successfully purchased.", sku)));

                IProductDetails details = product.getSkuDetails();
                if (info != null) {
                    product.setReceipt(new StorekitReceipt(info, true,
                            details.getSubscriptionPeriod(),
                            details.getSubscriptionFreeTrialPeriod()));
                }

                if (pending) {
                    handlePendingPurchase(product);
                } else {
                    pluginContext.event(new PluginEvent(StorekitEventType.OnPurchaseSuccess, new StorekitEvent(product)));
                }
            } else {
                onBillingError(120, sku, "Purchase processing failed. Product not found.", null);
            }
        } catch (Throwable t) {
            onBillingError(110, sku, "Unhandled exception during onProductPurchase.", t);
        }
    }

    @Override
    public void onSubscriptionChecked(String sku, boolean isSubscribed) {
        try {
            pluginContext.log(new PluginLog(PluginLog.LogSeverity.INFO, String.format("onSubscriptionChecked: %s, %b", sku, isSubscribed)));

            IPurchaseInfo info = manager.getSubscriptionPurchaseInfo(sku);

            StorekitProduct product = findProductById(sku);
            if (product != null) {
                StorekitReceipt receipt = null;

                if (info != null) {
                    receipt = new StorekitReceipt(info, false,
                            product.getSkuDetails().getSubscriptionPeriod(),
                            product.getSkuDetails().getSubscriptionFreeTrialPeriod());
                }

                product.setReceipt(receipt);

                pluginContext.event(new PluginEvent(StorekitEventType.OnSubscriptionChecked, new StorekitEvent(product, isSubscribed)));
            } else {
                pluginContext.log(new PluginLog(PluginLog.LogSeverity.ERROR, String.format("onSubscriptionChecked failed. Product was not found. %s, %b", sku, isSubscribed)));
            }
        } catch (Throwable t) {
            pluginContext.log(new PluginLog(PluginLog.LogSeverity.ERROR, String.format("onSubscriptionChecked failed: %s, %b", sku, isSubscribed)));
        }
    }

    /**
     * Runs the check on an AsyncTask and returns nothing; the caller gets no result from this
     * method itself.
     */
    public void isSubscriptionActive(String sku) {
        pluginContext.log(new PluginLog(PluginLog.LogSeverity.INFO, String.format("Checking subscription really active for: %s", sku)));
        AsyncTask task = new AsyncTask();
        task.execute(() -> manager.isSubscriptionActive(sku));
    }

    public void refreshPurchases() {
        probe.enterContext("refreshPurchases", () -> {
            pluginContext.log(new PluginLog(PluginLog.LogSeverity.INFO, "Refreshing purchases."));
            // Once readyToPurchase is true, a later onPurchasesLoaded re-reads receipts and raises
            // OnPendingPurchase for products with valid receipts.
            manager.loadOwnedPurchases();
        });
    }

    @Nullable
    private StorekitProduct findProductById(String skuId) {

        if (skuId == null || skuId.length() == 0 || loadedProducts == null) {
            return null;
        }

        for (StorekitProduct product : loadedProducts) {
            if (product.ProductId.equals(skuId)) {
                return product;
            }
        }

        return null;
    }

    /**
     * Falls back to a product built from the bare id, so consume failure events still name the
     * item when it is not loaded. A null or empty id still gives null.
     */
    private StorekitProduct findProductByIdForErrorHanding(String skuId) {
        StorekitProduct sp = findProductById(skuId);

        if (sp == null && skuId != null && skuId.length() > 0) {
            sp = new StorekitProduct(skuId);
        }

        return sp;
    }

    @Override
    public void onBillingInitializeFail(int errorCode, String debugMessage, Throwable ex) {
        StorekitFailure failure = StorekitFailure.Unknown;
        PluginLog.LogSeverity severity = PluginLog.LogSeverity.ERROR;
        switch (errorCode) {
            case 113 -> failure = StorekitFailure.LoginError;
            case -3, 2, 6 -> {
                failure = StorekitFailure.NetworkError;
                severity = PluginLog.LogSeverity.WARN;
            }
            case 112 -> failure = StorekitFailure.PurchasingUnavailable;
        }

        pluginContext.event(new PluginEvent(StorekitEventType.OnInitializeFail, new StorekitEvent(failure), debugMessage));
        // Locale.US keeps the %d formatting of the code independent of the device locale.
        pluginContext.log(new PluginLog(severity, String.format(java.util.Locale.US, "Initialization failed. Failure: %s. InternalCode: %d. DebugMessage: %s", failure, errorCode, debugMessage), ex));
    }

    @Override
    public void onBillingError(int errorCode, String sku, String debugMessage, Throwable exception) {
        StorekitFailure failure = StorekitFailure.Unknown;
        StorekitProduct product = findProductById(sku);
        PluginLog.LogSeverity severity = PluginLog.LogSeverity.ERROR;

        switch (errorCode) {
            case 1 -> {
                failure = StorekitFailure.UserCancelled;
                severity = PluginLog.LogSeverity.INFO;
            }

            //product is unavailable
            case -2, 8, 115, 120 ->
                    failure = StorekitFailure.ProductUnavailable;

            case 117 -> failure = StorekitFailure.PurchasingUnavailable;

            case -3, 6 -> {
                failure = StorekitFailure.NetworkError;
                severity = PluginLog.LogSeverity.WARN;
            }

            case 7 -> failure = StorekitFailure.ExistingPurchasePending;

            case 102 -> failure = StorekitFailure.SignatureInvalid;
        }

        pluginContext.event(new PluginEvent(StorekitEventType.OnPurchaseFail, new StorekitEvent(product, failure), debugMessage));
        pluginContext.log(new PluginLog(severity, String.format(java.util.Locale.US, "Billing Error. Sku: %s. Failure: %s. InternalCode: %d. DebugMessage: %s", sku, failure, errorCode, debugMessage), exception));
    }

    @Override
    public void onConsumeError(int errorCode, String sku, String receipt, String debugMessage, Throwable exception) {
        StorekitFailure failure = StorekitFailure.Unknown;
        StorekitProduct product = findProductByIdForErrorHanding(sku);

        switch (errorCode) {
            case 8, 120, 121 ->
                    failure = StorekitFailure.ProductUnavailable;

            case 117 -> failure = StorekitFailure.PurchasingUnavailable;

            case -3, 6 -> failure = StorekitFailure.NetworkError;

            case 7 -> failure = StorekitFailure.ExistingPurchasePending;

            case 102 -> failure = StorekitFailure.SignatureInvalid;
        }

        pluginContext.event(new PluginEvent(StorekitEventType.OnConsumeFail, new StorekitEvent(product, failure), debugMessage));
        pluginContext.log(new PluginLog(PluginLog.LogSeverity.ERROR, String.format(java.util.Locale.US, "Consume error. Sku: %s. Token: %s. Failure: %s. InternalCode: %d. DebugMessage: %s",
                sku, receipt, failure, errorCode, debugMessage), exception));
    }
}
