package com.amazon.device.iap;

import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.Receipt;

import java.util.Collections;

/** Test-only: owns and pays purchases in the Amazon IAP stand-in, which never does so itself. */
public class TestStore {

    public static void reset() {
        PurchasingService.owned.clear();
        PurchasingService.setCatalogue(Collections.emptyList());
    }

    /** The store answers a purchase with this paid receipt. */
    public static void pay(Receipt receipt) {
        PurchasingService.owned.add(receipt);
        PurchasingListener listener = PurchasingService.listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResponse(
                new PurchaseResponse(PurchaseResponse.RequestStatus.SUCCESSFUL, receipt)));
    }
}
