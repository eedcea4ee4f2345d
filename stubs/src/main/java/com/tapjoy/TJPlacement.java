package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    public TJPlacement(String name, TJPlacementListener listener, TJPlacementVideoListener videoListener) {
        this.name = name;
        this.listener = listener;
        this.videoListener = videoListener;
    }

    public String getName() {
        return name;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
