package com.amazon.device.ads;

/**
 * Stand-in for the Amazon publisher services SDK type of the same name (the ad SDK is not rebuilt):
 * an ad slot's size and id; only the members the adapters call.
 */
public class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;
    private final boolean video;

    public DTBAdSize(int width, int height, String slotUUID, boolean video) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
        this.video = video;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getSlotUUID() {
        return slotUUID;
    }

    public boolean isVideo() {
        return video;
    }
}
