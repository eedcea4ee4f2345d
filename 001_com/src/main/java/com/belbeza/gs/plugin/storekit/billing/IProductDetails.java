package com.belbeza.gs.plugin.storekit.billing;

import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import org.joda.time.Period;

/**
 * Store-neutral product details of the Amazon and Google managers. Getters return null, -1, 0 or
 * false where a store gives no value.
 */
public interface IProductDetails {

    String getProductId();
    String getTitle();
    String getDescription();
    String getCurrency();
    String getCurrencySymbol();
    String getPrice();
    String getPriceValue();
    double getPriceDouble();
    String getUserId();
    String getIntroductoryPrice();
    String getIntroductoryPriceValue();
    double getIntroductoryPriceDouble();

    boolean isFreeTrial();
    boolean hasIntroductoryPeriod();

    Period getSubscriptionPeriod();
    Period getSubscriptionFreeTrialPeriod();
    Period getIntroductoryPricePeriod();
    int getIntroductoryPriceCycles();
    StorekitProductType getProductType();
}
