/*
 * Forwards a purchase or subscription request from the launching intent to the Storekit manager,
 * then relays the resulting activity result back to it. onCreate starts the request, and
 * onActivityResult passes on the real result and finishes. onDestroy sends a synthetic result when
 * the activity finishes before any result arrived. The initialized and complete flags carry this
 * state between the callbacks.
 */
package com.belbeza.gs.plugin.storekit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class StorekitActivity extends Activity {

    private static final String LOG_TAG = "gs.StorekitActivity";

    private boolean complete = false;
    private boolean initialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        // Both the intent and the manager are required. Otherwise complete is set, so onDestroy
        // reports nothing for a request that never started.
        if ((getIntent() != null) && (Storekit.getManager() != null)) {
            Log.i(LOG_TAG, "Initializing storekit intermediary activity.");
            initialized = true;
            String developerPayload  = getIntent().getStringExtra("developerPayload");
            // A missing isSubscription extra defaults to false, which means a one-time purchase.
            if (getIntent().getBooleanExtra("isSubscription", false)){
                Storekit.getManager().subscribe(this, getIntent().getStringExtra("productId"), developerPayload);
            }else{
                Storekit.getManager().purchase(this, getIntent().getStringExtra("productId"), developerPayload);
            }
        } else {
            complete = true;
            Log.i(LOG_TAG, "Context not available.");
            finish();
        }
        Log.i(LOG_TAG, "onCreate complete.");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(LOG_TAG, "onActivityResult called.");
        if (Storekit.getManager() != null) {
            Storekit.getManager().handleActivityResult(requestCode, resultCode, data);
        }
        // Set before finish so that onDestroy does not send a second result.
        complete = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        Log.i(LOG_TAG, "onDestroy");
        // isFinishing keeps the synthetic result off a destroy that is not a real finish, such as
        // a configuration change.
        if (!complete && initialized && isFinishing()) {
            Log.i(LOG_TAG, "invoking handleActivityResult on Destroy");
            if (Storekit.getManager() != null) {
                // Activity is going away without a result; hand the manager a synthetic one with no data.
                Storekit.getManager().handleActivityResult(-1, 1, null);
            }
        }

        super.onDestroy();
    }
}
