/*
 * Delivers one init failure to the app's listener as the runnable that AdQualityCore posts to the
 * main thread; with a null listener it does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class AdQualityCoreInitFailedTask extends SafeRunnable {
   private ISAdQualityInitListener listener;
   private ISAdQualityInitError error;
   private String message;

   AdQualityCoreInitFailedTask(ISAdQualityInitListener listener, ISAdQualityInitError error, String message) {
      super();
      this.listener = listener;
      this.error = error;
      this.message = message;
   }

   @Override
   public final void execute() {
      if (this.listener != null) {
         this.listener.adQualitySdkInitFailed(this.error, this.message);
      }

   }
}
