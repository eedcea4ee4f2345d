package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductType;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The host's part for the billing plug-in: the app's manifest meta-data given by -Dmeta (a JSON
 * object, e.g. {"SKProvider":"AMAZON"}), and the catalogue that the store stand-ins sell, given by
 * -Dcatalogue: a JSON array of {"id", "type" (consumable, nonconsumable or subscription), "price"
 * (e.g. "$0.99"), "title", "description", "currency" (default USD)}.
 */
public class Stores {
	public static void setUp() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// The bundle held by the package info is changed in place, so later meta-data lookups
		// through the package manager see these keys.
		final Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
		final JSONObject given = new JSONObject(System.getProperty("meta", "{}"));
		for (final Iterator<String> keys = given.keys(); keys.hasNext();) {
			final String key = keys.next();
			meta.putString(key, given.getString(key));
		}
		final JSONArray catalogue = new JSONArray(System.getProperty("catalogue", "[]"));
		final List<SkuDetails> google = new ArrayList<SkuDetails>();
		final List<Product> amazon = new ArrayList<Product>();
		for (int i = 0; i < catalogue.length(); i++) {
			final JSONObject item = catalogue.getJSONObject(i);
			// The type is lower-cased, so "Subscription" matches; anything other than subscription
			// or consumable becomes INAPP for Google and ENTITLED for Amazon.
			final String type = item.getString("type").toLowerCase();
			final String price = item.getString("price");
			final JSONObject sku = new JSONObject().put("productId", item.getString("id"))
					.put("type", type.equals("subscription") ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
					.put("title", item.optString("title")).put("description", item.optString("description")).put("price", price)
					.put("price_amount_micros", Math.round(Double.parseDouble(price.replaceAll("[^\\d.]", "")) * 1e6))
					.put("price_currency_code", item.optString("currency", "USD"))
					.put("subscriptionPeriod", type.equals("subscription") ? "P1M" : "");
			google.add(new SkuDetails(sku.toString()));
			amazon.add(new Product(item.getString("id"), type.equals("subscription") ? ProductType.SUBSCRIPTION
					: type.equals("consumable") ? ProductType.CONSUMABLE : ProductType.ENTITLED,
					item.optString("title"), item.optString("description"), price));
		}
		BillingClient.setCatalogue(google);
		PurchasingService.setCatalogue(amazon);
	}
}
