package com.ironsource.adqualitysdk.sdk.bridge;

final class AppInfo$13$3$1 extends SafeRunnable {

	/**
     * Owns the outer class
     */
    private AppInfo$13$3 outer;

    /**
     * Constructor
     */
    AppInfo$13$3$1(AppInfo$13$3 o) {
        outer = o;
    }

    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
	@Override
	public final void execute() {
		AppInfo.access$1200(outer.outer.owner, outer.outer.context, outer.outer.secondList, outer.outer.callback);
		
	}
}
