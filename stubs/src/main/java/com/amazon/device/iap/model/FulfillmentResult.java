/* Stand-in for Amazon In-App Purchasing (com.amazon.device.iap): only the members this project calls. */
package com.amazon.device.iap.model;

public enum FulfillmentResult {
    FULFILLED,
    UNAVAILABLE
}
