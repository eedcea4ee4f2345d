/*
 * Drives ConnectionStatus through Robolectric's connectivity shadow and checks both the network
 * type ConnectionStatus reports and the status events its Context receives. A helper sets the
 * active network and sends the connectivity broadcast. Each event is recorded as a "level code"
 * string, so the expected entries read as the event name followed by the network type.
 */
package com.lantatra.mobile.connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.mivofen.ane.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectionStatusTest {

    /**
     * Sets a connected network of the given type as the active one, then sends
     * CONNECTIVITY_ACTION. Idling the main looper means the registered receiver has already run
     * when the helper returns.
     */
    private static void connect(ConnectivityManager manager, Activity activity, int type) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(manager).setActiveNetworkInfo(info);
        activity.sendBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectionChangesReachTheContextAsStatusEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // FREContext gets a built activity, as ActionScriptSide.start does for its host.
        FREContext.setActivity(activity);
        Context context = new Context() {};
        List<String> events = new ArrayList<String>();
        // The listener stores the level first and then the code. The expected strings therefore
        // show CONNECTIVITY_CHANGED as the level and the network type, such as "cellular", as the
        // code.
        context.setStatusEventListener((source, code, level) -> events.add(level + " " + code));
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        ConnectionStatus status = new ConnectionStatus(context);
        status.registerReceiver();
        connect(manager, activity, ConnectivityManager.TYPE_WIFI);
        assertEquals("wi-fi", status.getType());
        connect(manager, activity, ConnectivityManager.TYPE_MOBILE);
        // A null active network is how the shadow reports no connection, and ConnectionStatus
        // names that state "none".
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.sendBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The type is read after unregistering, so the value checked is the one kept from the last
        // broadcast.
        status.unregisterReceiver();
        assertEquals("none", status.getType());
        // Three broadcasts were handled but only two events are expected. After registering, the
        // switch to wi-fi sets the type without an event reaching the listener. The change to
        // cellular and the loss of the network raise one event each.
        assertEquals("[CONNECTIVITY_CHANGED cellular, CONNECTIVITY_CHANGED none]", events.toString());
    }
}
