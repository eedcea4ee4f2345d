package com.lantatra.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mivofen.ane.Extension;

/**
 * Passes the install-referrer broadcast on to each receiver class listed in the manifest meta-data
 * under "InstallReferrerReceiver1", "InstallReferrerReceiver2" and so on, in numeric order.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
    private static String INSTALL_REFERRER_RECEIVER_PREFIX = "InstallReferrerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle properties = ContextUtils.get(context).getProperties();
        String propKey = INSTALL_REFERRER_RECEIVER_PREFIX+"1";
        // Stops at the first missing number. With keys 1, 2 and 4, receivers 1 and 2 are notified
        // and 4 is never reached.
        for (int i=2; properties.containsKey(propKey); ++i) {
            String receiverClass = properties.getString(propKey);
            notifyReceiver(receiverClass, context, intent);
            propKey = INSTALL_REFERRER_RECEIVER_PREFIX+i;
        }
    }

    private void notifyReceiver(String receiverClass, Context context, Intent intent) {
        try {
            Extension.debug("Notifying %s Install Referrer Receiver", receiverClass);
            // The class needs a public no-argument constructor. Any failure in creating or running
            // it is only logged, and the loop goes on to the next receiver.
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receiverClass).newInstance();
            receiver.onReceive(context, intent);
        } catch (Exception e) {
            Extension.warn("Error notifying %s Install Referrer Receiver: %s", receiverClass, e.getMessage());
        }
    }
}
