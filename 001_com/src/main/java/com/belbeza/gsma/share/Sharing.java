/*
 * Builds a send intent from text, an optional subject and files that are served through a
 * FileProvider whose authority is the package name plus ".share.provider". The intent is then
 * shown in a chooser. Activities from blacklisted packages are passed as excluded components. A
 * broadcast PendingIntent to ChosenReceiver reports the chosen app. The two shorter share
 * overloads both lead into the array version.
 */
package com.belbeza.gsma.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.belbeza.gsma.MobileAdditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The general share sheet: text, subject and files, leaving out the blacklisted apps' packages.
 * The app that the user chooses comes back through {@link ChosenReceiver} to the share callback.
 */
public class Sharing {
    private final Activity activity;
    /**
     * Starts empty, so share works before setBlacklistApps is called. The list from Arrays.asList
     * is fixed-size and backed by the caller's array.
     */
    private List<String> blacklistApps = new ArrayList<>();

    public Sharing(Activity activity) {
        this.activity = activity;
    }

    public void setBlacklistApps(String[] blacklistApps) {
        this.blacklistApps = Arrays.asList(blacklistApps);
    }

    public void share(String text, String popoverTitle) {
        share(text, popoverTitle, null, new String[0]);
    }

    public void share(String text, String popoverTitle, String emailSubject, String imagePath) {
        // A null or empty path becomes no attachment, which gives a text/plain share.
        share(text, popoverTitle, emailSubject, imagePath == null || imagePath.isEmpty() ? new String[0] : new String[]{imagePath});
    }

    public void share(String text, String popoverTitle, String emailSubject, String[] attachments) {
        ArrayList<Uri> files = new ArrayList<>();
        String authority = String.format("%s.share.provider", activity.getApplicationContext().getPackageName());
        // Each path must lie under a directory configured for that provider; otherwise
        // getUriForFile throws and no chooser is shown.
        for (String path : attachments) {
            files.add(FileProvider.getUriForFile(activity, authority, new File(path)));
        }
        // One file travels as a single EXTRA_STREAM Uri with ACTION_SEND. Two or more need
        // ACTION_SEND_MULTIPLE with a Uri list, matched below by the two putExtra branches.
        Intent intent = new Intent(files.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (emailSubject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        }
        if (files.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, files.get(0));
        } else if (files.size() > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        }
        intent.setType(files.isEmpty() ? "text/plain" : "image/*");
        // Lets the receiving app read the content Uris without holding a storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        List<ComponentName> excluded = new ArrayList<>();
        // The query runs on the finished intent, so it matches the activities the chooser will
        // list. Each match in a blacklisted package is excluded by its package and activity name.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 0)) {
            if (blacklistApps.contains(info.activityInfo.packageName)) {
                excluded.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every share. The
        // chooser fills EXTRA_CHOSEN_COMPONENT into it, which requires it to be mutable.
        PendingIntent chosen = PendingIntent.getBroadcast(activity, 0, new Intent(activity, ChosenReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        Intent chooser = Intent.createChooser(intent, popoverTitle, chosen.getIntentSender());
        chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excluded.toArray(new ComponentName[0]));
        activity.startActivity(chooser);
    }

    /** Told by the share sheet which app the user chose; hands its package and label to the share callback. */
    public static class ChosenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null when the broadcast has no chosen component; the callback then receives null for
            // both the package and the label.
            ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            String label = null;
            if (chosen != null) {
                try {
                    PackageManager pm = context.getPackageManager();
                    label = pm.getApplicationLabel(pm.getApplicationInfo(chosen.getPackageName(), 0)).toString();
                } catch (PackageManager.NameNotFoundException ignored) {
                    // The app left after being chosen: no label.
                }
            }
            MobileAdditions.getCallbacks().shareCallback(chosen == null ? null : chosen.getPackageName(), label);
        }
    }
}
