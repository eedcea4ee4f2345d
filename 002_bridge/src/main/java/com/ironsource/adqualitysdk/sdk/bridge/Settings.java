package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app gave at start-up (app key, start-up source, COPPA, device id type, meta data) and the user's
 * ids; copied into the DeviceInfo that events are built from.
 */
public final class Settings {
    private String appKey;
    private String initSource;
    private boolean coppa;
    private ISAdQualityDeviceIdType deviceIdType;
    private Map<String, String> metaData = new HashMap<>();
    private boolean sdkUserId;
    private String userId;
    private String token;

    public final String getAppKey() {
        return appKey;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final void setInitSource(String initSource) {
        this.initSource = initSource;
    }

    public final void setCoppa(boolean coppa) {
        this.coppa = coppa;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public final void setMetaData(Map<String, String> metaData) {
        this.metaData = metaData;
    }

    // The app gave no user id: the SDK's own id stands for the user.
    public final void requestUserId() {
        this.sdkUserId = true;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    /** The DeviceInfo that the events of this session are built from. */
    final DeviceInfo toDeviceInfo() {
        DeviceInfo info = new DeviceInfo();
        info.setUserId(userId);
        info.setToken(token);
        info.setDeviceIdType(deviceIdType);
        info.setExtras(metaData);
        info.setLabel(initSource);
        info.setPaid(coppa);
        if (sdkUserId) {
            info.markFlagged();
        }
        return info;
    }
}
