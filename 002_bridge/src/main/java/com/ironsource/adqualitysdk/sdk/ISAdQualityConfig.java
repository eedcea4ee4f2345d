/*
 * Holds the settings that initialize reads, built through the nested Builder. The builder starts
 * with INFO logging and device id type NONE, and leaves everything else unset. Each setter records
 * one value and returns the builder for chaining. build copies the builder's fields into a new
 * config. IronSourceAdQuality.initialize passes the two listeners from here to the core before
 * starting it.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * What an app hands to initialize: user id, log level, test mode, start-up source, COPPA, device id type,
 * meta data, and the listeners.
 */
public final class ISAdQualityConfig {
    private final String userId;
    /**
     * Tells an explicit null userId apart from one that was never given. Only setUserId sets it.
     */
    private final boolean userIdSet;
    private final ISAdQualityLogLevel logLevel;
    private final boolean testMode;
    private final String initializationSource;
    private final boolean coppa;
    private final ISAdQualityDeviceIdType deviceIdType;
    private final Map<String, String> metaData;
    private final ISAdQualityInitListener initListener;
    private final ISAdQualityAdListener adListener;

    private ISAdQualityConfig(Builder builder) {
        this.userId = builder.userId;
        this.userIdSet = builder.userIdSet;
        this.logLevel = builder.logLevel;
        this.testMode = builder.testMode;
        this.initializationSource = builder.initializationSource;
        this.coppa = builder.coppa;
        this.deviceIdType = builder.deviceIdType;
        // Shares the builder's map rather than copying it, so a later setMetaData on the same
        // builder also shows here.
        this.metaData = builder.metaData;
        this.initListener = builder.initListener;
        this.adListener = builder.adListener;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isUserIdSet() {
        return userIdSet;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getInitializationSource() {
        return initializationSource;
    }

    /**
     * Returns false unless setCoppa(true) was called on the builder.
     */
    public boolean getCoppa() {
        return coppa;
    }

    public ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public ISAdQualityInitListener getAdQualityInitListener() {
        return initListener;
    }

    public ISAdQualityAdListener getAdQualityAdListener() {
        return adListener;
    }

    public static final class Builder {
        private String userId;
        private boolean userIdSet;
        /**
         * Used when setLogLevel is never called.
         */
        private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
        private boolean testMode;
        private String initializationSource;
        private boolean coppa;
        /**
         * Used when setDeviceIdType is never called.
         */
        private ISAdQualityDeviceIdType deviceIdType = ISAdQualityDeviceIdType.NONE;
        private final Map<String, String> metaData = new HashMap<>();
        private ISAdQualityInitListener initListener;
        private ISAdQualityAdListener adListener;

        public Builder setUserId(String userId) {
            this.userId = userId;
            // Set even when userId is null, so isUserIdSet reports that the call happened, not
            // that a value exists.
            this.userIdSet = true;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setInitializationSource(String source) {
            this.initializationSource = source;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            this.coppa = coppa;
            return this;
        }

        public Builder setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
            this.deviceIdType = deviceIdType;
            return this;
        }

        /**
         * Adds or replaces one entry. A repeated key keeps its last value.
         */
        public Builder setMetaData(String key, String value) {
            metaData.put(key, value);
            return this;
        }

        public Builder setAdQualityInitListener(ISAdQualityInitListener listener) {
            this.initListener = listener;
            return this;
        }

        public Builder setAdQualityAdListener(ISAdQualityAdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * Each call makes a new config, so one builder can produce several. All of them share the
         * builder's metadata map.
         */
        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(this);
        }
    }
}
