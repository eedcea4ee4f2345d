package com.belbeza.gs.plugin.storekit.billing;

/**
 * Result codes passed to the handler's error callbacks. Values -3 to 8 use the same numbers as
 * BillingResponseCode in the Google Play Billing library, so keep them equal to those when
 * editing.
 */
public class BillingCodes {

    /**
     * Success
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * User pressed back or canceled a dialog
     */
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    /**
     * Store service is unavailable
     */
    public static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;
    /**
     * Billing API version is not supported for the type requested
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    /**
     * Requested product is not available for purchase
     */
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    /**
     * Invalid arguments provided to the API. This error can also indicate that the application
     * was not correctly signed or properly set up for in-app billing in Google Play, or does not
     * have the necessary permissions in its manifest
     */
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    /**
     * Fatal error during the API action
     */
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    /**
     * Failure to purchase since item is already owned
     */
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    /**
     * Failure to consume since item is not owned
     */
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    /**
     * Service timeout
     */
    public static final int BILLING_RESPONSE_RESULT_SERVICE_TIMEOUT = -3;
    /**
     * The requested feature is not supported by the Play Store on the current device
     */
    public static final int BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED = -2;
    /**
     * Play Store service is not connected now - potentially transient state
     */
    public static final int BILLING_RESPONSE_RESULT_SERVICE_DISCONNECTED = -1;

    /**
     * Plugin codes start at 100, so they never overlap the store codes above, which range from -3
     * to 8. The 110 to 121 block is declared out of order; for example 112 is declared last. Check
     * every value before adding a code.
     */
    public static final int BILLING_ERROR_FAILED_LOAD_PURCHASES = 100;
    /**
     * Deprecated codes keep their numbers reserved. Reusing 101, 103, 104, 105 or 111 would make
     * old and new meanings share one value.
     */
    @Deprecated
    public static final int BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE = 101;
    public static final int BILLING_ERROR_INVALID_SIGNATURE = 102;
    @Deprecated
    public static final int BILLING_ERROR_LOST_CONTEXT = 103;
    @Deprecated
    public static final int BILLING_ERROR_INVALID_MERCHANT_ID = 104;
    @Deprecated
    public static final int BILLING_ERROR_INVALID_DEVELOPER_PAYLOAD = 105;
    /** Code representing an error in consumption. Check error for more info */
    @Deprecated
    public static final int BILLING_ERROR_CONSUME_FAILED = 111;
    /** Code representing other type of error */
    public static final int BILLING_ERROR_OTHER_ERROR = 110;
    /** Code representing error when Binding to the in-app billing APIs fail */
    public static final int BILLING_ERROR_BIND_STORE_FAILED = 113;
    /** Code representing error when Receipt is null */
    public static final int BILLING_ERROR_RECEIPT_NULL = 114;
    /** Code representing error when User is trying to buy a subscription product and it is not supported on his device */
    public static final int BILLING_ERROR_PRODUCT_NOT_SUPPORTED = 115;
    /** Code representing error when the Result of buying a product is null */
    public static final int BILLING_ERROR_RESULT_NULL = 116;
    /** Code representing error when billing store is not initialized and Loaded products are null */
    public static final int BILLING_ERROR_NOT_INITIALIZED = 117;
    /** Code representing error when Product Id is not a valid formatted string */
    public static final int BILLING_ERROR_INVALID_PRODUCT_ID = 118;
    /** Code representing error when Product Token is not a valid formatted string */
    public static final int BILLING_ERROR_INVALID_TOKEN = 119;
    /** Code representing error when trying to buy a product that is not found in billing store */
    public static final int BILLING_ERROR_PRODUCT_NOT_FOUND = 120;
    /** Code representing error when product is not initialized in billing store */
    public static final int BILLING_ERROR_PRODUCT_IS_EMPTY = 121;
    /** Code representing error when executing getSkuDetails fail  */
    public static final int BILLING_ERROR_SKUDETAILS_FAILED = 112;
}
