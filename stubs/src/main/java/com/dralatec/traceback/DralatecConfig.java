// Stand-in for the crash-report SDK's configuration (see DralatecTraceback): the values its builder is given.
package com.dralatec.traceback;

public final class DralatecConfig {
    private final boolean testMode;
    private final String userId;
    private final boolean validateVersions;

    private DralatecConfig(Builder builder) {
        testMode = builder.testMode;
        userId = builder.userId;
        validateVersions = builder.validateVersions;
    }

    boolean isTestMode() {
        return testMode;
    }

    String getUserId() {
        return userId;
    }

    boolean isValidateVersions() {
        return validateVersions;
    }

    public static class Builder {
        private boolean testMode;
        private String userId;
        private boolean validateVersions;

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setValidateVersions(boolean validateVersions) {
            this.validateVersions = validateVersions;
            return this;
        }

        public DralatecConfig build() {
            return new DralatecConfig(this);
        }
    }
}
