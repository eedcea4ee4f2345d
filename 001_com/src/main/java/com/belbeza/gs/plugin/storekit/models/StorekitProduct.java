/*
 * Holds a store product's display, price and introductory-offer fields as a JSON-serializable
 * model, filled either from IProductDetails or from a bare product ID. A receipt can be attached
 * at construction or later through setReceipt, which recomputes IsFreeTrial from the receipt's
 * free-trial expiration. The source details object is kept in a transient field for getSkuDetails.
 */
package com.belbeza.gs.plugin.storekit.models;

import com.belbeza.gs.plugin.core.json.JSONSerializable;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;

import org.joda.time.DateTime;

/**
 * Storekit Product Model
 *
 * @exclude
 */
public class StorekitProduct extends JSONSerializable {

    /** Product Title */
    public String Title;

    /** Product Description */
    public String Description;

    /** Product Currency Code Symbol */
    public String Currency;

    /** Product Currency Symbol (e.g. ("$", "€")) */
    public String CurrencySymbol;

    /** Product Country Code */
    public String Country;

    /** Product Price */
    public String Price;

    /** Product Price Value */
    public String PriceValue;

    /** Product Price Value */
    public double PriceDouble;

    /** Product Introductory Price */
    public String IntroductoryPrice;

    /** Product Introductory Price Value */
    public String IntroductoryPriceValue;

    /** Product Introductory Price */
    public double IntroductoryPriceDouble;

    /** Product Introductory Price Duration */
    public long IntroductoryPricePeriod;

    /** Product Introductory Price Cycles */
    public int IntroductoryPriceCycles;

    /** Product Identifier */
    public String ProductId;

    /** Product Type */
    public StorekitProductType Type;

    /** User Identifier */
    public String UserId;

    /**
     * Product Receipt Verification Object
     */
    public StorekitReceipt Receipt;

    public boolean IsFreeTrial;

    /**
     * Product object built from the store product details.
     */
    public StorekitProduct(IProductDetails details) {
        Title = details.getTitle();
        Description = details.getDescription();

        Currency = details.getCurrency();
        CurrencySymbol = details.getCurrencySymbol();
        // Country is the currency code minus its last letter, so "USD" gives "US". A null code, or
        // one that is not exactly three characters long, gives an empty string.
        Country =
                Currency != null && Currency.length() == 3
                        ? Currency.substring(0, Currency.length() - 1)
                        : "";

        Price = details.getPrice();
        PriceValue = details.getPriceValue();
        PriceDouble = details.getPriceDouble();
        IntroductoryPrice = details.getIntroductoryPrice();
        IntroductoryPriceValue = details.getIntroductoryPriceValue();
        IntroductoryPriceDouble = details.getIntroductoryPriceDouble();

        if (details.getIntroductoryPricePeriod() != null) {
            // The period is measured from the current time, so a month-based period converts to a
            // different number of milliseconds depending on when the product is built. With no
            // period, the field stays 0.
            IntroductoryPricePeriod =
                    details.getIntroductoryPricePeriod()
                            .toDurationFrom(new DateTime())
                            .getMillis();
        }

        IntroductoryPriceCycles = details.getIntroductoryPriceCycles();
        ProductId = details.getProductId();
        Type = details.getProductType();
        UserId = details.getUserId();
        IsFreeTrial = details.isFreeTrial();

        this.details = details;
    }

    /**
     * Only ProductId is set; every other field keeps its default, and getSkuDetails returns null.
     */
    public StorekitProduct(String productId) {
        this.ProductId = productId;
    }

    public StorekitProduct(IProductDetails details, StorekitReceipt rec) {
        this(details);
        setReceipt(rec);
    }

    public void setReceipt(StorekitReceipt rec) {
        this.Receipt = rec;
        // This overrides the IsFreeTrial value copied from the details. A null receipt, or a
        // receipt without data, sets it to false.
        this.IsFreeTrial = isFreeTrialActive();
    }

    public boolean hasValidReceipt() {
        if (Receipt == null) {
            return false;
        }

        return Receipt.getReceiptData() != null;
    }

    private boolean isFreeTrialActive() {
        if (Receipt == null) {
            return false;
        }

        StorekitReceiptData receiptData = Receipt.getReceiptData();
        // The trial counts as active only while the current time is strictly before the stored
        // free-trial expiration in milliseconds.
        return receiptData != null
                && new DateTime().getMillis() < receiptData.subscriptionFreeTrialExpirationDate;
    }

    /**
     * It is transient, so serialization that honours the modifier leaves the details object out.
     */
    private transient IProductDetails details;

    public IProductDetails getSkuDetails() {
        return details;
    }
}
