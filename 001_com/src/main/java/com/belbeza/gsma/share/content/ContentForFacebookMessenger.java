package com.belbeza.gsma.share.content;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.json.JSONObject;

public class ContentForFacebookMessenger extends ContentForBaseApp {
    public ContentForFacebookMessenger(Activity activity, JSONObject data) {
        super(activity, data);
    }

    @Override
    public void share() {
        // The flag was fixed in the constructor, so sharing when no handler resolved throws
        // instead of launching.
        if (!canBeShared) {
            throw new RuntimeException("The content cannot be shared!");
        }
        try {
            // A missing "Link" key throws here and is rethrown below as an unchecked exception.
            String link = data.getString("Link");
            Intent shareIntent = generateShareIntent(link);
            activity.startActivityForResult(shareIntent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void testShareability() {
        // The link value does not matter for this probe; the intent is built only to ask the
        // package manager for a matching activity.
        Intent shareIntent = generateShareIntent("");
        ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(shareIntent, 0);
        canBeShared = resolveInfo != null;
    }

    private Intent generateShareIntent(String link) {
        // The link is percent-encoded before it is appended.
        String uriString = "fb-messenger://share/?link=" + Uri.encode(link);
        Uri uri = Uri.parse(uriString);
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
