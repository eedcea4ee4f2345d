/*
 * Opens one FAQ section, passing its integer id to the SDK as a string. Config editing is
 * inherited from FAQWindow, so contact-us stays off unless a conversation window is attached.
 */
package com.belbeza.helpshift.lib.windows;

import com.helpshift.support.Support;
import com.belbeza.helpshift.lib.Helpshift;

public class FAQSectionWindow extends FAQWindow {
  int faqSectionId;

  public FAQSectionWindow(Helpshift helpshift, int faqSectionId) {
    super(helpshift);
    this.faqSectionId = faqSectionId;
  }

  @Override
  protected void innerShow() {
    Support.showFAQSection(this.helpshift.getActivity(), String.valueOf(this.faqSectionId), this.generateAPIConfig(this.helpshift.getSDKConfig()));
  }
}
