/* Stand-in for Google Play Billing (com.android.billingclient.api): only the members this project calls. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product of the catalogue, read from Play's product JSON ("productId", "type", "title",
 * "description", "price", "price_amount_micros", "price_currency_code", "subscriptionPeriod",
 * "freeTrialPeriod", "introductoryPrice", "introductoryPriceAmountMicros",
 * "introductoryPricePeriod", "introductoryPriceCycles").
 */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    /**
     * Unlike Play Billing, which throws when the SKU or type is empty, this accepts any JSON
     * object; a missing type reads as inapp.
     */
    public SkuDetails(String jsonSkuDetails) throws JSONException {
        originalJson = jsonSkuDetails;
        json = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type", BillingClient.ProductType.INAPP);
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }

    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }

    public String getIntroductoryPrice() {
        return json.optString("introductoryPrice");
    }

    public long getIntroductoryPriceAmountMicros() {
        return json.optLong("introductoryPriceAmountMicros");
    }

    public String getIntroductoryPricePeriod() {
        return json.optString("introductoryPricePeriod");
    }

    public int getIntroductoryPriceCycles() {
        return json.optInt("introductoryPriceCycles");
    }
}
