/*
 * Shares a local image to a story-adding activity. Construction probes whether any activity
 * handles the "ADD_TO_STORY" action with a JPEG type. share() wraps "ImagePath" in a FileProvider
 * content URI and launches the intent with the "FBAppId" value attached.
 */
package com.belbeza.gsma.share.content;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

import org.json.JSONObject;

public class ContentForFacebookStories extends ContentForBaseApp {
    public ContentForFacebookStories(Activity activity, JSONObject data) {
        super(activity, data);
    }

    @Override
    public void share() {
        if (!canBeShared) {
            throw new RuntimeException("The content cannot be shared!");
        }
        try {
            String fbAppId = data.getString("FBAppId");
            String path = data.getString("ImagePath");
            // The authority is the package name plus ".share.provider", for example
            // "com.example.game.share.provider". It must match a FileProvider the app declares, or
            // getUriForFile throws and the error is rethrown below.
            String authority = String.format("%s.share.provider", activity.getApplicationContext().getPackageName());
            Uri uri = FileProvider.getUriForFile(activity, authority, new File(path));
            Intent shareIntent = generateShareIntent(fbAppId, uri);
            activity.startActivityForResult(shareIntent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void testShareability() {
        // The id and URI are placeholders; only whether some activity resolves the intent is
        // recorded.
        Intent shareIntent = generateShareIntent("", Uri.parse(""));
        ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(shareIntent, 0);
        canBeShared = resolveInfo != null;
    }

    private Intent generateShareIntent(String fbAppId, Uri uri) {
        Intent shareIntent = new Intent("com.facebook.stories.ADD_TO_STORY");
        shareIntent.setDataAndType(uri, "image/jpeg");
        // Gives the receiving app temporary read access to the content URI. setFlags replaces any
        // earlier flags.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Attribute the story to the Facebook app id
        shareIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID", fbAppId);

        return shareIntent;
    }
}
