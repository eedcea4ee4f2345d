/*
 * Holds one Amazon product as store-independent product details, built from a product-data
 * response. The constructor parses the price, derives the currency from the marketplace country
 * and maps the product type, and any parse failure throws out of the constructor. Every
 * introductory, trial and subscription getter returns a fixed false, zero, null or -1 value.
 */
package com.belbeza.gs.plugin.storekit.amazon;

import android.text.TextUtils;

import com.amazon.device.iap.model.ProductType;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;
import com.belbeza.gs.plugin.storekit.billing.Price;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.Currency;
import java.util.Locale;

import org.joda.time.Period;

public class AmazonProductDetails implements IProductDetails {
    public final String productId;
    public final String title;
    public final String description;
    public final String currency;
    public final Price price;
    private final Double priceDouble;
    public final StorekitProductType type;
    private final String userId;

    public AmazonProductDetails(final String productId, final String title, final String description, final String marketPlaceId, final String userId, final String price, final ProductType type) {
        this.price = new Price(price);
        // The value passes through Price.replaceComma before Double.parseDouble; a value
        // parseDouble rejects throws NumberFormatException, which the product-data callback
        // catches and logs.
        this.priceDouble = Double.parseDouble(Price.replaceComma(this.price.getValue()));

        // A country-only locale, using the marketplace code when it is present and otherwise the
        // device's default country.
        final Locale locale = new Locale("",  TextUtils.isEmpty(marketPlaceId) ? Locale.getDefault().getCountry() : marketPlaceId);

        this.productId = productId;
        this.title = title;
        this.description = description;
        // Currency.getInstance throws IllegalArgumentException for a country with no known
        // currency, such as an empty or unrecognised code.
        this.currency = Currency.getInstance(locale).getCurrencyCode();
        this.userId = userId;
        // Mapped by ordinal, so the result depends on the order of constants in Amazon's
        // ProductType matching what StorekitProductType.valueOf expects.
        this.type = StorekitProductType.valueOf(type.ordinal());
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
    public StorekitProductType getProductType() {
        return this.type;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public boolean isFreeTrial() {
        return false;
    }

    @Override
    public Period getSubscriptionFreeTrialPeriod() {
        return null;
    }

    @Override
    public boolean hasIntroductoryPeriod() {
        return false;
    }

    @Override
    public String getIntroductoryPrice() {
        return null;
    }

    @Override
    public int getIntroductoryPriceCycles() {
        return 0;
    }

    @Override
    public String getIntroductoryPriceValue() {
        return null;
    }

    @Override
    public double getIntroductoryPriceDouble() {
        // -1.0 signals that there is no introductory price, while the matching string getters
        // return null.
        return -1.0d;
    }

    @Override
    public Period getIntroductoryPricePeriod() {
        return null;
    }

    @Override
    public Period getSubscriptionPeriod() {
        return null;
    }
}
