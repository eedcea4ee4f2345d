/*
 * Completion callback for the network start-up chain begun by AppInfoStartAllNetworksTask. It ends
 * start-up only while the SDK is still enabled; otherwise it does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AppInfoFinishStartUpTask extends SafeRunnable {

	private AppInfoStartAllNetworksTask outer;

	/**
	 * Constructor
	 * */
	AppInfoFinishStartUpTask(AppInfoStartAllNetworksTask o) {
		outer = o;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
	 */
	@Override
	public final void execute() {
		if (AppInfo.isSdkEnabled(outer.owner)) {
			AppInfo.finishStartUp(outer.owner);
		}
	}
}
