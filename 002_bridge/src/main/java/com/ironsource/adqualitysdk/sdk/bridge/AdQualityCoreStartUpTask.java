/*
 * Runs the SDK's start-up off the main thread, filling AdQualityCore step by step. It copies the
 * app's start options into the settings, builds the loaders and the background store, and starts
 * the configuration load with a callback that reports a timeout or a missing network. It queues
 * the token and the app start on AdQualityConfig, so that they run once the configuration is
 * ready. It then builds the activity tracker, wires the store, the ad registry and the app's
 * listeners to the core, and starts the session and the lifecycle services. Any Throwable ends the
 * start-up and is reported as EXCEPTION_ON_INIT.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

final class AdQualityCoreStartUpTask extends SafeRunnable {
   private ISAdQualityConfig config;
   private String appKey;
   private Application application;
   private Activity activity;
   /**
    * Package-visible so that helpers holding this task, such as AdQualityCoreAccessDeniedListener
    * and AdQualityCoreSetTokenTask, reach the core.
    */
   final AdQualityCore core;

   private static char[] decodeTable = new char[0];

   private static int stateIndex = 0;
   private static int flagState = 1;

   AdQualityCoreStartUpTask(AdQualityCore core, ISAdQualityConfig config, String appKey, Application application, Activity activity) {
      super();
      this.core = core;
      this.config = config;
      this.appKey = appKey;
      this.application = application;
      this.activity = activity;
   }

   @Override
   public final void execute() throws UnsupportedEncodingException {
      try {
         // Starts as the app's value and is replaced further down by the background store's value
         // when the app set none.
         String userId = this.config.getUserId();
         AdQualityCore.setLogLevel(this.core, this.config.getLogLevel());
         Logger.debug(decodeString("", true, new int[]{}).intern(), decodeString("", false, new int[]{}).intern() + this.appKey);
         ConfigManager.getInstance(this.application.getApplicationContext()).refresh();
         AdQualityCore.setTestMode(this.core, this.config.isTestMode());
         if (this.config.isTestMode()) {
            Logger.warn(decodeString("", true, new int[]{}).intern(), decodeString("", true, new int[]{}).intern());
         }

         // Probe for an optional class; a missing class is ignored
         try {
            Class.forName(decodeString("", true, new int[]{}).intern());
         } catch (Throwable ignored) {
            ;
         }

         // An activity, when given, is preferred as the context for device extras; otherwise the
         // application is used.
         if (this.activity != null) {
            DeviceExtras.collect(this.activity);
         } else {
            DeviceExtras.collect(this.application);
         }

         // The app key must be stored before the load, because AdQualityConfig.load appends
         // getAppKey() to the config URL.
         AdQualityCore.getSettings(this.core).setAppKey(this.appKey);
         AdQualityCore.getSettings(this.core).setInitSource(this.config.getInitializationSource());
         AdQualityCore.getSettings(this.core).setCoppa(this.config.getCoppa());
         AdQualityCore.getSettings(this.core).setDeviceIdType(this.config.getDeviceIdType());
         AdQualityCore.getSettings(this.core).setMetaData(this.config.getMetaData());
         Context appContext = this.application.getApplicationContext();
         AdQualityCore.initDeviceInfo(this.core, appContext);
         // The loader must exist before the load, which fails at once through onNoNetwork when the
         // loader's app cache is not ready.
         AdQualityCore.setAdUnitLoader(this.core, new AdUnitLoader(appContext));
         AdQualityCore.getConfig(this.core);
         AdQualityCore.setBackgroundStore(this.core, new BackgroundStore(appContext, new StringDecryptor().getPrimaryKey(), new String(new char[]{})));
         // load returns at once. Its callback is called at most once: from the delayed timeout on
         // the main thread, or from the no-network branch on this thread. A successful load calls
         // nothing on the callback.
         AdQualityConfig.getInstance().load(appContext, AdQualityCore.getAdUnitLoader(this.core), AdQualityCore.getConfig(this.core), new AdQualityConfig.DispatchCallback() {
            private AdQualityCoreStartUpTask outer;

            private static char keyD = '\u5aeb';
            private static char keyA = '\u4ce6';
            private static char keyC = '\u0953';
            private static char keyB = '\udd10';

            {
               this.outer = AdQualityCoreStartUpTask.this;
            }

            // Processes the input two chars at a time through 16 rounds keyed by the four static
            // chars, under BlockDecodeState.lock because the position is shared static state. The
            // input length must be even, and only the first length chars are kept.
            private static String decrypt(String encoded, int length) {
               char[] input = encoded != null ? encoded.toCharArray() : null;
               String result;
               synchronized (BlockDecodeState.lock) {
                  char[] output = new char[input.length];
                  BlockDecodeState.index = 0;
                  char[] block = new char[2];
                  while (BlockDecodeState.index < input.length) {
                     block[0] = input[BlockDecodeState.index];
                     block[1] = input[BlockDecodeState.index + 1];
                     int sum = 58224;
                     for (int round = 0; round < 16; round++) {
                        block[1] -= (block[0] + sum) ^ ((block[0] << 4) + keyA) ^ ((block[0] >>> 5) + keyC);
                        block[0] -= (block[1] + sum) ^ ((block[1] << 4) + keyD) ^ ((block[1] >>> 5) + keyB);
                        sum -= 40503;
                     }
                     output[BlockDecodeState.index] = block[0];
                     output[BlockDecodeState.index + 1] = block[1];
                     BlockDecodeState.index += 2;
                  }
                  result = new String(output, 0, length);
               }
               return result;
            }

            @Override
            public final void onTimeout() {
               int counter = 2 % 2;
               counter = flagState;
               counter += 47;
               stateIndex = counter % 128;
               if (counter % 2 != 0) {
                  ;
               }

               // Posted to the app's init listener on the main thread with CONFIG_LOAD_TIMEOUT
               // through reportInitFailure.
               AdQualityCore.reportInitFailure(this.outer.core, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decrypt("", 35 - KeyEvent.keyCodeFromString("")).intern());
               counter = stateIndex;
               counter += 49;
               flagState = counter % 128;
               boolean even;
               if (counter % 2 == 0) {
                  even = true;
               } else {
                  even = false;
               }

               if (even) {
                  int unused = 96 / 0;
               }
            }

            @Override
            public final void onNoNetwork() {
               int counter = 2 % 2;
               counter = stateIndex;
               counter += 41;
               flagState = counter % 128;
               if (counter % 2 == 0) {
                  ;
               }

               // Reached when the loader's app cache is not ready, and reported as
               // NO_NETWORK_CONNECTION in the same way.
               AdQualityCore.reportInitFailure(this.outer.core, ISAdQualityInitError.NO_NETWORK_CONNECTION, decrypt("", 20 - MotionEvent.axisFromString("")).intern());
               counter = stateIndex;
               counter += 79;
               flagState = counter % 128;
               if (counter % 2 == 0) {
                  ;
               }

            }

         }, AdQualityCore.getTimeout(this.core));
         // Shares the same AdUnitLoader and takes its placement id from the SDK config.
         AdQualityCore.setContentLoader(this.core, new AdContentLoader(appContext, AdQualityCore.getAdUnitLoader(this.core), AdQualityCore.getConfig(this.core).getPlacementId()));
         String fetchedId = IdProvider.fetch(appContext);
         // Queued tasks run in the order they were added once the configuration arrives, so the
         // token is set before the AppInfo starts. If the configuration is already loaded, each
         // task runs at once.
         AdQualityConfig.getInstance().schedule(new AdQualityCoreSetTokenTask(this, fetchedId));
         // appInfo is still null here, so a run at this point does nothing; startInit below starts
         // the AppInfo in that case.
         AdQualityConfig.getInstance().schedule(AdQualityCore.getAppInfo(this.core));
         AdQualityCore.initSdkRuntime(this.core, appContext);
         // The tracker learns whether an activity was given, and it gets a listener that disables
         // the whole SDK when the report server refuses the app.
         AdQualityCore.setActivityTracker(this.core, new ActivityTracker(appContext, AdQualityCore.getSettings(this.core), AdQualityCore.getConfig(this.core), this.activity != null, fetchedId, new AdQualityCoreAccessDeniedListener(this)));
         // Without an app-set user id, one is requested, and the background store's current value
         // is used for finishInit.
         if (!this.config.isUserIdSet()) {
            AdQualityCore.getSettings(this.core).requestUserId();
            userId = AdQualityCore.getBackgroundStore(this.core).getUserId();
         }

         // Checked once here: if the SDK is already disabled, the store gets no event receiver and
         // none of its events are broadcast.
         if (this.core.isSdkEnabled()) {
            AdQualityCore.getBackgroundStore(this.core).setEventReceiver(new EventReceiver() {
               private AdQualityCoreStartUpTask outer;

               {
                  this.outer = AdQualityCoreStartUpTask.this;
               }

               @Override
               public void onEventReceived(JSONObject event) {
                  // The context is read when each event arrives; initSdkRuntime has stored the
                  // application context by then.
                  Context context = AdQualityCore.getContext(this.outer.core);
                  String action = StringConstants.BROADCAST_EVENT;
                  Object[] args = new Object[0];
                  BroadcastSender.sendBroadcast(context, action, event, args);
               }
            });
         }

         // When the store completes, onStoreReady passes its event receiver to the tracker, so
         // tracker events reach the broadcast receiver set above.
         AdQualityCore.getBackgroundStore(this.core).setCompletionCallback(new BackgroundStore.CompletionCallback() {
            private AdQualityCoreStartUpTask outer;

            {
               this.outer = AdQualityCoreStartUpTask.this;
            }

            @Override
            public final void onComplete() {
               AdQualityCore.onStoreReady(this.outer.core);
            }
         });
         LoaderRegistry loaderRegistry = new LoaderRegistry();
         // The AppInfo's init listener routes success and failure through the core, which posts
         // them to the app's listener on the main thread.
         AdQualityCore.startInit(this.core, new AppInfo(AdQualityCore.getAppInfo(this.core), AdQualityCore.getBackgroundStore(this.core), fetchedId, loaderRegistry, new ISAdQualityInitListener() {
            private AdQualityCoreStartUpTask outer;

            {
               this.outer = AdQualityCoreStartUpTask.this;
            }

            @Override
            public final void adQualitySdkInitSuccess() {
               AdQualityCore.onInitSuccess(this.outer.core);
            }

            @Override
            public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
               AdQualityCore.reportInitFailure(this.outer.core, error, message);
            }
         }));
         // getAdRegistry creates the registry on its first call, so it must come after
         // setActivityTracker to get the tracker. The app's ad listener is looked up on each
         // event, so one set later takes effect, and with none set the events are dropped.
         AdQualityCore.getAdRegistry(this.core).setListener(new ISAdQualityAdListener() {
            private AdQualityCoreStartUpTask outer;

            {
               this.outer = AdQualityCoreStartUpTask.this;
            }

            @Override
            public final void adDisplayed(String adId, ISAdQualityAdType adType) {
               if (AdQualityCore.getAdListener(this.outer.core) != null) {
                  AdQualityCore.getAdListener(this.outer.core).adDisplayed(adId, adType);
               }

            }

            @Override
            public final void adClosed(String adId, ISAdQualityAdType adType) {
               if (AdQualityCore.getAdListener(this.outer.core) != null) {
                  AdQualityCore.getAdListener(this.outer.core).adClosed(adId, adType);
               }

            }
         });
         AdQualityCore.setAdEventForwarder(this.core, new AdEventForwarder(AdQualityCore.getAdRegistry(this.core)));
         AdQualityCore.setSegmentReporter(this.core, new SegmentReporter(AdQualityCore.getActivityTracker(this.core)));
         Logger.info(decodeString("", true, new int[]{}).intern(), decodeString("", true, new int[]{}).intern() + AdQualityCore.getConfig(this.core).getSdkVersion());
         Context targetContext = this.activity != null ? this.activity : appContext;
         // An activity, when given, again takes precedence over the application context for the
         // device extras.
         AdQualityCore.finishInit(this.core, targetContext, userId);
         AdQualityCore.attachContext(this.core, appContext);
         // The session starts by flushing the tracker; then the lifecycle, frame and touch
         // watchers are attached to the application.
         AdQualityCore.startSession(this.core);
         AdQualityCore.startServices(this.core);
      } catch (Throwable error) {
         String message = decodeString("", true, new int[]{}).intern();
         ErrorReporter.report(decodeString("", true, new int[]{}).intern(), message, error, true, false, true);
         AdQualityCore.reportInitFailure(this.core, ISAdQualityInitError.EXCEPTION_ON_INIT, message);
      }
   }

   /**
    * Builds a string from decodeTable, with params giving offset, length, shift and rotation in
    * that order. The chars at offset are copied, then optionally passed through a bit-driven step,
    * rotated left by rotation, reversed when asked, and lowered by shift. For example, rotation 2
    * turns the five chars abcde into cdeab. BitDecoderState.lock guards the shared static index.
    */
   private static String decodeString(String encoded, boolean reverse, int[] params) throws UnsupportedEncodingException {
      byte[] bits = encoded != null ? encoded.getBytes("") : null;
      String result;
      synchronized (BitDecoderState.lock) {
         int offset = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] table = decodeTable;
         char[] chars = new char[length];
         System.arraycopy(table, offset, chars, 0, length);
         if (bits != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            BitDecoderState.index = 0;
            while (BitDecoderState.index < length) {
               // Each char is doubled, a 1 bit adds one, and the previous output char is
               // subtracted, so every output depends on all the outputs before it.
               if (bits[BitDecoderState.index] == 1) {
                  decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) + 1 - previous);
               } else {
                  decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) - previous);
               }
               previous = decoded[BitDecoderState.index];
               ++BitDecoderState.index;
            }
            chars = decoded;
         }

         if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
         }

         if (reverse) {
            char[] reversed = new char[length];
            BitDecoderState.index = 0;
            while (BitDecoderState.index < length) {
               reversed[BitDecoderState.index] = chars[length - BitDecoderState.index - 1];
               ++BitDecoderState.index;
            }
            chars = reversed;
         }

         if (shift > 0) {
            BitDecoderState.index = 0;
            while (BitDecoderState.index < length) {
               chars[BitDecoderState.index] = (char) (chars[BitDecoderState.index] - params[2]);
               ++BitDecoderState.index;
            }
         }

         result = new String(chars);
      }
      return result;
   }

}
