/*
 * Holds four install-time switches and copies them into a Helpshift InstallConfig through its
 * builder. Logging, inbox polling and in-app notifications start as false, the Java default for
 * boolean fields. The default fallback language starts as true.
 */
package com.belbeza.helpshift.lib.configs;

import com.helpshift.InstallConfig;

public class InitConfig {
  private boolean enableLogging;
  private boolean enableInboxPolling;
  private boolean enableInAppNotifications;
  /**
   * The only switch that starts enabled, so it has to be turned off explicitly.
   */
  private boolean enableDefaultFallbackLanguage = true;

  public boolean isEnableLogging() {
    return enableLogging;
  }

  public void setEnableLogging(boolean enableLogging) {
    this.enableLogging = enableLogging;
  }

  public boolean isEnableInboxPolling() {
    return enableInboxPolling;
  }

  public void setEnableInboxPolling(boolean enableInboxPolling) {
    this.enableInboxPolling = enableInboxPolling;
  }

  public boolean isEnableInAppNotifications() {
    return enableInAppNotifications;
  }

  public void setEnableInAppNotifications(boolean enableInAppNotifications) {
    this.enableInAppNotifications = enableInAppNotifications;
  }

  public boolean isEnableDefaultFallbackLanguage() {
    return enableDefaultFallbackLanguage;
  }

  public void setEnableDefaultFallbackLanguage(boolean enableDefaultFallbackLanguage) {
    this.enableDefaultFallbackLanguage = enableDefaultFallbackLanguage;
  }

  /**
   * Builds a new InstallConfig on each call, so setter changes affect only configs generated
   * afterwards.
   */
  public InstallConfig generateConfig() {
    InstallConfig.Builder builder = new InstallConfig.Builder();

    builder.setEnableLogging(this.enableLogging);
    builder.setEnableInboxPolling(this.enableInboxPolling);
    builder.setEnableInAppNotification(this.enableInAppNotifications);
    builder.setEnableDefaultFallbackLanguage(this.enableDefaultFallbackLanguage);

    return builder.build();
  }
}
