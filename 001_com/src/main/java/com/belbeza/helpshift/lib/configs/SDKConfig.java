/*
 * Holds the privacy and conversation-info flags that every window shares and turns them into an
 * ApiConfig. generateConfig applies these two flags first and then lets the handler edit the
 * builder, so a window's edits can override them.
 */
package com.belbeza.helpshift.lib.configs;

import com.helpshift.support.ApiConfig;

public class SDKConfig {
  private boolean enableFullPrivacy;
  private boolean showConversationInfoScreen;

  public boolean isFullPrivacyEnabled() {
    return this.enableFullPrivacy;
  }

  public void enableFullPrivacy(boolean enable) {
    this.enableFullPrivacy = enable;
  }

  public boolean isShowConversationInfoScreen() {
    return showConversationInfoScreen;
  }

  public void setShowConversationInfoScreen(boolean showConversationInfoScreen) {
    this.showConversationInfoScreen = showConversationInfoScreen;
  }

  public ApiConfig generateConfig(SDKConfigEditHandler handler) {
    ApiConfig.Builder builder = new ApiConfig.Builder();
    builder.setEnableFullPrivacy(this.enableFullPrivacy);
    builder.setShowConversationInfoScreen(this.showConversationInfoScreen);
    // The handler must not be null and is called once, after the shared flags are set and before
    // build.
    handler.edit(builder);
    return builder.build();
  }
}
