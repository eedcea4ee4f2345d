package com.belbeza.notifications;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.notifications.Utils.PendingIntentBuilder;
import com.belbeza.notifications.Utils.RegistrationUtils;
import com.belbeza.notifications.activities.RequestPermissionActivity;
import com.belbeza.notifications.container.NotificationChannelContainer;
import com.belbeza.notifications.container.NotificationModel;
import com.belbeza.notifications.container.NotificationsPermissionResult;
import com.belbeza.notifications.firebase.FirebaseOptionsValues;
import com.belbeza.notifications.receivers.LocalNotificationReceiver;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schedules, shows and cancels the plug-in's notifications and keeps its channels, push token and
 * permission. A local notification is an alarm that fires LocalNotificationReceiver; the ids of
 * those still pending are kept in the "Belbeza.Notifications" preferences. The result of a
 * permission request reaches the game as the event PERMISSION_EVENT.
 */
public class NotificationService
{
    public static final String PERMISSION_EVENT = "com.belbeza.notifications.permission.complete";
    static final String TOKEN_KEY = "firebaseToken";
    private static final String TAG = "BelbezaNotifications";
    private static final String PENDING_IDS = "pending";

    private static INotificationCompatibility compatibility;

    private final IPluginContext context;
    private boolean permissionRequested;

    public NotificationService(IPluginContext context, INotificationCompatibility compatibility)
    {
        this.context = context;
        NotificationService.compatibility = compatibility;
    }

    public NotificationService(IPluginContext context, INotificationCompatibility compatibility, FirebaseOptionsValues values)
    {
        this(context, compatibility);
        FirebaseApp.initializeApp(context.getActivity(), new FirebaseOptions.Builder().setApiKey(values.apiKey).setApplicationId(values.appId)
                .setProjectId(values.projectId).setStorageBucket(values.storageBucket).setDatabaseUrl(values.databaseUrl)
                .setGcmSenderId(values.messagingSenderId).build());
    }

    public static INotificationCompatibility getCompatibility()
    {
        return compatibility;
    }

    public static void log(int priority, String msg)
    {
        Log.println(priority, TAG, msg);
    }

    public void setLocalNotification(NotificationWrapper notification)
    {
        schedule(notification, 0);
    }

    public void setRepeatingLocalNotification(NotificationWrapper notification, long intervalMs)
    {
        schedule(notification, intervalMs);
    }

    private void schedule(NotificationWrapper notification, long intervalMs)
    {
        Activity activity = context.getActivity();
        int id = notification.container.getId();
        Intent intent = new Intent(activity, LocalNotificationReceiver.class).putExtras(notification.toBundle())
                .putExtra(LocalNotificationReceiver.EXTRA_REPEAT_INTERVAL, intervalMs);

        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        if(intervalMs > 0)
            alarms.setRepeating(AlarmManager.RTC_WAKEUP, notification.container.fireDate, intervalMs, alarm(activity, id, intent));
        else
            alarms.set(AlarmManager.RTC_WAKEUP, notification.container.fireDate, alarm(activity, id, intent));

        Set<String> ids = pendingIds(activity);
        ids.add(String.valueOf(id));
        savePendingIds(activity, ids);
    }

    public void cancelLocalNotification(int id)
    {
        cancelAlarm(context.getActivity(), id);
        forget(context.getActivity(), id);
    }

    public void cancelAllLocalNotifications()
    {
        Activity activity = context.getActivity();
        for(String id : pendingIds(activity))
            cancelAlarm(activity, Integer.parseInt(id));
        savePendingIds(activity, new HashSet<String>());
    }

    public void clearShowingNotifications()
    {
        NotificationManagerCompat.from(context.getActivity()).cancelAll();
    }

    private static PendingIntent alarm(Context ctx, int id, Intent intent)
    {
        return PendingIntentBuilder.builder().setContext(ctx).setId(id).setIntent(intent).setFlags(PendingIntent.FLAG_UPDATE_CURRENT).setBroadcast().build();
    }

