/* Stand-in for Amazon In-App Purchasing (com.amazon.device.iap): only the members this project calls. */
package com.amazon.device.iap.model;

import java.util.List;

public class PurchaseUpdatesResponse {
    private final RequestStatus requestStatus;
    private final List<Receipt> receipts;

    public PurchaseUpdatesResponse(RequestStatus requestStatus, List<Receipt> receipts) {
        this.requestStatus = requestStatus;
        this.receipts = receipts;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public List<Receipt> getReceipts() {
        return receipts;
    }

    public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }
}
