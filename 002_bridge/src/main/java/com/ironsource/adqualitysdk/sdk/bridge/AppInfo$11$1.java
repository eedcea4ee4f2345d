package com.ironsource.adqualitysdk.sdk.bridge;

final class AppInfo$11$1 extends SafeRunnable {

    /**
     * Owns the outer class
     */
    private AppInfo$11 outer;

    /**
     * Constructor
     */
    AppInfo$11$1(AppInfo$11 o) {
        outer = o;
    }

    /*
     * (non-Javadoc)
     * @see com.ironsource.adqualitysdk.sdk.bridge.SafeRunnable#execute()
     */
    @Override
    public final void execute() {
        if (!AppInfo.access$800(outer.owner)) {
            AppInfo.access$900(outer.owner);
        }
        else {
            AppInfo.access$1000(outer.owner);
        }
    }
}
