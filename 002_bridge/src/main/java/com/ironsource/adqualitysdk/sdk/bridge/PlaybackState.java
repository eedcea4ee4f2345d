/*
 * Holds a playback snapshot of position, duration, a playing flag and a state code. Subclasses
 * write it through the protected fields and callers read it through final getters, while reset
 * sets every field back to zero or false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class PlaybackState extends AbstractFunction {
    protected int currentPosition;
    protected int duration;
    protected boolean playing;
    protected int state;

    public abstract static class Observer extends AbstractFunction {
    }

    protected void reset() {
        this.currentPosition = 0;
        this.duration = 0;
        this.playing = false;
        this.state = 0;
    }

    public final int getCurrentPosition() {
        return this.currentPosition;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final boolean isPlaying() {
        return this.playing;
    }

    public final int getState() {
        return this.state;
    }
}
