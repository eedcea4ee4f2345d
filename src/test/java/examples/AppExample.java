/*
 * Runs the ad-quality SDK's start-up inside a Robolectric activity and reports what its listeners
 * receive. Building HostActivity with setup() runs its onCreate, which assembles the config from
 * system properties and calls initialize. The test then keeps draining the main looper until
 * -Dwait has passed on the wall clock. After that it can send one custom segment and drain once
 * more. The static counter links the two halves: the four listener methods raise it, and run reads
 * it at the end to report whether anything arrived.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Start of the ad-quality SDK. Does an app's part and no more: an Activity calls IronSourceAdQuality's
 * initialize with the app key of -DappKey and a config built from -DuserId, -DlogLevel, -DtestMode,
 * -DinitSource, -Dcoppa, -DdeviceIdType and -DmetaData ("k=v,k2=v2"); with -Dsegment=name it then sends a user
 * segment. It prints what the init and ad listeners receive within -Dwait milliseconds (default 3000).
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    /**
     * Static so that the anonymous listeners built inside the activity and the test method share
     * one counter; run reads it only once the wait loop and the optional segment are done.
     */
    static int received;

    public static class HostActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // valueOf is case-sensitive, so -DlogLevel=info or an unknown -DdeviceIdType throws
            // IllegalArgumentException inside onCreate and setup() fails; initSource is passed
            // even when unset, as null.
            ISAdQualityConfig.Builder builder = new ISAdQualityConfig.Builder()
                    .setLogLevel(ISAdQualityLogLevel.valueOf(System.getProperty("logLevel", "INFO")))
                    .setTestMode(Boolean.parseBoolean(System.getProperty("testMode", "false")))
                    .setInitializationSource(System.getProperty("initSource"))
                    .setCoppa(Boolean.parseBoolean(System.getProperty("coppa", "false")))
                    .setDeviceIdType(ISAdQualityDeviceIdType.valueOf(System.getProperty("deviceIdType", "NONE")))
                    .setAdQualityInitListener(new ISAdQualityInitListener() {
                        @Override
                        public void adQualitySdkInitSuccess() {
                            received++;
                            System.out.println("init listener: adQualitySdkInitSuccess()");
                        }

                        @Override
                        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                            received++;
                            System.out.println("init listener: adQualitySdkInitFailed(" + error + ", " + message + ")");
                        }
                    })
                    .setAdQualityAdListener(new ISAdQualityAdListener() {
                        @Override
                        public void adDisplayed(String adId, ISAdQualityAdType adType) {
                            received++;
                            System.out.println("ad listener: adDisplayed(" + adId + ", " + adType + ")");
                        }

                        @Override
                        public void adClosed(String adId, ISAdQualityAdType adType) {
                            received++;
                            System.out.println("ad listener: adClosed(" + adId + ", " + adType + ")");
                        }
                    });
            // Unlike initSource, the user id is set only when the property exists.
            if (System.getProperty("userId") != null) {
                builder.setUserId(System.getProperty("userId"));
            }
            // Each pair is split at its first '=', so "a=1,b=x=y" sets a to 1 and b to "x=y"; the
            // default "" splits to a single empty piece with no '=', so no meta-data is set.
            for (String pair : System.getProperty("metaData", "").split(",")) {
                if (pair.contains("=")) {
                    builder.setMetaData(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
            String appKey = System.getProperty("appKey", "demoAppKey");
            System.out.println("app: initialize(" + appKey + ") with SDK " + IronSourceAdQuality.getSDKVersion());
            // This runs during setup() in run, before the wait loop starts, so the loop below is
            // what gives queued main-looper work its chance to run.
            IronSourceAdQuality.getInstance().initialize(this, appKey, builder.build());
        }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        long wait = Long.parseLong(System.getProperty("wait", "3000"));
        // Each round idles the main looper before sleeping 50 ms, so the default of 3000 ms gives
        // about 60 chances for callbacks posted there to be delivered.
        for (long end = System.currentTimeMillis() + wait; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (System.getProperty("segment") != null) {
            System.out.println("app: sendCustomSegment(" + System.getProperty("segment") + ")");
            IronSourceAdQuality.getInstance().sendCustomSegment(new ISAdQualitySegment.Builder().setSegmentName(System.getProperty("segment")).build());
            // One extra idle so that main-looper work posted by sendCustomSegment runs before the
            // counter is checked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // All four listener methods raise the counter, so an adDisplayed alone also avoids this
        // message.
        if (received == 0) {
            System.out.println("app: the listeners received nothing (the SDK's start-up stopped before it could tell them)");
        }
        System.out.println("app: " + activity.getClass().getSimpleName() + " done after " + wait + " ms");
    }
}
