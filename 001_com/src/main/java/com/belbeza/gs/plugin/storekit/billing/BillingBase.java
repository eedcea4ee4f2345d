/*
 * Shared base for store billing managers. It holds the event handler, the analytics probe, the
 * product catalogs and the receipt maps, and gives subclasses error reporting and prefixed
 * logging. Each report method records its arguments on the probe inside a named context, then
 * forwards them to the handler. Receipt lookups read only the two receipt maps, which start empty
 * and gain no entries in this class. The catalog fields stay null until initialize runs.
 */
package com.belbeza.gs.plugin.storekit.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.core.context.PluginLog.LogSeverity;
import com.belbeza.gs.plugin.storekit.IAnalyticsProbe;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.HashMap;
import java.util.Map;

public abstract class BillingBase implements IBillingManager {
    protected final IAnalyticsProbe probe;
    @NonNull
    protected IBillingHandler eventHandler;

    /**
     * Catalogs keyed by product id. initialize stores the caller's maps by reference, so later
     * changes made by the caller are seen here.
     */
    protected Map<String, StorekitProductType> gameProducts;
    protected Map<String, StorekitProductType> gameSubscriptions;

    /**
     * Receipts keyed by product id. A product counts as purchased or subscribed only while its key
     * maps to a non-null value.
     */
    protected Map<String, IPurchaseInfo> purchaseReceipts;
    protected Map<String, IPurchaseInfo>  subscriptionsReceipts;

    /**
     * Defaults to on. This class only stores the flag and never reads it.
     */
    protected boolean receiptValidation = true;

    private final IPluginContext pluginContext;
    private final Activity applicationActivity;
    private final Context applicationContext;
    /**
     * Simple name of the runtime subclass rather than of BillingBase, so each log line names the
     * concrete manager.
     */
    private final String currentBillingManagerName;

    private static final String LOG_FORMAT = "[%s] %s";

  public BillingBase(@NonNull IPluginContext pluginContext,
                       @NonNull IBillingHandler handler,
                       @Nullable IAnalyticsProbe probe) {
        // The annotation alone does not stop a null at runtime, so construction fails here instead
        // of at the first report.
        if (handler == null) {
            throw new IllegalArgumentException("Event handler cannot be null.");
        }

        this.pluginContext = pluginContext;
        // The plugin context must already return an activity. The application context is taken
        // from it once and cached for getContext.
        applicationActivity = pluginContext.getActivity();
        applicationContext = applicationActivity.getApplicationContext();
        eventHandler = handler;
        this.probe = probe;

        purchaseReceipts = new HashMap<>();
        subscriptionsReceipts = new HashMap<>();
        currentBillingManagerName = getClass().getSimpleName();
    }

    /***
     * Finds product with the specified SKU and returns if it is consumable.
     *
     * @param sku sku to check
     * @return true if consumable, false otherwise.
     */
    protected boolean isSkuConsumable(String sku) {
        // Relies on the subclass lookup. An unknown SKU gives null, which is logged as an error
        // and treated as not consumable.
        IProductDetails details = this.getProductDetails(sku);
        if (details != null) {
            return (details.getProductType() != StorekitProductType.CONSUMABLE) ? false : true;
        }
        this.logError(String.format("isSkuConsumable. The productId (%s) is not present in the loadedProducts list.", sku));
        return false;
    }

    @Nullable
    abstract public IProductDetails getProductDetails(String sku);

    @Override
    public void initialize(Map<String, StorekitProductType> catalog, Map<String, StorekitProductType> catalogSubscriptions) {
        this.gameProducts = catalog;
        this.gameSubscriptions = catalogSubscriptions;
    }

    @Override
    public void setReceiptValidation(boolean receiptValidation) {
        this.receiptValidation = receiptValidation;
    }

    @Override
    public boolean isSubscribed(String product) {
      // A key mapped to null reads the same as a missing key, so both give false.
      return subscriptionsReceipts.get(product) != null;
    }

    @Override
    @Nullable
    public IPurchaseInfo getPurchaseInfo(String productId) {
      return purchaseReceipts.get(productId);
    }

    @Override
    @Nullable
    public IPurchaseInfo getSubscriptionPurchaseInfo(String productId) {
      return subscriptionsReceipts.get(productId);
    }
    protected void reportBillingError(int errorCode, String productId) {
        reportBillingError(errorCode, productId, "", null);
    }

    protected void reportBillingError(int errorCode, String productId, @Nullable Throwable error) {
        reportBillingError(errorCode, productId, "", error);
    }

    /**
     * The shorter overloads land here, with an empty debug message and, where omitted, a null
     * error. All values are set on the probe before the handler call, and both happen inside the
     * same named probe context.
     */
    protected void reportBillingError(int errorCode, String productId, String debugMessage, @Nullable Throwable error) {
        probe.enterContext("reportBillingError", () -> {
            probe.set("errorCode", errorCode);
            probe.set("sku", productId);
            probe.set("error", error);
            probe.set("debugMessage", debugMessage);

            if (eventHandler != null) {
                eventHandler.onBillingError(errorCode, productId, debugMessage, error);
            }
        });
    }

    protected void reportConsumeError(int errorCode, String sku, String token) {
        reportConsumeError(errorCode, sku, token, "", null);
    }

    protected void reportConsumeError(int errorCode, String sku, String token, @Nullable Throwable error) {
        reportConsumeError(errorCode, sku, token, "", error);
    }

    /**
     * Same flow as billing errors, but the purchase token is also recorded and passed to
     * onConsumeError, so the handler can tell which purchase failed to consume.
     */
    protected void reportConsumeError(int errorCode, String sku, String token, String debugMessage, @Nullable Throwable error) {
        probe.enterContext("reportConsumeError", () -> {
            probe.set("errorCode", errorCode);
            probe.set("sku", sku);
            probe.set("token", token);
            probe.set("error", error);
            probe.set("debugMessage", debugMessage);

            if (eventHandler != null) {
                eventHandler.onConsumeError(errorCode, sku, token, debugMessage, error);
            }
        });
    }

    protected void reportInitializeError(int errorCode, @Nullable Throwable error) {
        reportInitializeError(errorCode, "", error);
    }

    /**
     * Initialization failures carry no product id. Only the code, message and error are recorded
     * and forwarded to onBillingInitializeFail.
     */
    protected void reportInitializeError(int errorCode, String debugMessage, @Nullable Throwable error) {
        probe.enterContext("reportInitializeError", () -> {
            probe.set("errorCode", errorCode);
            probe.set("error", error);
            probe.set("debugMessage", debugMessage);

            if (eventHandler != null) {
                eventHandler.onBillingInitializeFail(errorCode, debugMessage, error);
            }
        });
    }

    protected void logDebug(String message) {
        pluginLog(LogSeverity.DEBUG, message);
    }

    protected void logInfo(String message) {
        pluginLog(LogSeverity.INFO, message);
    }

    protected void logWarning(String message) {
        pluginLog(LogSeverity.WARN, message);
    }

    protected void logError(String message) {
        pluginLog(LogSeverity.ERROR, message);
    }

    private void pluginLog(LogSeverity severity, String message) {
        // For example, a subclass named StoreBilling that logs "connected" emits "[StoreBilling]
        // connected" at the chosen severity.
        PluginLog log = new PluginLog(severity, String.format(LOG_FORMAT, currentBillingManagerName, message));
        pluginContext.log(log);
    }

    protected Context getContext() {
        return applicationContext;
    }

    protected Activity getActivity() {
        return applicationActivity;
    }
}
