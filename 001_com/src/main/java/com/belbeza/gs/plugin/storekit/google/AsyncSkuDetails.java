/*
 * Holds one batch of SKU ids with their type, plus a link to a following batch, so batches form a
 * singly linked chain. A null next marks the end of the chain. setNext returns the same object, so
 * links can be attached inside one expression.
 */
package com.belbeza.gs.plugin.storekit.google;

import java.util.List;

public class AsyncSkuDetails {
    private List<String> skus;
    private String type;
    private AsyncSkuDetails next;

    public AsyncSkuDetails(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public AsyncSkuDetails(List<String> skus, String type, AsyncSkuDetails next) {
        this.skus = skus;
        this.type = type;
        this.next = next;
    }

    public AsyncSkuDetails setNext(AsyncSkuDetails next) {
        this.next = next;
        return this;
    }

    public List<String> getSkus() {
        return skus;
    }

    public String getType() {
        return type;
    }

    public AsyncSkuDetails getNext() {
        return next;
    }
}
