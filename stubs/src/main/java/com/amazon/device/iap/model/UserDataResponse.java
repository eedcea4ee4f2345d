/* Stand-in for Amazon In-App Purchasing (com.amazon.device.iap): only the members this project calls. */
package com.amazon.device.iap.model;

public class UserDataResponse {
    private final RequestStatus requestStatus;
    private final UserData userData;

    public UserDataResponse(RequestStatus requestStatus, UserData userData) {
        this.requestStatus = requestStatus;
        this.userData = userData;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public UserData getUserData() {
        return userData;
    }

    public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }
}
