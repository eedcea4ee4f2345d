/*
 * Carries a user segment from the app to the SDK, built through the nested Builder with chained
 * setters. build wraps the builder's current values in a new segment.
 * IronSourceAdQuality.sendCustomSegment hands the segment to the core's segment reporter. isPaying
 * has three states: null when never set, otherwise an AtomicBoolean holding the value.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A user segment that the app sends; unset numbers are -1 (the creation date 0), unset texts null.
 */
public final class ISAdQualitySegment {
    private final String name;
    private final int age;
    private final String gender;
    private final int level;
    /**
     * Null means the paying state was never given. A plain boolean could not tell that apart from
     * false.
     */
    private final AtomicBoolean isPaying;
    private final double inAppPurchasesTotal;
    private final long userCreationDate;
    /**
     * This is the builder's map itself, so a setCustomData on the same builder after build also
     * changes this segment.
     */
    private final Map<String, String> customData;

    private ISAdQualitySegment(Builder builder) {
        this.name = builder.name;
        this.age = builder.age;
        this.gender = builder.gender;
        this.level = builder.level;
        this.isPaying = builder.isPaying;
        this.inAppPurchasesTotal = builder.inAppPurchasesTotal;
        this.userCreationDate = builder.userCreationDate;
        this.customData = builder.customData;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public AtomicBoolean getIsPaying() {
        return isPaying;
    }

    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public static final class Builder {
        private String name;
        private int age = -1;
        private String gender;
        private int level = -1;
        private AtomicBoolean isPaying;
        /**
         * -1 marks an unset total, so a real total of 0 stays distinguishable from one that was
         * never given.
         */
        private double inAppPurchasesTotal = -1;
        /**
         * Stays 0 when never set, and getUserCreationDate then returns 0.
         */
        private long userCreationDate;
        private final Map<String, String> customData = new HashMap<>();

        public Builder setSegmentName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setIsPaying(boolean isPaying) {
            // Wrapping the value moves the field from null to set. Calling again replaces the
            // earlier wrapper.
            this.isPaying = new AtomicBoolean(isPaying);
            return this;
        }

        public Builder setInAppPurchasesTotal(double total) {
            this.inAppPurchasesTotal = total;
            return this;
        }

        public Builder setUserCreationDate(long date) {
            this.userCreationDate = date;
            return this;
        }

        /**
         * Adds or overwrites one key. A repeated key keeps its last value.
         */
        public Builder setCustomData(String key, String value) {
            customData.put(key, value);
            return this;
        }

        public ISAdQualitySegment build() {
            return new ISAdQualitySegment(this);
        }
    }
}
