/*
 * Defines the string names Storekit uses for PluginEvent types. The host tells success and failure
 * of initialization, purchase, consume, subscription checks and store opening apart by these
 * names.
 */
package com.belbeza.gs.plugin.storekit;

public class StorekitEventType {
    public static final String OnInitializeFail = "OnInitializeFail";
    public static final String OnInitializeSuccess = "OnInitializeSuccess";
    public static final String OnPurchaseSuccess = "OnPurchaseSuccess";
    public static final String OnPurchaseFail = "OnPurchaseFail";
    public static final String OnPendingPurchase = "OnPendingPurchase";
    public static final String OnSubscriptionChecked = "OnSubscriptionChecked";
    public static final String OnOpenStore = "OnOpenStore";
    public static final String OnConsumeSuccess = "OnConsumeSuccess";
    public static final String OnConsumeFail = "OnConsumeFail";
}
