/*
 * Opens the FAQ list with contact-us turned off, unless a ConversationWindow is attached. An
 * attached window writes its contact-us behaviour, tags, metadata, issue fields and prefill text
 * into the same builder. The section and single-FAQ windows inherit this editing and change only
 * the screen they open.
 */
package com.belbeza.helpshift.lib.windows;

import com.helpshift.support.ApiConfig;
import com.helpshift.support.Support;
import com.belbeza.helpshift.lib.Helpshift;

public class FAQWindow extends Window {
  private ConversationWindow conversationWindow;

  public FAQWindow(Helpshift helpshift) {
    this.helpshift = helpshift;
  }

  public void setConversationWindow(ConversationWindow conversationWindow) {
    this.conversationWindow = conversationWindow;
  }

  @Override
  protected void innerShow() {
    Support.showFAQs(this.helpshift.getActivity(), this.generateAPIConfig(this.helpshift.getSDKConfig()));
  }

  /* Protected */

  @Override
  protected void editConfigBuilder(ApiConfig.Builder builder) {
    // NEVER is set first so that an attached conversation window's setEnableContactUs, applied
    // next, takes precedence.
    builder.setEnableContactUs(Support.EnableContactUs.NEVER);

    if (this.conversationWindow != null)
      this.conversationWindow.editConfigBuilder(builder);
  }
}
