/*
 * Carries one Amazon purchase as store-independent purchase info. It is built either from stored
 * JSON plus a signature, or from an Amazon receipt, in which case the receipt id fills the order
 * id, the token and the signature. The getters only return the public fields.
 */
package com.belbeza.gs.plugin.storekit.amazon;

import com.amazon.device.iap.model.Receipt;
import com.google.gson.Gson;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;
import com.belbeza.gs.plugin.storekit.google.GooglePurchaseState;
import com.belbeza.gs.plugin.storekit.models.StorekitReceiptData;

import java.util.Date;

public class AmazonPurchaseInfo implements IPurchaseInfo {
	private static final Gson gson = new Gson();

	public String responseData;
	public String signature;
	public String orderId;
	public String productId;
	public String purchaseToken;
	public StorekitReceiptData purchaseData;

	public AmazonPurchaseInfo(final String responseData, final String signature) {
		this.responseData = responseData;
		this.signature = signature;
		// Only responseData, signature and purchaseData are set here; orderId, productId and
		// purchaseToken stay null unless assigned later.
		this.purchaseData = gson.fromJson(responseData, StorekitReceiptData.class);
	}

	/**
	 * Amazon has no fields, so we must create them from the Amazon purchase object
	 */
	public AmazonPurchaseInfo(final Receipt receipt) {
		final Date date = receipt.getCancelDate();
		// A receipt without a cancel date records 0.
		final long cancelledDate = date != null ? date.getTime() : 0;
		final AmazonPurchaseData purchaseData = new AmazonPurchaseData(
				receipt.getReceiptId(),
				receipt.getSku(),
				receipt.getProductType().name(),
				receipt.getPurchaseDate().getTime(),
				cancelledDate
		);

		this.orderId = receipt.getReceiptId();
		this.productId = receipt.getSku();
		// The receipt id is the token that consumePurchase later passes to notifyFulfillment.
		this.purchaseToken = orderId;

		this.purchaseData = new StorekitReceiptData();
		this.purchaseData.purchaseTime = receipt.getPurchaseDate().getTime();
		this.purchaseData.purchaseToken = this.purchaseToken;
		// The receipt data always carries Google's PURCHASED state, whatever the receipt's cancel
		// status.
		this.purchaseData.purchaseState = GooglePurchaseState.PURCHASED.getValue();

		// purchaseData here is the local AmazonPurchaseData, which shadows the field, so the JSON
		// is built from the receipt id, SKU, type name, purchase time and cancel time rather than
		// from the StorekitReceiptData above.
		this.responseData = gson.toJson(purchaseData);

		this.signature = receipt.getReceiptId();
	}

	@Override
	public String getResponseData() {
		return responseData;
	}

	@Override
	public String getSignature() {
		return signature;
	}

	@Override
	public String getOrderId() {
		return orderId;
	}

	@Override
	public String getProductId() {
		return productId;
	}

	@Override
	public String getPurchaseToken() {
		return purchaseToken;
	}

	@Override
	public StorekitReceiptData getPurchaseData() {
		return purchaseData;
	}
}
