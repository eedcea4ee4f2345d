package jp.maio.sdk.android;

/**
 * Stand-in for the Maio ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class AdFullscreenActivity extends android.app.Activity {
}
