/*
 * Completion step after one network's adapter starts. If the SDK is still enabled, it waits the
 * configured delay, then AppInfoStartRemainingTask resumes startNetworks with the remaining keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AppInfoNetworkStartedTask extends SafeRunnable {
	
	/**
     * Owns the outer class
     */
    final AppInfoStartNetworkTask outer;

    /**
     * Constructor
     */
    AppInfoNetworkStartedTask(AppInfoStartNetworkTask o) {
        outer = o;
    }
	 
    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
	@Override
	public final void execute() {
		if(AppInfo.isSdkEnabled(outer.owner)) {
			TaskRunner.postDelayed(new AppInfoStartRemainingTask(this),
					AdQualityConfig.getInstance().getDelay());
		}
		
	}
}
