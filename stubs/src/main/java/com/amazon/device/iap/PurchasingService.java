/* Stand-in for Amazon In-App Purchasing (com.amazon.device.iap): only the members this project calls. */
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A store that takes no payment: it sells from the catalogue its user hands in to the one local
 * user and owns nothing, so a purchase never becomes paid. Answers come on the main looper.
 */
public class PurchasingService {

    private static final Map<String, Product> catalogue = new HashMap<>();
    static final List<Receipt> owned = new ArrayList<>();
    static PurchasingListener listener;
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** Products this store sells. */
    public static synchronized void setCatalogue(List<Product> products) {
        catalogue.clear();
        for (Product product : products) {
            catalogue.put(product.getSku(), product);
        }
    }

    /**
     * The context is ignored.
     */
    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    /**
     * Gives a fixed local user id instead of asking the Appstore.
     */
    public static void getUserData() {
        UserData user = new UserData("local-user", Locale.getDefault().getCountry());
        answer(l -> l.onUserDataResponse(new UserDataResponse(UserDataResponse.RequestStatus.SUCCESSFUL, user)));
    }

    public static synchronized void getProductData(Set<String> skus) {
        Map<String, Product> found = new HashMap<>();
        Set<String> unavailable = new HashSet<>();
        for (String sku : skus) {
            if (catalogue.containsKey(sku)) found.put(sku, catalogue.get(sku));
            else unavailable.add(sku);
        }
        answer(l -> l.onProductDataResponse(new ProductDataResponse(ProductDataResponse.RequestStatus.SUCCESSFUL, found, unavailable)));
    }

    /**
     * The reset flag is ignored; every owned receipt comes back each time.
     */
    public static synchronized void getPurchaseUpdates(boolean reset) {
        List<Receipt> receipts = new ArrayList<>(owned);
        answer(l -> l.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, receipts)));
    }

    /**
     * Opens no purchase flow: a catalogued SKU fails, an unknown one is INVALID_SKU, the receipt
     * is always null.
     */
    public static synchronized void purchase(String sku) {
        PurchaseResponse.RequestStatus status = catalogue.containsKey(sku)
                ? PurchaseResponse.RequestStatus.FAILED : PurchaseResponse.RequestStatus.INVALID_SKU;
        answer(l -> l.onPurchaseResponse(new PurchaseResponse(status, null)));
    }

    /** A fulfilled consumable leaves the owned receipts. */
    public static synchronized void notifyFulfillment(String receiptId, FulfillmentResult result) {
        owned.removeIf(r -> r.getReceiptId().equals(receiptId)
                && r.getProductType() == ProductType.CONSUMABLE && result == FulfillmentResult.FULFILLED);
    }

    private static void answer(java.util.function.Consumer<PurchasingListener> call) {
        PurchasingListener target = listener;
        main.post(() -> call.accept(target));
    }
}
