/*
 * Tracks the device's active network type as "none", "wi-fi" or "cellular" and reports changes to
 * the extension context. The constructor builds a connectivity broadcast receiver, and
 * registerReceiver attaches it to the activity. Each broadcast runs updateNetworkStatus, which
 * recomputes type and dispatches a CONNECTIVITY_CHANGED event for every update after the first.
 * getType returns null until the first broadcast arrives.
 */
package com.lantatra.mobile.connection;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.mivofen.ane.Context;

public class ConnectionStatus { 

	private String CONNECTION_TYPE_NONE = "none";
	private String CONNECTION_TYPE_WIFI = "wi-fi";
	private String CONNECTION_TYPE_CELLULAR = "cellular";
		
	private String type;
	private ConnectivityManager connectionManager;
	private Context context;
	private boolean firstTime = true;
		
	private BroadcastReceiver networkStateReceiver;
	
	public ConnectionStatus(Context _context) {		
		context = _context; 		
		connectionManager = (ConnectivityManager) context.getActivity().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        networkStateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(android.content.Context contex, Intent intent) {
				updateNetworkStatus();
			}
			
		};
	}
	
	private void updateNetworkStatus() {
		// Reset first, so that no active network, or a type other than wifi or mobile, reports
		// "none".
		type = CONNECTION_TYPE_NONE;
		NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
		if (networkInfo!= null) {
	      switch (networkInfo.getType()) {
	      case ConnectivityManager.TYPE_WIFI:
	    	  type = CONNECTION_TYPE_WIFI;
	    	  break;
	      case ConnectivityManager.TYPE_MOBILE:
	    	  type = CONNECTION_TYPE_CELLULAR;
	      default:
	    	  break;
	      }
		}
        
        // The first update, typically the sticky broadcast delivered on registration, only sets
        // type without emitting an event.
        if (!firstTime) {
        	context.dispatchStatusEventAsync(type, "CONNECTIVITY_CHANGED");
        }
        firstTime = false;
        Log.d("ANE", "Network status: " + type);
	}
	
	public String getType() {		
		return type;
	}
	
	public void registerReceiver() {		
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		context.getActivity().registerReceiver(networkStateReceiver, intentFilter);		
	}
	
	/**
	 * Must follow registerReceiver; the platform throws IllegalArgumentException for a receiver
	 * that is not registered.
	 */
	public void unregisterReceiver() {		
		context.getActivity().unregisterReceiver(networkStateReceiver);		
	}
	
}
