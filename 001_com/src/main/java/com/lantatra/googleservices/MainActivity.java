/*
 * Short-lived activity that runs one Google Play Games request, chosen by its "method" intent
 * extra, and then closes. onCreate connects through the base activity, and the connection result
 * arrives in onSignInSucceeded or onSignInFailed. For a "signin" request these report to the
 * callbacks named in the intent. For other requests callMethod dispatches the operation. One-shot
 * calls such as submitScore finish at once, while the leaderboard and achievements screens finish
 * in onActivityResult. The signed-in flag lives on the GoogleServices instance shared with the
 * caller.
 */
package com.lantatra.googleservices;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.games.Games;
import com.mivofen.ane.Extension;

import java.util.HashMap;

public class MainActivity extends GPServicesActivity {
	public static int REQUEST_LEADERBOARD = 1002 ;
	public static int REQUEST_ACHIEVEMENTS = 1002 ;
	
	@Override public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    // Every path below dereferences the shared GoogleServices instance, so the activity closes
	    // at once if none exists.
	    if(GoogleServices.getCurrentInstance() == null){
	    	this.finish();
	    	return;
	    }
	    
	    init() ;
	    Extension.debug("isSignedIn=" + GoogleServices.getCurrentInstance().isSignedIn() + "" );
	    // Any request other than "signin" needs an earlier successful sign-in; otherwise the
	    // activity closes without connecting. When connect() runs, the outcome comes back through
	    // onSignInSucceeded or onSignInFailed.
	    if(!"signin".equalsIgnoreCase(getIntent().getStringExtra("method")) && !GoogleServices.getCurrentInstance().isSignedIn()){
	    	Extension.debug("It's not signed in to Google Play Services, should call GoogleServices.signIn function at least one time since the game was installed");
	    	finish();
	    }else{
	    	connect() ;
	    }
	}

    /**
     * Opens the leaderboard screen. The activity stays open until onActivityResult sees the
     * returned request code and finishes it.
     */
    public void showLeaderboard(String leaderboardId) {

        if (!GoogleServices.getCurrentInstance().isSignedIn()) {
            return;
        }

        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), leaderboardId),
                 REQUEST_LEADERBOARD);
    }

    void submitScore(String leaderboardId, long score) {
        // A score of 0 is skipped as well as a missing sign-in. Because callMethod reads the score
        // with a default of 0, an intent without a "score" extra sends nothing.
        if (!GoogleServices.getCurrentInstance().isSignedIn() || score == 0) {
        	if(!this.isSignedIn())
        		Extension.debug("Is not signed in");
        	if(score == 0)
        		Extension.debug("score is zero");
            return;
        }
        Extension.debug("submit at leaderboardID = " + leaderboardId + " - score = " + score);
        Games.Leaderboards.submitScoreImmediate(getApiClient(), 
                        leaderboardId, (long) score);
    }

    /**
     * The failure callback receives a map holding "reason" with the result code. The paired
     * success callback is removed, so only one of the two is used. The activity closes for every
     * method, not only "signin".
     */
    @Override
    public void onSignInFailed(int result) {
    	Intent intent = getIntent();
    	if("signin".equalsIgnoreCase(intent.getStringExtra("method"))){
    		HashMap<String, Object> evt = new HashMap<String, Object>();
            evt.put("reason", result);
            GoogleServices.getCurrentInstance().call(intent.getStringExtra("callback_hash_failed"), evt);
            GoogleServices.getCurrentInstance().removeCallback(intent.getStringExtra("callback_hash_succeeded"));
    		GoogleServices.getCurrentInstance().googleActivityFinished();
    	}
        finish();
    }

    @Override
    public void onSignInSucceeded() {
    	// The flag is set for every request, so a later request can pass the sign-in checks. Only
    	// a "signin" request reports to the callbacks; any other request goes on to callMethod.
    	GoogleServices.getCurrentInstance().setIsSignedIn(true);
    	Intent intent = getIntent();
    	if("signin".equalsIgnoreCase(intent.getStringExtra("method"))){
    		GoogleServices.getCurrentInstance().call(intent.getStringExtra("callback_hash_succeeded"), null);
    		GoogleServices.getCurrentInstance().removeCallback(intent.getStringExtra("callback_hash_failed"));
    		GoogleServices.getCurrentInstance().googleActivityFinished();
    		finish();
    		return;
    	}
    	this.callMethod();
    }
    
    /**
     * Picks the operation from the "method" extra, ignoring case. One-shot calls finish right
     * away. showLeaderboard and showAchievements leave the activity open for onActivityResult.
     */
    private void callMethod(){
    	Intent intent = getIntent();
    	String methodName = intent.getStringExtra ("method");
    	if("signout".equalsIgnoreCase(methodName)){
    		this.signOut();
    		this.finish();
    	}else if("showLeaderboard".equalsIgnoreCase(methodName)){
    		this.showLeaderboard(intent.getStringExtra ("leaderboardId"));
    	}else if("submitScore".equalsIgnoreCase(methodName)){
    		this.submitScore(intent.getStringExtra ("leaderboardId"), intent.getLongExtra ("score", 0));
    		this.finish();
    	}else if("unlockAchievement".equalsIgnoreCase(methodName)){
    		this.unlockAchievement(intent.getStringExtra ("achievementId"));
    		this.finish();
    	}else if("incrementAchievement".equalsIgnoreCase(methodName)){
    		// A missing "incrementSteps" extra defaults to 0, which incrementAchievement treats as
    		// nothing to send.
    		this.incrementAchievement(intent.getStringExtra ("achievementId"), intent.getIntExtra("incrementSteps", 0));
    		this.finish();
    	}else if("showAchievements".equalsIgnoreCase(methodName)){
    		this.showAchievements();
    	}
    }
    
    /**
     * Disconnects the client and clears the shared flag, so later requests are rejected in
     * onCreate until the next sign-in.
     */
    public void signOut() {
    	this.disconnect();
    	GoogleServices.getCurrentInstance().setIsSignedIn(false);
    }
    
    public void unlockAchievement(String achievementId) {
    	
        if (!GoogleServices.getCurrentInstance().isSignedIn()) {
            return;
        }
        Extension.debug("unlock Achievement = " + achievementId);
        Games.Achievements.unlock(getApiClient(), achievementId);
    }
    
    public void incrementAchievement(String achievementId, int incrementSteps) {
        if (!GoogleServices.getCurrentInstance().isSignedIn() || incrementSteps == 0) {
        	if(!this.isSignedIn())
        		Extension.debug("Is not signed in");
        	if(incrementSteps == 0)
        		Extension.debug("incrementSteps is zero");
            return;
        }
        Extension.debug("submit at Achievement = " + achievementId + " - incrementSteps = " + incrementSteps);
        Games.Achievements.incrementImmediate(getApiClient(), achievementId, incrementSteps);
    }
    public void showAchievements() {
        if (!GoogleServices.getCurrentInstance().isSignedIn()) {
            return;
        }

        startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()),
                 REQUEST_ACHIEVEMENTS);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Either request code marks the end of a games UI screen. The caller is told the screen
		// finished and the activity closes.
		if(requestCode == REQUEST_LEADERBOARD || requestCode == REQUEST_ACHIEVEMENTS){
			// 10001: the games UI reports that the user must reconnect
			if (resultCode == 10001) {
				GoogleServices.getCurrentInstance().setIsSignedIn(false);
			}
			GoogleServices.getCurrentInstance().googleActivityFinished();
			finish() ;
		}

	}
}
