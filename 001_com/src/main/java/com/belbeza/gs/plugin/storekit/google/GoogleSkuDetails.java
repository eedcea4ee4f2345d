/*
 * Wraps a Google Play Billing SkuDetails as ISkuDetails by copying every value once into final
 * fields, so later reads never touch the SkuDetails. Prices are held twice: as a Price built from
 * the formatted text, and as a double derived from micros. Periods stay ISO 8601 strings and are
 * parsed into Joda Periods only when requested. The trial and introductory flags come from whether
 * their period strings are empty, and the period getters check those flags so empty strings are
 * never parsed. The original JSON is kept for getJSON.
 */
package com.belbeza.gs.plugin.storekit.google;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.belbeza.gs.plugin.storekit.billing.ISkuDetails;
import com.belbeza.gs.plugin.storekit.billing.Price;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import org.joda.time.Period;

public class GoogleSkuDetails implements ISkuDetails {

    public final String title;
    public final String description;
    public final String productId;
    /**
     * The product type comes from the caller, not from the SkuDetails.
     */
    public final StorekitProductType type;
    public final String currency;
    public final Price price;
    public final Double priceValue;
    /**
     * Raw price in micros, millionths of the currency unit.
     */
    public final long priceLong;
    public final String subscriptionPeriod;
    public final String subscriptionFreeTrialPeriod;
    public final Price introductoryPrice;
    public final double introductoryPriceValue;
    public final long introductoryPriceLong;
    public final String introductoryPricePeriod;
    public final boolean haveTrialPeriod;
    public final boolean haveIntroductoryPeriod;
    public final int introductoryPriceCycles;
    public final String sourceJson;

    public GoogleSkuDetails(SkuDetails skudetail, StorekitProductType type) {
        this.sourceJson = skudetail.getOriginalJson();
        this.productId = skudetail.getSku();
        this.title = skudetail.getTitle();
        this.description = skudetail.getDescription();
        this.type = type;
        this.currency = skudetail.getPriceCurrencyCode();
        this.price = new Price(skudetail.getPrice());
        this.priceLong = skudetail.getPriceAmountMicros();
        // Micros to currency units: 1990000 micros / 1e6 = 1.99.
        this.priceValue = ((double)this.priceLong)/1E6D;

        this.subscriptionPeriod = skudetail.getSubscriptionPeriod();
        this.subscriptionFreeTrialPeriod = skudetail.getFreeTrialPeriod();
        // TextUtils.isEmpty treats null and "" the same, so both mean no trial.
        this.haveTrialPeriod = !TextUtils.isEmpty(subscriptionFreeTrialPeriod); // have a trial period if not empty!

        this.introductoryPriceLong = skudetail.getIntroductoryPriceAmountMicros(); // returned in micros
        // Converted the same way as the main price: 4990000 micros becomes 4.99.
        this.introductoryPriceValue = ((double)this.introductoryPriceLong)/1E6D;
        // Built even when there is no introductory offer; hasIntroductoryPeriod tells callers
        // whether it applies.
        this.introductoryPrice = new Price(skudetail.getIntroductoryPrice());
        this.introductoryPricePeriod = skudetail.getIntroductoryPricePeriod();
        this.haveIntroductoryPeriod = !TextUtils.isEmpty(introductoryPricePeriod);

        this.introductoryPriceCycles = skudetail.getIntroductoryPriceCycles();
    }

    @Override
    public String getJSON() {
        return sourceJson;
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
        // Comes from the formatted price text through Price, while getPriceDouble comes from
        // micros, so the two values have different sources.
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
        // Products that are not subscriptions have no period, so they get null instead of a parse
        // error. "P1M" parses to one month.
        if (subscriptionPeriod == null || subscriptionPeriod.isEmpty()) return null;
        return Period.parse(subscriptionPeriod);
    }

    @Override
    public Period getSubscriptionFreeTrialPeriod() {
        // haveTrialPeriod was set only for a non-empty string, so Period.parse never sees empty
        // input here. "P7D" parses to seven days.
        if (!isFreeTrial()) return null;
        return Period.parse(subscriptionFreeTrialPeriod);
    }

    @Override
    public Period getIntroductoryPricePeriod() {
        if (!hasIntroductoryPeriod()) return null;
        // Guarded by the same kind of flag as the trial period, so an absent introductory period
        // returns null.
        return Period.parse(introductoryPricePeriod);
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
        // Google product data carries no user id, so this is always null.
        return null;
    }

}
