/*
 * Exposes a Storekit provider to an ActionScript native-extension context: the constructor
 * registers the seven function names matching its public methods, initContext builds the provider
 * around this context, and each public method forwards its arguments to that provider. The
 * provider field is only assigned in initContext, so every forwarding method needs it to have run.
 */
package com.belbeza.storekit;

import android.text.TextUtils;
import android.util.Log;

import com.belbeza.gs.plugin.core.flash.FlashPluginContext;
import com.belbeza.gs.plugin.storekit.Storekit;
import com.mivofen.ane.Context;
import com.mivofen.ane.ContextVersion;

public class StoreKit extends Context {
	private static final String LOG_TAG = "gs.StoreKit.ANE";
	private Storekit provider;
	
	public StoreKit() {
		super(ContextVersion.V2);
		registerFunction("init");
		registerFunction("purchase");
		registerFunction("consume");
		registerFunction("openStore");
		registerFunction("isSubscriptionActive");
		registerFunction("setReceiptValidation");
		registerFunction("refreshPurchases");
	}
	
	@Override
	protected void initContext() {
		provider = new Storekit(new FlashPluginContext(this));
	}
	public void init(String[] productIds, boolean enableReceiptValidation) {
		Log.i(LOG_TAG, "Initializing StoreKit wrapper.");
		// Product ids are joined into one comma-separated string, e.g. {"gold","gems"} becomes
		// "gold,gems"; the identity and provider values come from the SKIdentity and SKProvider
		// properties.
		provider.initialize(TextUtils.join(",", productIds), getRequiredProperty("SKIdentity"), null, getRequiredProperty("SKProvider"));
		provider.setReceiptValidation(enableReceiptValidation);
	}
	
	public void purchase(String productId, int quantity) {
		provider.purchase(productId, quantity);
	}
	
	public void consume(String productId, String ediblePart) {
		provider.consume(productId, ediblePart);
	}
	
	public void openStore(String productId) {
		provider.openStore(productId);
	}
	
	public void isSubscriptionActive(String productId) {
		provider.isSubscriptionActive(productId);
	}
	
	public void setReceiptValidation(boolean enable) {
		provider.setReceiptValidation(enable);
	}
	
	public void refreshPurchases() {
		provider.refreshPurchases();
	}
}
