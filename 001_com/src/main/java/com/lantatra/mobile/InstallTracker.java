/*
 * Records the install referrer string carried by an incoming broadcast and relays that same
 * broadcast to other receivers. onReceive saves the referrer into the "sgn_referrer" preferences.
 * It then reads this receiver's own manifest meta-data and treats each value as a receiver class
 * name to load, instantiate and call with the same context and intent. getReferrer reads the
 * stored value back through the static SP field, which is only set once onReceive has run in this
 * process, so it returns "unknown" before that.
 */
package com.lantatra.mobile;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.mivofen.ane.Extension;

import java.util.Set;

public class InstallTracker extends BroadcastReceiver {

    /**
     * Shared between onReceive and the static getReferrer, and reassigned on every broadcast.
     */
    private static SharedPreferences SP;

    @Override
    public void onReceive(Context context, Intent intent) {
        SP = context.getSharedPreferences("sgn_referrer", 0);
        String referrer = intent.getStringExtra("referrer");

        // Broadcasts without a referrer extra are ignored entirely: nothing is stored and nothing
        // is forwarded.
        if (referrer != null) {
            SharedPreferences.Editor editor = SP.edit();
            editor.putString("referrer", referrer);
            // commit writes synchronously, so the value is stored before any forwarded receiver
            // runs.
            editor.commit();

            try {
                String lastForwardedClass = ""; // Last receiver class we tried to forward to, reported when forwarding fails.
               
                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    return;
                }
    
                ComponentName cn = new ComponentName(context, InstallTracker.class);
                // GET_META_DATA is required here; without it metaData comes back null and no
                // forwarding happens.
                ActivityInfo ai = pm.getReceiverInfo(cn, PackageManager.GET_META_DATA);
    
                if (ai != null && ai.metaData != null) {
                	// The receiver's meta-data lists further INSTALL_REFERRER receiver classes; the intent is forwarded to each of them.
                    Set<String> forwards = ai.metaData.keySet();
                    if (forwards != null) {
                        for (String forwardTo : forwards) {
                            try {
                                // The meta-data value is the receiver class name; if it can't be loaded or instantiated, the failure is logged below.
                                String forwardClass = ai.metaData.getString(forwardTo);
                                try {
                                    // The class must have a public no-argument constructor and
                                    // extend BroadcastReceiver, or the cast or instantiation
                                    // throws into the empty catch below.
                                    Class forward = Class.forName(forwardClass);
                                    BroadcastReceiver r = (BroadcastReceiver) forward.newInstance();
                                    r.onReceive(context, intent);
                                    Extension.debug("Successfully forwarded install notification to " + forwardClass);
                                    lastForwardedClass = forwardClass;
                                    // continue skips the failure log, so a successful forward
                                    // writes only the debug line above.
                                    continue;
                                } catch (Exception e) {

                                }
                                lastForwardedClass = forwardClass;
                            } catch (Exception e) {
                            
                            }
                            // Reached only when loading, casting or running the named class threw;
                            // lastForwardedClass then holds that class name.
                            Extension.debug("Could not forward Market's INSTALL_REFERRER intent to " + lastForwardedClass);
                        } 
                    
                    }
                }
            } catch (Exception e) {
                // Catch-all: any remaining failure is only logged.
                Extension.debug("Unhandled exception while forwarding install intents.  Possibly lost some install information." + e);
            }
        }
    }

    public static String getReferrer() {
        try {
            // The ClassCastException case covers a "referrer" key that holds a non-string value.
            return ((SP != null) ? SP.getString("referrer", "unknown") : "unknown");
        } catch (ClassCastException e) {
            return "unknown";
        }
    }
    
}
