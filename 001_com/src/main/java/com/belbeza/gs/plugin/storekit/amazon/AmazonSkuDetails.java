/*
 * Adapts Amazon in-app product data to the plugin's common ISkuDetails view. The constructor
 * parses the raw price once into a Price and a double, derives the currency code from the buyer's
 * country, and stores everything in fields. The getters return those stored values. The
 * introductory-price, trial and subscription-period getters return fixed empty values, because
 * Amazon supplies none of them. getProductType translates Amazon's product type into the plugin's
 * enum.
 */
package com.belbeza.gs.plugin.storekit.amazon;

import com.amazon.device.iap.model.ProductType;
import com.belbeza.gs.plugin.storekit.billing.ISkuDetails;
import com.belbeza.gs.plugin.storekit.billing.Price;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.Currency;
import java.util.Locale;

import org.joda.time.Period;

public class AmazonSkuDetails implements ISkuDetails {

    public String productId;
    public String title;
    public String description;
    public String currency;
    public Price price;
    public ProductType productType;
    private final Double priceDouble;
    private final String userId;

    public AmazonSkuDetails(String productId, String title, String description, String userPurchaseCountryCode, String userId, String rawPrice, ProductType productType) {
        this.price = new Price(rawPrice);
        // Parsing here means a price value that is not a plain number makes construction throw
        // NumberFormatException.
        this.priceDouble = Double.parseDouble(price.getValue());
        if (userPurchaseCountryCode == null || userPurchaseCountryCode.isEmpty()) {
            // With no purchase country, the device's default locale decides the currency.
            userPurchaseCountryCode = Locale.getDefault().getCountry(); // If the country code is missing try to get it with the Locale
        }
        this.productId = productId;
        this.title = title;
        this.description = description;
        // The locale holds only a country, so the currency follows the country rather than the
        // price text: "US" gives "USD" and "JP" gives "JPY". An empty or unrecognised country
        // makes Currency.getInstance throw IllegalArgumentException.
        this.currency = Currency.getInstance(new Locale("", userPurchaseCountryCode)).getCurrencyCode();
        this.productType = productType;
        this.userId = userId;
    }

    @Override
    public String getJSON() {
        // Amazon data is not kept as raw JSON, so callers get null here.
        return null;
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
        return priceDouble;
    }

    @Override
    public String getIntroductoryPrice() {
        return null;
    }

    @Override
    public String getIntroductoryPriceValue() {
        return null;
    }

    @Override
    public double getIntroductoryPriceDouble() {
        // A negative number, which no real price can be, stands for "no introductory price".
        return -1;
    }

    @Override
    public boolean isFreeTrial() {
        return false;
    }

    @Override
    public boolean hasIntroductoryPeriod() {
        return false;
    }

    @Override
    public Period getSubscriptionPeriod() {
        return null;
    }

    @Override
    public Period getSubscriptionFreeTrialPeriod() {
        return null;
    }

    @Override
    public Period getIntroductoryPricePeriod() {
        return null;
    }

    @Override
    public int getIntroductoryPriceCycles() {
        return 0;
    }

    @Override
    public StorekitProductType getProductType() {
        // Amazon's ENTITLED becomes NON_CONSUMABLE. Any other Amazon type reaches default and
        // throws. A null productType throws NullPointerException at the switch itself.
        switch (this.productType) {
            case CONSUMABLE:
                return StorekitProductType.CONSUMABLE;
            case ENTITLED:
                return StorekitProductType.NON_CONSUMABLE;
            case SUBSCRIPTION:
                return StorekitProductType.SUBSCRIPTION;
            default:
                throw new IllegalArgumentException("Illegal product type: " + this.productType.name());
        }
    }

    @Override
    public String getUserId() {
        return userId;
    }
}
