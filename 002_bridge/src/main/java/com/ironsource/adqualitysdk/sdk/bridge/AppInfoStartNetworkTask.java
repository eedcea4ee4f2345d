/*
 * Starts one network in a chain that works through the keys one at a time. execute asks
 * AdQualityConfig whether key is blocked under AppInfo's current settings. If it is not,
 * startAdapter runs with AppInfoNetworkStartedTask as completion, and that task later resumes the
 * chain. If it is blocked, the network's details are still recorded and AppInfoSkipBlockedTask
 * resumes the chain after the configured delay. owner, context, remainingKeys and callback are
 * read by those follow-up tasks, so they stay package-visible.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class AppInfoStartNetworkTask extends SafeRunnable {

    /**
     * Owns the outer class
     */
    final AppInfo owner;

    /**
     * The context
     */
    final Context context;

    /**
     * The key
     */
    private String key;

    /**
     * The label
     */
    private String label;
    
    /**
     * The checks of this network
     */
    private List checks;
    
    /**
     * The keys still to start
     */
    final List remainingKeys;

    /**
     * The callback
     */
    final Runnable callback;

    /**
     * Constructor
     */
    AppInfoStartNetworkTask(AppInfo appInfo, String key, Context context, String label, List checks, List remainingKeys, Runnable callback) {
        owner = appInfo;
        this.key = key;
        this.context = context;
        this.label = label;
        this.checks = checks;
        this.remainingKeys = remainingKeys;
        this.callback = callback;
    }
    

    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
    @Override
    public final void execute() {
    	 boolean isBlocked = AdQualityConfig.getInstance().isBlocked(key, AppInfo.getSettings(owner));
         if (!isBlocked) {
     		AppInfo.startAdapter(owner, context, label, key, checks, new AppInfoNetworkStartedTask(this));
     	} else {
     		// Blocked networks still get an entry: putNetworkDetails fills this object, which is
     		// then stored under key in AppInfo's details.
     		JSONObject details = new JSONObject();
     		AppInfo.putNetworkDetails(owner, key, details);
     		AppInfo.getDetails(owner).put(key, details);
     		TaskRunner.postDelayed(new AppInfoSkipBlockedTask(this),
     				AdQualityConfig.getInstance().getDelay());
     	}
    }
}
