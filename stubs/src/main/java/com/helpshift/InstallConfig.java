// Stand-in for the Helpshift SDK's install settings (outside SDK that can't be had here).
package com.helpshift;

/**
 * The builder copies four flags into the config, each false unless set; nothing shown reads them.
 */
public final class InstallConfig {
    final boolean enableLogging, enableInboxPolling, enableInAppNotification, enableDefaultFallbackLanguage;

    private InstallConfig(Builder b) {
        enableLogging = b.enableLogging;
        enableInboxPolling = b.enableInboxPolling;
        enableInAppNotification = b.enableInAppNotification;
        enableDefaultFallbackLanguage = b.enableDefaultFallbackLanguage;
    }

    public static class Builder {
        private boolean enableLogging, enableInboxPolling, enableInAppNotification, enableDefaultFallbackLanguage;

        public Builder setEnableLogging(boolean v) { enableLogging = v; return this; }
        public Builder setEnableInboxPolling(boolean v) { enableInboxPolling = v; return this; }
        public Builder setEnableInAppNotification(boolean v) { enableInAppNotification = v; return this; }
        public Builder setEnableDefaultFallbackLanguage(boolean v) { enableDefaultFallbackLanguage = v; return this; }
        public InstallConfig build() { return new InstallConfig(this); }
    }
}
