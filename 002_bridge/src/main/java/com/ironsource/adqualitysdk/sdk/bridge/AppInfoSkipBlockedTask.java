/*
 * Resumes the network chain after a blocked network is skipped by calling startNetworks with the
 * start task's remaining keys and callback. Unlike the started path, it does not check
 * isSdkEnabled first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AppInfoSkipBlockedTask extends SafeRunnable {
	
	/**
     * Owns the outer class
     */
    private AppInfoStartNetworkTask outer;

    /**
     * Constructor
     */
    AppInfoSkipBlockedTask(AppInfoStartNetworkTask o) {
        outer = o;
    }
	
    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
	@Override
	public final void execute() {
		AppInfo.startNetworks(outer.owner, outer.context, outer.remainingKeys, outer.callback);
		
	}
}
