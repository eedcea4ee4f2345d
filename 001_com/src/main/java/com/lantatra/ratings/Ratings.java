/*
 * Decides when to ask the user to rate the app and handles the answer, as an extension context
 * whose registered functions are callable from the host runtime. Counters live in the
 * "<package>.appirater" preferences: launches (reset when the version code changes), significant
 * events, first launch time and the time "remind me later" was pressed. Two flags in the same file
 * end prompting for good. initContext counts the first launch, _onActivate counts each return from
 * the background and evaluates, and userDidSignificantEvent counts and evaluates. evaluate
 * compares the counters with the RT* properties and opens PopupActivity, and onActivityResult
 * stores the answer.
 */
package com.lantatra.ratings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.mivofen.ane.Context;
import com.mivofen.ane.Extension;

@SuppressLint("UseValueOf")
public class Ratings extends Context {

    /**
     * The %APP_NAME% placeholder is replaced by the app label in showRateDialog.
     */
    private final String DEFAULT_RATE_TEXT = "If you enjoy using %APP_NAME%, please take a moment to rate it. Thanks for your support!";

    /**
     * Starts false, so incrementUseCount, evaluate and showRatePopup all return early until
     * setAppiraterEnabled(true); only test mode in initContext shows the dialog regardless.
     */
    private boolean enabled = false;
    /**
     * Set by _onDeactivate, so that _onActivate counts a launch only after a real trip to the
     * background.
     */
    private boolean onBackground = false;
    private static final String PREF_DONT_SHOW = "dontshow";
    private static final String PREF_RATE_CLICKED = "rateclicked";
    private static final String PREF_LAUNCH_COUNT = "launch_count";
    private static final String PREF_SIG_EVENT = "sig_event";
    private static final String PREF_APP_VERSION_CODE = "versioncode";
    private static final String PREF_DATE_FIRST_LAUNCHED = "date_firstlaunch";
    private static final String PREF_DATE_REMINDER_PRESSED = "date_reminder_pressed";

    /**
     * Request code that onActivityResult matches to recognise the popup's result.
     */
    private static final int POPUP_RESULT = 1;
    private String customRateText;

    private android.content.Context mContext;

    public Ratings() {
        registerFunction("userDidSignificantEvent");
        registerFunction("resetSignificantEvents");
        registerFunction("rateApp");
        registerFunction("rateAppInGame");
        registerFunction("rateAppInStore");
        registerFunction("rateAppWriteReview");
        registerFunction("showRatePopup");
        registerFunction("isAppiraterEnabled");
        registerFunction("setAppiraterEnabled");
        registerFunction("getCustomRateText");
        registerFunction("setCustomRateText");
        registerFunction("_onActivate");
        registerFunction("_onDeactivate");
    }

    @SuppressLint("UseValueOf")
    @Override
    protected void initContext() {
        mContext = getActivity();

        // In test mode the popup is shown at every start even after the user rated or declined,
        // and no counter is changed.
        Boolean testMode = getBooleanProperty("RTTestMode");
        SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName() + ".appirater", 0);
        Boolean dontShow = prefs.getBoolean(PREF_DONT_SHOW, false);
        Boolean rateClicked = prefs.getBoolean(PREF_RATE_CLICKED, false);

        if (!testMode && (dontShow || rateClicked)) { // If user finished in some way can skip the rest of the evaluations... (we'll show on test mode though)
            return;
        }

