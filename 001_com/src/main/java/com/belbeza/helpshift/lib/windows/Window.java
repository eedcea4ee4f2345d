/*
 * Base class for the Helpshift screens. show opens a screen only when a Helpshift instance is
 * attached and initialized, and otherwise writes a debug log. generateAPIConfig builds from the
 * shared SDKConfig and supplies an edit handler that calls the subclass's editConfigBuilder, so
 * subclass settings are applied last.
 */
package com.belbeza.helpshift.lib.windows;

import com.helpshift.support.ApiConfig;
import com.belbeza.helpshift.lib.Helpshift;
import com.belbeza.helpshift.lib.configs.SDKConfig;
import com.belbeza.helpshift.lib.configs.SDKConfigEditHandler;

public abstract class Window {
  protected Helpshift helpshift;

  public void show() {
    // Requires a Helpshift reference assigned by the subclass constructor; the else branch also
    // needs createLogger to have run.
    if (this.helpshift != null && this.helpshift.initialized())
      this.innerShow();
    else
      Helpshift.getLogger().debug("Helpshift has not been initialized");
  }

  /* Protected */

  protected ApiConfig generateAPIConfig(SDKConfig config) {
    // The anonymous handler forwards to the overridable editConfigBuilder, which links SDKConfig's
    // builder step to the subclass.
    return config.generateConfig(new SDKConfigEditHandler() {
      @Override
      public void edit(ApiConfig.Builder builder) {
        Window.this.editConfigBuilder(builder);
      }
    });
  }

  /**
   * The default adds nothing, leaving only SDKConfig's flags.
   */
  protected void editConfigBuilder(ApiConfig.Builder builder) {}

  protected abstract void innerShow();
}
