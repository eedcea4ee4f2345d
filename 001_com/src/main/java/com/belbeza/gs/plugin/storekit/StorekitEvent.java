/*
 * Holds the JSON payload attached to storekit plugin events. It carries a single product, a
 * product array, a failure reason or a subscription flag, plus a timestamp taken from
 * AnalyticsProbe.currentTime when the event is built.
 */
package com.belbeza.gs.plugin.storekit;

import com.belbeza.gs.plugin.core.json.JSONSerializable;
import com.belbeza.gs.plugin.storekit.models.StorekitFailure;
import com.belbeza.gs.plugin.storekit.models.StorekitProduct;

public class StorekitEvent extends JSONSerializable {

    public final StorekitProduct StorekitProduct;
    public final StorekitProduct[] StorekitProducts;
    public final StorekitFailure FailureReason;
    public final boolean SubscriptionActive;
    public final double ts;

    /**
     * Every other constructor delegates here, leaving the fields it does not use as null or false,
     * so only the fields set for one event type are meaningful.
     */
    public StorekitEvent(StorekitProduct product, StorekitProduct[] products, StorekitFailure failure, boolean active) {
        this.ts = AnalyticsProbe.currentTime();
        this.StorekitProduct = product;
        this.StorekitProducts = products;
        this.FailureReason = failure;
        this.SubscriptionActive = active;
    }

    public StorekitEvent(StorekitProduct product) {
        this(product, null, null, false);
    }

    public StorekitEvent(StorekitProduct[] products) {
        this(null, products, null, false);
    }

    public StorekitEvent(StorekitProduct product, StorekitFailure failure) {
        this(product, null, failure, false);
    }

    public StorekitEvent(StorekitFailure failure) {
        this(null, null, failure, false);
    }

    public StorekitEvent(StorekitProduct product, boolean subscriptionActive) {
        this(product, null, null, subscriptionActive);
    }
}
