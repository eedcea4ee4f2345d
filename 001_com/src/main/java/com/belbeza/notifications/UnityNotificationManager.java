/*
 * Bridges a host plugin context to a NotificationService. String and JSON arguments from the host
 * are parsed with a Gson instance that has a custom CustomizationParams adapter, wrapped into
 * notification or channel objects, and handed to the service. The manager also serves as the
 * service's compatibility callback: gameWillProcessNotification decides whether an arriving
 * notification is forwarded to the host under the callback id given at construction, and
 * permission results either start remote registration or go back to the service. Both constructors
 * build the service with this instance, so the two objects refer to each other for the manager's
 * lifetime.
 */
package com.belbeza.notifications;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.notifications.container.ExtraParams;
import com.belbeza.notifications.container.NotificationChannelContainer;
import com.belbeza.notifications.container.NotificationContainer;
import com.belbeza.notifications.container.NotificationModel;
import com.belbeza.notifications.container.NotificationsPermissionResult;
import com.belbeza.notifications.customization.CustomizationParams;
import com.belbeza.notifications.customization.CustomizationParamsGsonTypeHandler;
import com.belbeza.notifications.firebase.FirebaseOptionsValues;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnityNotificationManager implements INotificationCompatibility
{
    private final IPluginContext _context;
    /**
     * Callback id for every event that sendEvent delivers to the host; it is fixed at
     * construction.
     */
    private final Long _callbackIdNotifContainer;

    private final NotificationService _notificationService;

    /**
     * All JSON parsing in this class goes through this instance, so CustomizationParams is decoded
     * by CustomizationParamsGsonTypeHandler rather than by field reflection. The channel list is
     * also serialized with it.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(CustomizationParams.class, new CustomizationParamsGsonTypeHandler()).create();

    public UnityNotificationManager(IPluginContext context, long callbackId)
    {
        _context = context;
        _callbackIdNotifContainer = callbackId;

        _notificationService = new NotificationService(context, this);
    }

    /**
     * Packs the six Firebase option strings into one FirebaseOptionsValues and passes it to the
     * service; the other constructor passes none.
     */
    public UnityNotificationManager(IPluginContext context, long callbackId,
                                    String apiKey, String appId, String projectId, String storageBucket,
                                    String databaseUrl, String messagingSenderId)
    {
        _context = context;
        _callbackIdNotifContainer = callbackId;

        FirebaseOptionsValues firebaseValues = new FirebaseOptionsValues(apiKey, appId, projectId, storageBucket, databaseUrl, messagingSenderId);

        _notificationService = new NotificationService(context, this, firebaseValues);
    }

    /**
     * fireDateMillis is a delay from now, not a wall-clock time: a value of 60000 passed at clock
     * T gives a fire time of T + 60000. The returned id is read from the wrapper's container after
     * the service has been given the notification.
     */
    public int setNotification(long fireDateMillis, String channelId, String alertAction, String alertTitle, String alertBody,
                               String bundle, String extraParamsJson, String customizationParamsJson)
    {
        // A null JSON string makes Gson return null here, so either parsed parameter object can be
        // null.
        ExtraParams extraParams = gson.fromJson(extraParamsJson, ExtraParams.class);
        CustomizationParams customizationParams = gson.fromJson(customizationParamsJson, CustomizationParams.class);

        NotificationWrapper notification = new NotificationWrapper(channelId, alertAction, alertTitle, System.currentTimeMillis() + fireDateMillis,
                alertBody, bundle, extraParams, customizationParams);
        _notificationService.setLocalNotification(notification);

        return notification.container.getId();
    }

    /**
     * Uses the same relative delay as setNotification; the repeat interval is passed to the
     * service separately and is not added to the first fire time.
     */
    public int setRepeatingNotification(long fireDateMillis, String channelId, String alertAction, String alertTitle, long repeatIntervalMillis,
                                        String alertBody, String bundle, String extraParamsJson, String customizationParamsJson)
    {
        ExtraParams extraParams = gson.fromJson(extraParamsJson, ExtraParams.class);
        CustomizationParams customizationParams = gson.fromJson(customizationParamsJson, CustomizationParams.class);

        NotificationWrapper notification = new NotificationWrapper(channelId, alertAction, alertTitle, System.currentTimeMillis() + fireDateMillis,
                alertBody, bundle, extraParams, customizationParams);
        _notificationService.setRepeatingLocalNotification(notification, repeatIntervalMillis);

        return notification.container.getId();
    }

    public void cancelPendingNotification(int notifId)
    {
        _notificationService.cancelLocalNotification(notifId);
    }

    public void cancelAllNotifications()
    {
        _notificationService.cancelAllLocalNotifications();
    }

    public void clearShowingNotifications()
    {
        _notificationService.clearShowingNotifications();
    }

    public void registerForRemoteNotifications()
    {
        _notificationService.registerForRemoteNotifications();
    }

    public void requestNotificationsPermission()
    {
        _notificationService.requestNotificationsPermission();
    }

    public void unregisterForRemoteNotifications()
    {
        _notificationService.unregisterForRemoteNotifications();
    }

    public String getDeviceToken()
    {
        return _notificationService.getRegistrationToken();
    }

    /**
     * Returns null when the service holds no notification, otherwise the container as JSON.
     */
    public String getNotification()
    {
        NotificationWrapper notification = _notificationService.getNotification();
        if(notification == null) return null;

        return notification.container.toJson();
    }

    public void setChannelGroup(String channelGroupJson)
    {
        NotificationChannelContainer container = gson.fromJson(channelGroupJson, NotificationChannelContainer.class);
        _notificationService.createNotificationChannel(container);
    }

    /**
     * Any channelId in the JSON is overwritten with "default-channel", the same id
     * NotificationModel falls back to when no channel is given.
     */
    public void setDefaultChannelGroup(String channelGroupJson)
    {
        NotificationChannelContainer container = gson.fromJson(channelGroupJson, NotificationChannelContainer.class);
        container.channelId = NotificationModel.DEFAULT_NOTIFICATION_CHANNEL;

        _notificationService.createNotificationChannel(container);
    }

    public void deleteChannelGroup(String channelId)
    {
        _notificationService.deleteChannel(channelId);
    }

    /**
     * The list is put under a "channels" key so the result is a JSON object of the form
     * {"channels":[...]} rather than a bare array.
     */
    public String getNotificationChannels()
    {
        Map<String, Object> notificationChannels = new HashMap<>();
        notificationChannels.put("channels", _notificationService.getNotificationChannels());
        return gson.toJson(notificationChannels);
    }

    public void sendEvent(NotificationContainer notification)
    {
        // The container is the callback payload and the third argument is passed as null.
        _context.callback(new PluginCallback<>(_callbackIdNotifContainer, notification, null));
    }

    public void clearBadgeCount()
    {
        _notificationService.clearBadgeCount();
    }

    public boolean notificationsAllowed()
    {
        return _notificationService.notificationsAllowed();
    }

    public boolean shouldShowRequestNotificationsPermissionRationale()
    {
        return _notificationService.shouldShowRequestPermissionRationale();
    }

    /**
     * Returns true only when the notification was forwarded to the host. It rejects when there is
     * no context or activity, or when userInfo is null. Push notifications are also rejected while
     * the app is judged to be in the background.
     */
    @Override
    public boolean gameWillProcessNotification(NotificationContainer container)
    {
        if(_context == null || _context.getActivity() == null || container.userInfo == null)
            return false;

        if(container.push && isAppInBackground(_context.getActivity()))
            return false;

        sendEvent(container);
        return true;
    }

    @Override
    public void onNotificationsPermissionResolved(NotificationsPermissionResult result)
    {
        // Status 2 means the permission was granted
        if(result.status == 2)
        {
            // Now that we have permission to post notifications, we can
            // register for remote notifications.
            registerForRemoteNotifications();
        }
        else
        {
            // Every status other than 2, such as the 1 that RequestPermissionActivity sends on
            // denial, is reported back to the service here. The granted path does not call this.
            _notificationService.onPermissionsRequestFinalized(result);
        }
    }

    /**
     * Returns false only when a foreground process lists this package or, on older APIs, when the
     * top task's activity belongs to this package. Every other case, including a null
     * ActivityManager or a null process list, counts as background.
     */
    private static boolean isAppInBackground(Context context)
    {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Above KITKAT_WATCH (API 20) the running process list is checked; at or below it, the
        // running task list is used.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && activityManager != null)
        {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if(appProcesses == null) return true;

            for(ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
            {
                if(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                {
                    // A foreground process with no package list cannot match, so it is skipped.
                    if(appProcess.pkgList == null) continue;

                    for(String activeProcess : appProcess.pkgList)
                    {
                        if(activeProcess.equals(context.getPackageName()))
                            return false;
                    }
                }
            }
        }
        else if(activityManager != null)
        {
            // Only the topmost task is requested, and its top activity's package is compared with
            // this app's.
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            return !componentInfo.getPackageName().equals(context.getPackageName());
        }

        return true;
    }
}
