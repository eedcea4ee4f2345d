/*
 * Shares a local image to a story-adding activity, mirroring the Facebook stories sharer. The
 * constructor probes for a handler of the "ADD_TO_STORY" action. share() turns "ImagePath" into a
 * FileProvider URI and launches the intent tagged with this app's package name.
 */
package com.belbeza.gsma.share.content;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

import org.json.JSONObject;

public class ContentForInstagramStories extends ContentForBaseApp {
    public ContentForInstagramStories(Activity activity, JSONObject data) {
        super(activity, data);
    }

    @Override
    public void share() {
        if (!canBeShared) {
            throw new RuntimeException("The content cannot be shared!");
        }
        try {
            // The package name is used twice: as the source_application extra and as the prefix of
            // the FileProvider authority.
            String appId = activity.getApplicationContext().getPackageName();
            String path = data.getString("ImagePath");
            String authority = String.format("%s.share.provider", appId);
            // A path outside the provider's configured roots makes this throw, and that error is
            // rethrown below as a RuntimeException.
            Uri uri = FileProvider.getUriForFile(activity, authority, new File(path));
            Intent shareIntent = generateShareIntent(appId, uri);
            activity.startActivityForResult(shareIntent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void testShareability() {
        // Placeholder id and URI; the result only records whether any activity resolves the
        // action.
        Intent shareIntent = generateShareIntent("", Uri.parse(""));
        ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(shareIntent, 0);
        canBeShared = resolveInfo != null;
    }

    private Intent generateShareIntent(String appId, Uri uri) {
        Intent shareIntent = new Intent("com.instagram.share.ADD_TO_STORY");
        // setDataAndType sets both at once; calling setData and setType separately would let each
        // clear the other.
        shareIntent.setDataAndType(uri, "image/jpeg");
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Attribute the story to the sharing application
        shareIntent.putExtra("source_application", appId);

        return shareIntent;
    }
}
