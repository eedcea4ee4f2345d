/*
 * Exposes Google Play Games operations (sign-in, leaderboards and achievements) as registered
 * extension functions. Each operation starts MainActivity with an Intent whose "method" extra
 * names the operation, plus any arguments. For sign-in, the success and failure callbacks are
 * stored in a map under numeric string keys that travel in the Intent; call or removeCallback
 * later takes them out of the map by key. The latest instance is kept in a static field so that
 * other code can reach it, and the signed-in flag lives in the activity's private preferences.
 */
package com.lantatra.googleservices;

import android.content.Intent;
import android.content.SharedPreferences;

import com.mivofen.ane.Closure;
import com.mivofen.ane.Context;
import com.mivofen.ane.Extension;
import com.mivofen.ane.ResourcesRemapper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class GoogleServices extends Context {
    /**
     * Preference key for the signed-in flag, read by isSignedIn and written by setIsSignedIn.
     */
    private final String IS_SIGNEDIN = "AneGoogleServicesIsSignedIn";
    /**
     * Set by each constructor call, so it always refers to the most recently created instance.
     */
    private static GoogleServices currentInstance;
    /**
     * Pending callbacks, keyed by the IDs sent in the sign-in Intent.
     */
    private Map<String, Closure> callbacks = new HashMap<String, Closure>();
    /**
     * Shared by every callback, so the keys never repeat within an instance; the first key is "1".
     */
    private final AtomicLong nextCallbackId = new AtomicLong();

    /**
     * Registers the eight public operations by name, then makes this the current instance.
     */
    public GoogleServices() {
        registerFunction("signIn");
        registerFunction("signOut");
        registerFunction("submitScore");
        registerFunction("showLeaderboard");
        registerFunction("isSignedIn");
        registerFunction("showAchievements");
        registerFunction("unlockAchievement");
        registerFunction("incrementAchievement");

        currentInstance = this;
    }

    public static GoogleServices getCurrentInstance() {
        return currentInstance;
    }

    @Override
    protected void initContext() {
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    protected ResourcesRemapper getResourcesRemapper() {
        return new GPSResourcesRemapper();
    }

    /**
     * When both callbacks are given, the failure callback gets its key first, for example "1" for
     * failure and "2" for success.
     */
    public void signIn(Closure success, Closure failed) {
        Intent locationIntent = new Intent(getActivity(), MainActivity.class);
        locationIntent.putExtra("method", "signin");

        if(failed != null) {
            String key = Long.toString(nextCallbackId.incrementAndGet());
            callbacks.put(key, failed);
            locationIntent.putExtra("callback_hash_failed", key);
            Extension.debug("Adding Failed callback with ID %s", key);
        }

        if(success != null) {
            // Each callback gets its own key, distinct from the failure key
            String key = Long.toString(nextCallbackId.incrementAndGet());
            callbacks.put(key, success);
            locationIntent.putExtra("callback_hash_succeeded", key);
            Extension.debug("Adding Succeded callback with ID %s", key);
        }

        // The activity is started after the callbacks are stored, so the keys are in the map
        // before the Intent is delivered.
        getActivity().startActivity(locationIntent);
    }

    public void signOut() {
        Intent locationIntent = new Intent(getActivity(), MainActivity.class);
        locationIntent.putExtra("method", "signout");
        getActivity().startActivity(locationIntent);
    }

    public void submitScore(String leaderboardID, long score) {
        Intent locationIntent = new Intent(getActivity(), MainActivity.class);
        locationIntent.putExtra("method", "submitScore");
        locationIntent.putExtra("leaderboardId", leaderboardID);
        locationIntent.putExtra("score", score);
        getActivity().startActivity(locationIntent);
    }

    public void showLeaderboard(String leaderboardID) {
        Intent locationIntent = new Intent(getActivity(), MainActivity.class);
        locationIntent.putExtra("method", "showLeaderboard");
        locationIntent.putExtra("leaderboardId", leaderboardID);
        getActivity().startActivity(locationIntent);
    }

    public void removeCallback(String key) {
        Extension.debug("Removing callback with ID %s", key);
        callbacks.remove(key);
    }

    /**
     * The callback is removed before it is invoked, so each key fires at most once; an unknown or
     * already used key does nothing.
     */
    public void call(String key, Map<String, Object> data) {
        Extension.debug("Excecute callback with ID %s", key);
        Closure callback = callbacks.remove(key);
        if (callback != null) {
            callback.asyncInvoke(data);
        }
    }

    public boolean isSignedIn() {
        // Reads through currentInstance rather than this, so the value comes from the activity of
        // the latest instance.
        SharedPreferences prefs = currentInstance.getActivity().getPreferences(android.content.Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_SIGNEDIN, false);

    }

    public void setIsSignedIn(boolean value) {
        SharedPreferences prefs = currentInstance.getActivity().getPreferences(android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_SIGNEDIN, value);
        // commit writes synchronously, so a read that follows sees the new value.
        editor.commit();
    }

    public void unlockAchievement(String achievementID) {
        Intent locationIntent = new Intent(getActivity(), MainActivity.class);
        locationIntent.putExtra("method", "unlockAchievement");
        locationIntent.putExtra("achievementId", achievementID);
        getActivity().startActivity(locationIntent);
    }

    public void incrementAchievement(String achievementID, int numberOfSteps) {
        Intent locationIntent = new Intent(getActivity(), MainActivity.class);
        locationIntent.putExtra("method", "incrementAchievement");
        locationIntent.putExtra("achievementId", achievementID);
        locationIntent.putExtra("incrementSteps", numberOfSteps);
        getActivity().startActivity(locationIntent);
    }

    public void showAchievements() {
        Intent locationIntent = new Intent(getActivity(), MainActivity.class);
        locationIntent.putExtra("method", "showAchievements");
        getActivity().startActivity(locationIntent);
    }

    /**
     * Sends the event "onGoogleActivityFinished" with "event_popup_closed" to the extension's
     * caller.
     */
    public void googleActivityFinished() {
        asyncFlashCall(null, null, "onGoogleActivityFinished", "event_popup_closed");
    }
}
