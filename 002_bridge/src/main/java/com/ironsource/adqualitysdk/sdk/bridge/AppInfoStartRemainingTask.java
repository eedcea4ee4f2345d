/*
 * Delayed continuation posted by AppInfoNetworkStartedTask. It reaches back two levels to the
 * AppInfoStartNetworkTask for owner, context, remaining keys and callback, then calls
 * startNetworks with them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AppInfoStartRemainingTask extends SafeRunnable {

	/**
     * Owns the outer class
     */
    private AppInfoNetworkStartedTask outer;

    /**
     * Constructor
     */
    AppInfoStartRemainingTask(AppInfoNetworkStartedTask o) {
        outer = o;
    }

    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
	@Override
	public final void execute() {
		AppInfo.startNetworks(outer.outer.owner, outer.outer.context, outer.outer.remainingKeys, outer.outer.callback);
		
	}
}
