/*
 * Parses a JSON string and picks a sharing strategy from its "TargetApp" field, returning an
 * IContentForApp whose shareability is already worked out during construction. Unrecognized
 * targets get an object that refuses to share. Malformed JSON or a missing "TargetApp" key becomes
 * an unchecked exception.
 */
package com.belbeza.gsma.share.content;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentForAppFactory {
    private Activity activity;

    public ContentForAppFactory(Activity activity) {
        this.activity = activity;
    }

    public IContentForApp buildFromSerializedData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            String targetApp = json.getString("TargetApp");
            // Matching is exact and case-sensitive, so "Instagram-Stories" falls through to the
            // unsupported branch.
            if (targetApp.equals("facebook-stories")) {
                return new ContentForFacebookStories(activity, json);
            } else if (targetApp.equals("instagram-stories")) {
                return new ContentForInstagramStories(activity, json);
            } else if (targetApp.equals("facebook-messenger")) {
                return new ContentForFacebookMessenger(activity, json);
            } else {
                return new ContentForUnsupportedApp(targetApp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
