package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class TJSplitWebView extends android.widget.RelativeLayout {
    private String lastUrl;

    public TJSplitWebView(android.content.Context context, String lastUrl) {
        super(context);
        this.lastUrl = lastUrl;
    }

    public String getLastUrl() {
        return lastUrl;
    }
}
