/*
 * Base for the app-specific sharers: it stores the activity and the JSON, and sets the
 * shareability flag once, at construction.
 */
package com.belbeza.gsma.share.content;

import android.app.Activity;

import org.json.JSONObject;

public abstract class ContentForBaseApp implements IContentForApp {
    protected Activity activity;
    protected JSONObject data;
    protected boolean canBeShared;

    public ContentForBaseApp(Activity activity, JSONObject data) {
        this.activity = activity;
        this.data = data;

        // An override runs here before the subclass constructor body, so overrides may use only
        // activity and data.
        testShareability();
    }

    @Override
    abstract public void share();

    @Override
    public boolean canBeShared() {
        return canBeShared;
    }

    protected void testShareability() {
        canBeShared = false;
    }


}
