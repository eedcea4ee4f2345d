/*
 * Opens a single FAQ, passing its integer id to the SDK as a string, with FAQWindow's config
 * editing.
 */
package com.belbeza.helpshift.lib.windows;

import com.helpshift.support.Support;
import com.belbeza.helpshift.lib.Helpshift;

public class SingleFAQWindow extends FAQWindow {
  private int faqId;

  public SingleFAQWindow(Helpshift helpshift, int faqId) {
    super(helpshift);
    this.faqId = faqId;
  }

  @Override
  protected void innerShow() {
    Support.showSingleFAQ(this.helpshift.getActivity(), String.valueOf(this.faqId), this.generateAPIConfig(this.helpshift.getSDKConfig()));
  }
}
