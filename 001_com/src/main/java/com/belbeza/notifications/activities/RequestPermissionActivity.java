/*
 * Asks for POST_NOTIFICATIONS as soon as it is created. It turns the system's answer into a
 * NotificationsPermissionResult, with 2 for granted and 1 otherwise, sends it to
 * NotificationService's compatibility object, and then finishes.
 */
package com.belbeza.notifications.activities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.belbeza.notifications.NotificationService;
import com.belbeza.notifications.container.NotificationsPermissionResult;

public class RequestPermissionActivity extends Activity
{
    /**
     * Matches the result to this request; a result with any other code is not reported, but the
     * activity still finishes.
     */
    public static final int REQUEST_CODE_PERMISSIONS_POST_NOTIFICATION = 20050;

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_PERMISSIONS_POST_NOTIFICATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if(requestCode == REQUEST_CODE_PERMISSIONS_POST_NOTIFICATION)
        {
            // Only the first entry is checked, since a single permission was requested. An empty
            // grantResults array, which Android returns when the request is interrupted, is
            // reported as a denial.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // permission was granted
                NotificationService.getCompatibility().onNotificationsPermissionResolved(new NotificationsPermissionResult(2));
            }
            else
            {
                // permission denied
                NotificationService.getCompatibility().onNotificationsPermissionResolved(new NotificationsPermissionResult(1));
            }
        }

        // Runs for any request code, so the activity closes after every result callback.
        finish();
    }
}
