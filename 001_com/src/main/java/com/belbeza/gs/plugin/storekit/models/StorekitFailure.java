package com.belbeza.gs.plugin.storekit.models;

/**
 * Reason of a failed initialization, purchase or consumption, sent as FailureReason.
 */
public enum StorekitFailure {
    Unknown,
    UserCancelled,
    ProductUnavailable,
    PurchasingUnavailable,
    NetworkError,
    ExistingPurchasePending,
    SignatureInvalid,
    LoginError
}
