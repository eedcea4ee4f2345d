package com.lantatra.dlc.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the DLC tasks whether the device is online, and whether the active network is one that a
 * download may use: any network, or Wi-Fi only.
 */
public class ConnectionChecker {

    public enum NETWORK_TYPE { ANY, WIFI }

    private final ConnectivityManager connectivityManager;

    public ConnectionChecker(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean supportsNetworkType(NETWORK_TYPE type) {
        if (!isConnected()) {
            return false;
        }
        return type == NETWORK_TYPE.ANY
                || connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }
}
