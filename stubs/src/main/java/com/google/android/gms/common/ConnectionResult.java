// Stand-in for Google Play services (com.google.android.gms.common.ConnectionResult): why a
// connection failed, and the activity that can resolve it.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public final class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;

    private final int errorCode;
    private final Intent resolution;

    public ConnectionResult(int errorCode, Intent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution == null) {
            throw new IntentSender.SendIntentException("No resolution for error " + errorCode);
        }
        activity.startActivityForResult(resolution, requestCode);
    }
}
