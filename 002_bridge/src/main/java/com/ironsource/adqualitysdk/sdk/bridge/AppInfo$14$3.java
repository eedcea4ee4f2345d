package com.ironsource.adqualitysdk.sdk.bridge;

final class AppInfo$14$3 extends SafeRunnable {

	private AppInfo$14 outer;

	/**
	 * Constructor
	 * */
	AppInfo$14$3(AppInfo$14 o) {
		outer = o;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
	 */
	@Override
	public final void execute() {
		if (AppInfo.access$800(outer.owner)) {
			AppInfo.access$900(outer.owner);
		}
	}
}
