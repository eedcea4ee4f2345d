/*
 * Removes a BridgeValue's wrapper from the scheduler's task map and leaves the running flag and
 * the loop untouched.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FrameSchedulerUnregisterTask extends SafeRunnable {
    private BridgeValue calculation;
    private FrameScheduler scheduler;

    FrameSchedulerUnregisterTask(FrameScheduler scheduler, BridgeValue bridgeValue) {
        this.scheduler = scheduler;
        this.calculation = bridgeValue;
    }

    @Override
    public final void execute() {
        this.scheduler.tasks.remove(this.calculation);
    }
}
