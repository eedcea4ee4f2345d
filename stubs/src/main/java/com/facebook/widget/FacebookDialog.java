// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.model.OpenGraphAction;

/** A native dialog: the Facebook app's activity, started for a result; present only where that app is installed. */
public class FacebookDialog {
    public static final int REQUEST_CODE = 64207;
    public static final String COMPLETION_GESTURE = "completionGesture";
    static final String FACEBOOK_APP = "com.facebook.katana";

    public static class PendingCall {
        final Intent request;

        PendingCall(Intent request) {
            this.request = request;
        }
    }

    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);

        void onError(PendingCall pendingCall, Exception error, Bundle data);
    }

    private final Activity activity;
    private final Intent request;

    FacebookDialog(Activity activity, String action, Bundle params) {
        this.activity = activity;
        this.request = new Intent(FACEBOOK_APP + ".PLATFORM_ACTIVITY").setPackage(FACEBOOK_APP)
                .putExtra("action", action).putExtra("params", params);
    }

    public PendingCall present() {
        activity.startActivityForResult(request, REQUEST_CODE);
        return new PendingCall(request);
    }

    static boolean isFacebookAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_APP, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checks only that the Facebook app is installed, where the SDK also asks whether the
     * installed app's version supports the share dialog.
     */
    public static boolean canPresentShareDialog(Context context) {
        return isFacebookAppInstalled(context);
    }

    /**
     * Same install-only check, without the SDK's test that the installed app supports the Open
     * Graph action dialog.
     */
    public static boolean canPresentOpenGraphActionDialog(Context context) {
        return isFacebookAppInstalled(context);
    }

    public static String getNativeDialogCompletionGesture(Bundle result) {
        return result.getString(COMPLETION_GESTURE);
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private final Bundle params = new Bundle();

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            params.putString("link", link);
            return this;
        }

        public ShareDialogBuilder setName(String name) {
            params.putString("name", name);
            return this;
        }

        public ShareDialogBuilder setCaption(String caption) {
            params.putString("caption", caption);
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            params.putString("description", description);
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            params.putString("picture", picture);
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, "share", params);
        }
    }

    public static class OpenGraphActionDialogBuilder {
        private final Activity activity;
        private final Bundle params = new Bundle();

        public OpenGraphActionDialogBuilder(Activity activity, OpenGraphAction action, String previewPropertyName) {
            this.activity = activity;
            params.putString("action", action.getInnerJSONObject().toString());
            params.putString("previewPropertyName", previewPropertyName);
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, "share_open_graph", params);
        }
    }
}
