package com.lantatra.googleservices;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Base activity that owns the Play Games API client: init builds it, connect signs in, and the
 * outcome reaches onSignInSucceeded or onSignInFailed. A failure with a resolution starts it, and
 * its result reconnects or fails.
 */
public abstract class GPServicesActivity extends Activity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public static final int REQUEST_RESOLVE = 9001;
    /** Result code of a resolution when the app is not configured for Play Games. */
    public static final int RESULT_APP_MISCONFIGURED = 10004;

    private GoogleApiClient apiClient;

    public abstract void onSignInFailed(int result);

    public abstract void onSignInSucceeded();

    protected void init() {
        apiClient = new GoogleApiClient.Builder(this, this, this).addApi(Games.API).build();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    /** The client's connection state, not the flag GoogleServices stores. */
    public boolean isSignedIn() {
        return apiClient != null && apiClient.isConnected();
    }

    protected void connect() {
        apiClient.connect();
    }

    protected void disconnect() {
        if (isSignedIn()) {
            apiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        onSignInSucceeded();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, REQUEST_RESOLVE);
                return;
            } catch (IntentSender.SendIntentException e) {
                // The resolution is gone: report the original error below.
            }
        }
        onSignInFailed(result.getErrorCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_RESOLVE) {
            return;
        }
        if (resultCode == RESULT_OK) {
            connect();
        } else {
            if (resultCode == RESULT_APP_MISCONFIGURED) {
                LogTools.printMisconfiguredDebugInfo(this);
            }
            onSignInFailed(resultCode);
        }
    }
}
