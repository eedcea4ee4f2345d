package com.ironsource.adqualitysdk.sdk.bridge;

final class AppInfo$13$3 extends SafeRunnable {
	
	/**
     * Owns the outer class
     */
    final AppInfo$13 outer;

    /**
     * Constructor
     */
    AppInfo$13$3(AppInfo$13 o) {
        outer = o;
    }
	 
    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
	@Override
	public final void execute() {
		if(AppInfo.access$800(outer.owner)) {
			TaskRunner.postDelayed(new AppInfo$13$3$1(this),
					AdQualityConfig.getInstance().getDelay());
		}
		
	}
}
