package com.ironsource.adqualitysdk.sdk.bridge;

final class AppInfo$13$4 extends SafeRunnable {
	
	/**
     * Owns the outer class
     */
    private AppInfo$13 outer;

    /**
     * Constructor
     */
    AppInfo$13$4(AppInfo$13 o) {
        outer = o;
    }
	
    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
	@Override
	public final void execute() {
		AppInfo.access$1200(outer.owner, outer.context, outer.secondList, outer.callback);
		
	}
}
