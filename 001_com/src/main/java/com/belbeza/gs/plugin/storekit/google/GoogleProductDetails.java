/*
 * Adapts a billing-library SkuDetails to IProductDetails by copying its fields once in the
 * constructor. Prices are kept both as formatted strings wrapped in Price and as doubles converted
 * from micros. Period strings are parsed into Joda Period objects on each getter call, and the
 * getters return null when the stored string is empty.
 */
package com.belbeza.gs.plugin.storekit.google;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;
import com.belbeza.gs.plugin.storekit.billing.Price;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import org.joda.time.Period;

public class GoogleProductDetails implements IProductDetails {
    private final SkuDetails googleSkuDetails;
    private final String productId;
    private final String title;
    private final String description;
    private final String currency;
    private final Double priceValue;
    private final Price price;
    private final String subscriptionPeriod;
    private final String subscriptionFreeTrialPeriod;
    private final boolean haveTrialPeriod;
    private final double introductoryPriceValue;
    private final Price introductoryPrice;
    private final String introductoryPricePeriod;
    private final boolean haveIntroductoryPeriod;
    private final int introductoryPriceCycles;
    private final StorekitProductType type;

    /**
     * type is supplied by the caller and is not read from skuDetails, so it may be null when the
     * caller has no mapping for the id.
     */
    public GoogleProductDetails(SkuDetails skuDetails, StorekitProductType type) {
        googleSkuDetails = skuDetails;
        productId = skuDetails.getSku();
        title = skuDetails.getTitle();
        description = skuDetails.getDescription();
        this.type = type;
        currency = skuDetails.getPriceCurrencyCode();
        price = new Price(skuDetails.getPrice());
        // Micros are millionths of the currency unit, so 1990000 micros becomes 1.99.
        priceValue = skuDetails.getPriceAmountMicros() / 1E6;
        subscriptionPeriod = skuDetails.getSubscriptionPeriod();

        subscriptionFreeTrialPeriod = skuDetails.getFreeTrialPeriod();
        // The flag comes from a non-empty trial period string. getSubscriptionFreeTrialPeriod
        // relies on it to return null rather than parse an empty value.
        haveTrialPeriod = !TextUtils.isEmpty(subscriptionFreeTrialPeriod);
        introductoryPriceValue = skuDetails.getIntroductoryPriceAmountMicros() / 1E6;
        introductoryPrice = new Price(skuDetails.getIntroductoryPrice());
        introductoryPricePeriod = skuDetails.getIntroductoryPricePeriod();
        haveIntroductoryPeriod = !TextUtils.isEmpty(introductoryPricePeriod);
        introductoryPriceCycles = skuDetails.getIntroductoryPriceCycles();
    }

    public SkuDetails getGoogleSkuDetails() {
        return googleSkuDetails;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public String getCurrencySymbol() {
        return price.getSymbol();
    }

    @Override
    public String getPrice() {
        return price.toString();
    }

    @Override
    public String getPriceValue() {
        return price.getValue();
    }

    @Override
    public double getPriceDouble() {
        return priceValue;
    }

    @Override
    public String getIntroductoryPrice() {
        return introductoryPrice.toString();
    }

    @Override
    public String getIntroductoryPriceValue() {
        return introductoryPrice.getValue();
    }

    @Override
    public double getIntroductoryPriceDouble() {
        return introductoryPriceValue;
    }

    @Override
    public Period getSubscriptionPeriod() {
        // Returns null for a null or empty period, as for in-app products. Otherwise the ISO 8601
        // string is parsed again on every call.
        return subscriptionPeriod == null || subscriptionPeriod.isEmpty() ? null : Period.parse(subscriptionPeriod);
    }

    @Override
    public Period getSubscriptionFreeTrialPeriod() {
        if (!isFreeTrial()) {
            return null;
        } else {
            return Period.parse(subscriptionFreeTrialPeriod);
        }
    }

    @Override
    public Period getIntroductoryPricePeriod() {
        if (!hasIntroductoryPeriod()) {
            return null;
        } else {
            return Period.parse(introductoryPricePeriod);
        }
    }

    @Override
    public int getIntroductoryPriceCycles() {
        return introductoryPriceCycles;
    }

    @Override
    public boolean isFreeTrial() {
        return haveTrialPeriod;
    }

    @Override
    public boolean hasIntroductoryPeriod() {
        return haveIntroductoryPeriod;
    }

    @Override
    public StorekitProductType getProductType() {
        return type;
    }

    @Override
    public String getUserId() {
        // Product details carry no user, so this always returns null.
        return null;
    }
}
