package com.lantatra.dlc.service;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the DLC events (file added, files deleted) as broadcasts within this app, with the extras
 * "data", "filePath" and "error" where they are given.
 */
public class ServiceBroadcaster {
    private final Context context;

    public ServiceBroadcaster(Context context) {
        this.context = context;
    }

    public void dispatchEvent(String action, String data, String filePath, String error) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        intent.putExtra("data", data);
        intent.putExtra("filePath", filePath);
        intent.putExtra("error", error);
        context.sendBroadcast(intent);
    }
}
