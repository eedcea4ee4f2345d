/*
 * Requests the permissions from the intent. When the result comes back, it maps each returned
 * permission to whether it was granted, passes the map to the MobileAdditions permission callback,
 * and finishes.
 */
package com.belbeza.gsma.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.belbeza.gsma.MobileAdditions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Transparent activity that requests the permissions of its "permissions" extra and hands the
 * result of each to the permission callback.
 */
public class RuntimePermissionsActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is made only on first creation, so a recreated activity does not ask again
        // while the system dialog is still showing.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The LinkedHashMap keeps the order the system returned. An interrupted request gives
        // empty arrays, and the callback then receives an empty map.
        Map<String, Boolean> results = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            results.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        MobileAdditions.getCallbacks().requestPermissionCallback(results);
        finish();
    }
}
