// Stand-in for the crash-report SDK behind com.dralatec.traceback.air: a small working replacement.
// It keeps the app key, configuration, user ids, tags and consent it is given and logs each change;
// it talks to no server. Calls made before initialize are refused and logged, as nothing is set up.
package com.dralatec.traceback;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DralatecTraceback {
    static final String TAG = "DralatecTraceback";
    private static final DralatecTraceback instance = new DralatecTraceback();

    private String appKey;
    private DralatecConfig config;
    private String userId;
    private final Set<String> extraUserIds = new LinkedHashSet<String>();
    private final Set<String> tags = new LinkedHashSet<String>();
    private boolean userConsent;

    public static DralatecTraceback getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context, String appKey, DralatecConfig config) {
        if (context == null || appKey == null || appKey.isEmpty() || config == null) {
            DralatecLoggerExternal.LogError(TAG, "initialize needs a context, an app key and a config", true);
            return;
        }
        this.appKey = appKey;
        this.config = config;
        userId = config.getUserId();
        Log.i(TAG, "initialized: " + this);
    }

    public synchronized void changeUserId(String userId) {
        if (ready("changeUserId")) {
            this.userId = userId;
            Log.i(TAG, "user id changed: " + this);
        }
    }

    public synchronized void addExtraUserId(String extraUserId) {
        if (ready("addExtraUserId")) {
            extraUserIds.add(extraUserId);
            Log.i(TAG, "extra user id added: " + this);
        }
    }

    public synchronized void addTags(List<String> newTags) {
        if (ready("addTags")) {
            tags.addAll(newTags);
            Log.i(TAG, "tags added: " + this);
        }
    }

    public synchronized void removeTags(List<String> oldTags) {
        if (ready("removeTags")) {
            tags.removeAll(oldTags);
            Log.i(TAG, "tags removed: " + this);
        }
    }

    public synchronized void setUserConsent(boolean consent) {
        if (ready("setUserConsent")) {
            userConsent = consent;
            Log.i(TAG, "user consent set: " + this);
        }
    }

    private boolean ready(String call) {
        if (appKey == null) {
            DralatecLoggerExternal.LogError(TAG, call + " called before initialize", true);
        }
        return appKey != null;
    }

    @Override
    public String toString() {
        return "appKey=" + appKey + " userId=" + userId + " extraUserIds=" + extraUserIds + " tags=" + tags
                + " consent=" + userConsent + " testMode=" + config.isTestMode()
                + " validateVersions=" + config.isValidateVersions();
    }
}