        if (testMode) {
            Extension.debug("ANE Ratings TEST MODE");
            showRateDialog(mContext);
        } else {
            incrementUseCount();
        }
    }

    private void incrementUseCount() {
        SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName() + ".appirater", 0);

        // Once prompting has ended, or while disabled, the counters stay frozen.
        if (!canShowPopup()) {
            return;
        }

        Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong(PREF_LAUNCH_COUNT, 0);

        // Get date of first launch
        long date_firstLaunch = prefs.getLong(PREF_DATE_FIRST_LAUNCHED, 0);

        // Reset the launch counter when the app version changes, and store the current version code
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            int savedVersionCode = prefs.getInt(PREF_APP_VERSION_CODE, 0);

            // E.g. saved code 3 and installed code 4: launch_count becomes 0 here and 1 below, so
            // the new version starts at one launch; a saved 0 on the first run also takes this
            // branch.
            if (savedVersionCode != versionCode) {
                launch_count = 0;
            }
            editor.putInt(PREF_APP_VERSION_CODE, versionCode);
        } catch(Exception e) {
            Extension.debug("ANE Ratings Exception: %s", e.getMessage());
        }

        launch_count++;
        editor.putLong(PREF_LAUNCH_COUNT, launch_count);
        if (date_firstLaunch == 0) { // First time opening
            // Written only while the stored value is 0 and never reset, including on a version
            // change.
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong(PREF_DATE_FIRST_LAUNCHED, date_firstLaunch);

            Extension.debug("ANE Ratings - setting date firstLaunch: %s", Long.toString(date_firstLaunch));
        }

        // Commit changes
        editor.commit();
    }

    /**
     * Counts only when _onDeactivate came first; the launch at startup is counted by initContext
     * instead.
     */
    public void _onActivate() {
        if (onBackground) {
            onBackground = false;
            incrementUseCount();
            evaluate();
        }
    }

    public void _onDeactivate() {
        onBackground = true;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    public void userDidSignificantEvent() {
        SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName() + ".appirater", 0);

        if (!canShowPopup()) {
            return;
        }

        Editor editor = prefs.edit();

        // Increment significant event counter
        long sig_event = prefs.getLong(PREF_SIG_EVENT, 0);

        sig_event++;
        editor.putLong(PREF_SIG_EVENT, sig_event);

        // NOTE: the significant event counter is not reset on a new app version.

        // Commit changes
        editor.commit();

        // Let's try to evaluate now, in case that we meet criteria.
        evaluate();
    }

    private SharedPreferences getPrefs() {
        return mContext.getSharedPreferences(mContext.getPackageName() + ".appirater", 0);
    }

    /**
     * Shared gate for counting, resetting, evaluating and the manual popup: all require enabled
     * and neither end-of-prompting flag set.
     */
    private boolean canShowPopup() {
        SharedPreferences prefs = getPrefs();
        Boolean dontShow = prefs.getBoolean(PREF_DONT_SHOW, false);
        Boolean rateClicked = prefs.getBoolean(PREF_RATE_CLICKED, false);

        if (!enabled || dontShow || rateClicked) { // Disabled, or the user already finished in some way
            return false;
        }

        return true;
    }

    private boolean hasEvaluationProperty(String key) {
        String p = getProperty(key);
        if (p == null) {
            Extension.warn("Ratings - Missing evaluation property %s", key);
            return false;
        }

        return true;
    }

    /**
     * && short-circuits, so only the first missing property gets a warning.
     */
    private boolean evaluationValuesDefined() {
        return hasEvaluationProperty("RTUsesUntilPrompt") &&
               hasEvaluationProperty("RTDaysUntilPrompt") &&
               hasEvaluationProperty("RTSigEventsUntilPrompt") &&
               hasEvaluationProperty("RTTimeBeforeReminding");
    }

    private void evaluate() {
        if (!canShowPopup() || !evaluationValuesDefined()) {
            return;
        }

        SharedPreferences prefs = getPrefs();
        Boolean showPrompt = false;

        // Get info needed to evaluate
        long significant_events_currentCount = prefs.getLong(PREF_SIG_EVENT, 0);
        long launchCount = prefs.getLong(PREF_LAUNCH_COUNT, 0);
        long firstLaunchDate = prefs.getLong(PREF_DATE_FIRST_LAUNCHED, 0);
        long date_reminder_pressed = prefs.getLong(PREF_DATE_REMINDER_PRESSED, 0);

        // get load configuration
        int usesUntilPrompt = Integer.parseInt(getProperty("RTUsesUntilPrompt"));
        int daysUntilPrompt = Integer.parseInt(getProperty("RTDaysUntilPrompt"));
        int significantEventsUntilPrompt = Integer.parseInt(getProperty("RTSigEventsUntilPrompt"));
        int daysBeforeReminding = Integer.parseInt(getProperty("RTTimeBeforeReminding"));

        // All three conditions must hold; e.g. with RTUsesUntilPrompt 5, RTSigEventsUntilPrompt 0
        // and RTDaysUntilPrompt 3, the fifth launch prompts only if at least 259,200,000 ms have
        // passed since the first launch.
        if (significant_events_currentCount >= significantEventsUntilPrompt && launchCount >= usesUntilPrompt) {
            // A firstLaunchDate of 0, which is what is read before any launch has been counted,
            // makes this time check pass at once.
            if (System.currentTimeMillis() >= firstLaunchDate + daysUntilPrompt * 24 * 60 * 60 * 1000L) {
                // Without an earlier "later" answer the checks above suffice; otherwise
                // RTTimeBeforeReminding days must also have passed since it was pressed.
                if (date_reminder_pressed == 0) {
                    showPrompt = true;
                } else {
                    if (System.currentTimeMillis() >= date_reminder_pressed + daysBeforeReminding * 24 * 60 * 60 * 1000L)
                        showPrompt = true;
                }
            }
        }

        if (showPrompt) {
            showRateDialog(mContext);
        }
    }

    /**
     * As with counting, the reset is skipped once prompting has ended or while disabled.
     */
    public void resetSignificantEvents() {
        SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName() + ".appirater", 0);

        if (!canShowPopup()) {
            return;
        }

        Editor editor = prefs.edit();
        long sig_event = 0;
        editor.putLong(PREF_SIG_EVENT, sig_event);
        editor.commit();
    }

    /**
     * Without RTMarketURL nothing happens; the rated flag is committed just before the store page
     * intent is started.
     */
    public void rateApp() {
        String marketUrl = getProperty("RTMarketURL");
        if (marketUrl != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName() + ".appirater", 0);
            Editor editor = prefs.edit();
            editor.putBoolean(PREF_RATE_CLICKED, true);
            editor.commit();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
            mContext.startActivity(intent);
        }
    }

    /**
     * Runs in two steps: requestReviewFlow obtains a ReviewInfo, then launchReviewFlow shows the
     * in-app review with it, and a failure at either step is logged through
     * reportRateAppInGameError. No preference is written here.
     */
    public void rateAppInGame() {
        ReviewManager manager = ReviewManagerFactory.create(getActivity());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();

                    Task<Void> flow = manager.launchReviewFlow(Ratings.this.getActivity(), reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (flow.isSuccessful()) {
                                Extension.debug("rateAppInGame finished");
                            } else {
                                reportRateAppInGameError(task);
                            }
                        }
                    });

                } else {
                    reportRateAppInGameError(task);
                }
            }
        });
    }

    private void reportRateAppInGameError(Task task) {
        Extension.warn(task.getException(), "rateAppInGame failed");
    }

    public void rateAppInStore() {
        rateApp();
    }

    public void rateAppWriteReview() {
        rateApp();
    }

    public boolean isAppiraterEnabled() {
        return enabled;
    }

    /**
     * Enabling triggers an immediate evaluation, so a prompt that is already due appears without
     * waiting for the next launch or event.
     */
    public void setAppiraterEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.enabled) {
            evaluate();
        }
    }

    public String getCustomRateText() {
        return customRateText;
    }

    /**
     * A null or empty text makes showRateDialog fall back to RTRateText or the default.
     */
    public void setCustomRateText(String customRateText) {
        this.customRateText = customRateText;
    }

    /**
     * Skips the counters and thresholds but still respects enabled and the stored end-of-prompting
     * flags.
     */
    public void showRatePopup() {
        if (canShowPopup()) {
            showRateDialog(mContext);
        }
    }

    @SuppressLint("NewApi")
    private String getApplicationName() {
        ApplicationInfo applicationInfo = mContext.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // labelRes is 0 when the app label is not a string resource; the label is then loaded as given.
        return stringId == 0 ? applicationInfo.loadLabel(mContext.getPackageManager()).toString() : mContext.getString(stringId);
    }

    private void showRateDialog(android.content.Context context) {
        Extension.debug("ANE Ratings - Show rate Dialog");

        String appName = getApplicationName();

        String rateText;

        // Order of preference: non-empty custom text, then the RTRateText property, then
        // DEFAULT_RATE_TEXT.
        if (customRateText != null && !customRateText.isEmpty()) {
            rateText = customRateText;
        } else {
            rateText = (getProperty("RTRateText") != null)
                    ? getProperty("RTRateText")
                    : DEFAULT_RATE_TEXT;
        }

        // E.g. an app labelled "Puzzle" with the default text yields "If you enjoy using Puzzle,
        // please take a moment to rate it. Thanks for your support!".
        rateText = rateText.replaceAll("%APP_NAME%", appName);

        Intent popupIntent = new Intent(context, PopupActivity.class);
        popupIntent.putExtra("title", appName);
        popupIntent.putExtra("message", rateText);

        // The result returns with request code POPUP_RESULT, which onActivityResult checks.
        getActivity().startActivityForResult(popupIntent, POPUP_RESULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results leave the preferences untouched.
        if (requestCode == POPUP_RESULT && resultCode == Activity.RESULT_OK) {
            SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName() + ".appirater", 0);
            Editor editor = prefs.edit();

            // A missing answer extra defaults to 0, which is handled as "later".
            switch (data.getIntExtra("answer", 0)) {
                case PopupActivity.POPUP_RESULT_ACCEPTED:
                    editor.putBoolean(PREF_RATE_CLICKED, true);
                    // The app is marked as rated before the in-app review outcome is known, so
                    // prompting ends even if the review flow fails.
                    rateAppInGame();
                    dispatchStatusEventAsync("kEventDidOptToRate", "RATE_STATUS");
                    break;
                case PopupActivity.POPUP_RESULT_DECLINED:
                    editor.putBoolean(PREF_DONT_SHOW, true);
                    dispatchStatusEventAsync("kEventDidDeclineToRate", "RATE_STATUS");
                    break;
                case PopupActivity.POPUP_RESULT_LATER:
                    // This time feeds the RTTimeBeforeReminding check in evaluate.
                    editor.putLong(PREF_DATE_REMINDER_PRESSED, System.currentTimeMillis());
                    dispatchStatusEventAsync("kEventDidOptToRemindLater", "RATE_STATUS");
                    break;
            }

            // One commit persists whichever flag or time the chosen case set.
            editor.commit();
        }
    }
}
