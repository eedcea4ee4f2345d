package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A touch on the screen: raw x and y, wall-clock time and time since boot, in milliseconds.
 */
public final class TouchPoint {
    public final int x;
    public final int y;
    public final long time;
    public final long uptime;

    public TouchPoint(int x, int y, long time, long uptime) {
        this.x = x;
        this.y = y;
        this.time = time;
        this.uptime = uptime;
    }
}
