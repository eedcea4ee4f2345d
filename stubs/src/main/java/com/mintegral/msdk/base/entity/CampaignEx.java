/*
 * This stub sets every campaign value once, through its constructor, and only reads them
 * afterwards; Mintegral's CampaignEx is filled in through setters.
 */
package com.mintegral.msdk.base.entity;

/**
 * Stand-in for the Mintegral SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class CampaignEx {
    private final String id;
    private final String appName;
    private final String appDesc;
    private final String packageName;
    private final String iconUrl;
    private final String imageUrl;
    private final String clickUrl;
    private final String videoUrl;
    private final String requestId;

    public CampaignEx(String id, String appName, String appDesc, String packageName, String iconUrl, String imageUrl,
            String clickUrl, String videoUrl, String requestId) {
        this.id = id;
        this.appName = appName;
        this.appDesc = appDesc;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
        this.videoUrl = videoUrl;
        this.requestId = requestId;
    }

    public String getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickURL() {
        return clickUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getRequestId() {
        return requestId;
    }
}