    private static void cancelAlarm(Context ctx, int id)
    {
        PendingIntent operation = alarm(ctx, id, new Intent(ctx, LocalNotificationReceiver.class));
        ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).cancel(operation);
        operation.cancel();
    }

    public static void forget(Context ctx, int id)
    {
        Set<String> ids = pendingIds(ctx);
        ids.remove(String.valueOf(id));
        savePendingIds(ctx, ids);
    }

    private static Set<String> pendingIds(Context ctx)
    {
        return new HashSet<>(preferences(ctx).getStringSet(PENDING_IDS, new HashSet<String>()));
    }

    private static void savePendingIds(Context ctx, Set<String> ids)
    {
        preferences(ctx).edit().putStringSet(PENDING_IDS, ids).apply();
    }

    private static SharedPreferences preferences(Context ctx)
    {
        return ctx.getSharedPreferences("Belbeza.Notifications", Context.MODE_PRIVATE);
    }

    /**
     * Posts the notification. Opening it starts the app's launch activity with the notification in
     * its extras, where getNotification() finds it.
     */
    public static void show(Context ctx, NotificationWrapper notification)
    {
        NotificationModel model = notification.container;
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(model.channelId) == null)
            manager.createNotificationChannel(new NotificationChannel(model.channelId, model.channelId, NotificationManager.IMPORTANCE_DEFAULT));

        Intent open = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if(open == null) open = new Intent().setPackage(ctx.getPackageName());
        int icon = ctx.getApplicationInfo().icon;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, model.channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(model.alertTitle)
                .setContentText(model.alertBody)
                .setAutoCancel(true)
                .setContentIntent(PendingIntentBuilder.builder().setContext(ctx).setId(model.getId()).setIntent(open.putExtras(notification.toBundle()))
                        .setFlags(PendingIntent.FLAG_UPDATE_CURRENT).build());
        if(model.badgeCount >= 0) builder.setNumber(model.badgeCount);
        if(model.color != 0) builder.setColor(model.color);
        if(model.largeIcon != null) builder.setLargeIcon(loadBitmap(ctx, model.largeIcon));
        if(model.largeImage != null) builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(loadBitmap(ctx, model.largeImage)));
        model.customize(ctx, builder);

        manager.notify(model.getId(), builder.build());
    }

    /**
     * An image file path, or else the name of a drawable of the app.
     */
    public static Bitmap loadBitmap(Context ctx, String image)
    {
        if(new File(image).isFile()) return BitmapFactory.decodeFile(image);
        return BitmapFactory.decodeResource(ctx.getResources(), ctx.getResources().getIdentifier(image, "drawable", ctx.getPackageName()));
    }

    public void registerForRemoteNotifications()
    {
        final Context ctx = context.getActivity();
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>()
        {
            @Override
            public void onComplete(Task<String> task)
            {
                if(task.isSuccessful()) PushMessagesHandler.register(ctx, task.getResult());
                else log(Log.ERROR, "Could not get the push token: " + task.getException());

                // Registering follows a granted permission: this closes the request.
                if(permissionRequested) onPermissionsRequestFinalized(new NotificationsPermissionResult(2));
            }
        });
    }

    public void unregisterForRemoteNotifications()
    {
        FirebaseMessaging.getInstance().deleteToken();
        RegistrationUtils.setRegistrationId(context.getActivity(), null, TOKEN_KEY);
    }

    public String getRegistrationToken()
    {
        return RegistrationUtils.getRegistrationId(context.getActivity(), TOKEN_KEY);
    }

    /**
     * From API 33 RequestPermissionActivity asks the user; below it the answer is known at once.
     */
    public void requestNotificationsPermission()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            permissionRequested = true;
            context.getActivity().startActivity(new Intent(context.getActivity(), RequestPermissionActivity.class));
        }
        else
        {
            compatibility.onNotificationsPermissionResolved(new NotificationsPermissionResult(notificationsAllowed() ? 2 : 1));
        }
    }

    public void onPermissionsRequestFinalized(NotificationsPermissionResult result)
    {
        permissionRequested = false;
        context.event(new PluginEvent(PERMISSION_EVENT, result));
    }

    public boolean notificationsAllowed()
    {
        Activity activity = context.getActivity();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            return false;

        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    public boolean shouldShowRequestPermissionRationale()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && context.getActivity().shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * The notification that opened the app, read once from the activity's intent; null when there is none.
     */
    public NotificationWrapper getNotification()
    {
        Intent intent = context.getActivity().getIntent();
        if(intent == null || !intent.getBooleanExtra(NotificationWrapper.KEY_NOTIFICATION, false)) return null;

        NotificationWrapper notification = NotificationWrapper.fromBundle(intent.getExtras(), intent.getBooleanExtra(NotificationWrapper.KEY_PUSH, false));
        intent.removeExtra(NotificationWrapper.KEY_NOTIFICATION);
        notification.container.openApp = true;
        return notification;
    }

    public void createNotificationChannel(NotificationChannelContainer container)
    {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        NotificationManager manager = manager();
        NotificationChannel channel = container.generateChannel();
        NotificationChannelGroup group = container.generateGroup();
        if(group != null)
        {
            manager.createNotificationChannelGroup(group);
            channel.setGroup(group.getId());
        }
        manager.createNotificationChannel(channel);
    }

    public void deleteChannel(String channelId)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager().deleteNotificationChannel(channelId);
    }

    public List<NotificationChannelContainer> getNotificationChannels()
    {
        List<NotificationChannelContainer> channels = new ArrayList<>();
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return channels;

        Map<String, String> groupNames = new HashMap<>();
        for(NotificationChannelGroup group : manager().getNotificationChannelGroups())
            groupNames.put(group.getId(), String.valueOf(group.getName()));
        for(NotificationChannel channel : manager().getNotificationChannels())
            channels.add(new NotificationChannelContainer(channel.getId(), String.valueOf(channel.getName()), channel.getDescription(),
                    channel.getGroup(), groupNames.get(channel.getGroup())));
        return channels;
    }

    /**
     * The badge is the count of the notifications shown: each is posted again with a count of 0.
     */
    public void clearBadgeCount()
    {
        NotificationManager manager = manager();
        for(StatusBarNotification shown : manager.getActiveNotifications())
        {
            android.app.Notification notification = shown.getNotification();
            notification.number = 0;
            manager.notify(shown.getTag(), shown.getId(), notification);
        }
    }

    private NotificationManager manager()
    {
        return (NotificationManager) context.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
