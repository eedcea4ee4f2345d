/*
 * Exercises the notification plug-in under Robolectric through a manager built on a stub plug-in
 * context, which collects every event and callback as a JSON string in one shared list. Local
 * notifications are scheduled through the alarm manager with auto-scheduling on, so advancing the
 * main looper's clock fires them and posts them to the shadow notification manager. Pushes arrive
 * by starting the Firebase messaging service with an intent. Each test then checks what the game
 * would see: posted notifications, remaining alarms, channel listings, the permission event, the
 * device token or the collected messages.
 */
package com.belbeza.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gsma.additions.R;
import com.belbeza.notifications.activities.RequestPermissionActivity;
import com.belbeza.notifications.firebase.JCFirebaseMessagingService;
import com.google.gson.JsonSyntaxException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// Instrumented, so that the plug-in's System.currentTimeMillis() is Robolectric's clock, which fires the alarms.
@Config(instrumentedPackages = "com.belbeza.notifications")
public class UnityNotificationManagerTest
{
    /**
     * Filled by the stub context's event and callback methods in call order; log() adds nothing,
     * so size checks count only what the game was sent.
     */
    private final List<String> messages = new ArrayList<>();
    private Activity activity;
    private UnityNotificationManager manager;
    private NotificationManager notifications;
    private AlarmManager alarms;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second constructor argument, 7, is the id that comes back as "CallbackId" in the
        // push callback checked further down.
        manager = new UnityNotificationManager(new IPluginContext()
        {
            public void event(PluginEvent event) { messages.add(event.toJson()); }
            public void callback(PluginCallback callback) { messages.add(callback.toJson()); }
            public void log(PluginLog log) { }
            public Activity getActivity() { return activity; }
        }, 7L);
        notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // With auto-schedule on, an alarm set through the AlarmManager fires once the looper clock
        // passes its trigger time; without it the timed tests would never see a notification.
        ShadowAlarmManager.setAutoSchedule(true);
    }

    /**
     * Fails unless exactly one notification is posted, so callers also prove that no duplicate was
     * shown.
     */
    private Notification onlyNotification()
    {
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void localNotificationIsPostedWhenDueAndHandedToTheGameWhenOpened()
    {
        // The 60 000 ms first argument is the delay, and the badge count, given as the string "2",
        // must reach the notification as the number 2.
        manager.setNotification(60_000, null, "{\"level\":3}", "Title", "Body", "b", "{\"badgeCount\":\"2\"}", null);

        // 59 seconds is one second short of the 60 000 ms delay, so nothing may be posted yet; the
        // next 2 seconds cross it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Notification shown = onlyNotification();
        assertEquals("Title", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(2, shown.number);

        // Replays a tap: the saved intent of the notification's content PendingIntent becomes the
        // activity's intent, which getNotification then reads.
        activity.setIntent(shadowOf(shown.contentIntent).getSavedIntent());
        String opened = manager.getNotification();
        // userInfo comes back as an escaped JSON string inside the outer JSON, not as a nested
        // object, together with openApp true.
        assertTrue(opened, opened.contains("\"userInfo\":\"{\\\"level\\\":3}\"") && opened.contains("\"openApp\":true"));
        // The opened notification is handed over once only; a second read gives null.
        assertNull(manager.getNotification());
    }

    @Test
    public void customizedNotificationUsesTheCollapsedLayout()
    {
        // Supplying the custom layout values switches the notification to the collapsed jc_cnlc
        // layout.
        manager.setNotification(1_000, null, null, "Title", "Body", null, null, "{\"jc_cnlc_text_1\":\"Custom\",\"jc_cnlc_background\":\"#336699\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Notification shown = onlyNotification();
        assertEquals(R.layout.jc_cnlc, shown.contentView.getLayoutId());
        // A null bigContentView shows that no expanded layout is set alongside the collapsed one.
        assertNull(shown.bigContentView);
    }

    @Test
    public void cancelOneThenAllPendingNotifications()
    {
        // The returned id is what cancelPendingNotification takes below.
        int single = manager.setNotification(60_000, null, null, "A", "a", null, null, null);
        // Moves the clock 5 ms so the two notifications are scheduled at different clock times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        manager.setRepeatingNotification(60_000, null, null, "B", 3_600_000, "b", null, null, null);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());

        manager.cancelPendingNotification(single);
        List<ShadowAlarmManager.ScheduledAlarm> left = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, left.size());
        // The remaining alarm is the repeating one, recognised by its one-hour (3 600 000 ms)
        // interval.
        assertEquals(3_600_000, left.get(0).getIntervalMs());

        manager.cancelAllNotifications();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void channelsAndGroupsAreCreatedListedAndDeleted()
    {
        // One call creates both the "news" channel and its "Game" group, and the listing reports
        // both.
        manager.setChannelGroup("{\"channelId\":\"news\",\"channelName\":\"News\",\"channelGroupId\":\"g\",\"channelGroupName\":\"Game\"}");
        // For the default group the given channelId is ignored; the channel is listed as
        // "default-channel" instead.
        manager.setDefaultChannelGroup("{\"channelId\":\"ignored\",\"channelName\":\"Default\"}");
        String listed = manager.getNotificationChannels();
        assertTrue(listed, listed.contains("\"channelId\":\"news\"") && listed.contains("\"channelGroupName\":\"Game\"")
                && listed.contains("\"channelId\":\"default-channel\"") && !listed.contains("ignored"));

        // Removing by the channel id "news" drops it from the listing.
        manager.deleteChannelGroup("news");
        assertFalse(manager.getNotificationChannels().contains("news"));
    }

    @Test
    public void aChannelGivenAsBadJsonIsRejected()
    {
        // The truncated JSON makes the parser's exception reach the caller, and nothing is
        // created, so the listing stays empty.
        assertThrows(JsonSyntaxException.class, () -> manager.setChannelGroup("{\"channelId\":"));
        assertEquals("{\"channels\":[]}", manager.getNotificationChannels());
    }

    /**
     * Runs the permission flow end to end: the manager starts RequestPermissionActivity, the test
     * builds that activity from the started intent and feeds it a one-permission answer; the
     * activity must finish itself whatever the answer.
     */
    private void answerPermissionRequest(int grant)
    {
        manager.requestNotificationsPermission();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), started.getComponent().getClassName());
        RequestPermissionActivity request = Robolectric.buildActivity(RequestPermissionActivity.class, started).setup().get();
        request.onRequestPermissionsResult(RequestPermissionActivity.REQUEST_CODE_PERMISSIONS_POST_NOTIFICATION,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{grant});
        assertTrue(request.isFinishing());
    }

    @Test
    public void grantedPermissionRegistersAndFinalizesTheRequest()
    {
        // Grants the permission in the application as well, so the state the manager checks
        // afterwards agrees with the granted answer.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);

        assertTrue(manager.notificationsAllowed());
        assertNotNull(manager.getDeviceToken());
        // Exactly one message: the permission event, where status 2 stands for granted in this
        // test and status 1 for denied in the next.
        assertEquals(1, messages.size());
        assertTrue(messages.get(0), messages.get(0).contains("\"Event\":\"" + NotificationService.PERMISSION_EVENT + "\"") && messages.get(0).contains("{\\\"status\\\":2}"));
    }

    @Test
    public void deniedPermissionFinalizesTheRequest()
    {
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);

        assertFalse(manager.notificationsAllowed());
        // A denial leaves no device token.
        assertNull(manager.getDeviceToken());
        assertEquals(1, messages.size());
        assertTrue(messages.get(0), messages.get(0).contains("\"Event\":\"" + NotificationService.PERMISSION_EVENT + "\"") && messages.get(0).contains("{\\\"status\\\":1}"));
    }

    @Test
    public void pushTokenIsKeptUntilUnregistered()
    {
        // In this environment registering alone is enough to produce a token.
        manager.registerForRemoteNotifications();
        assertNotNull(manager.getDeviceToken());
        manager.unregisterForRemoteNotifications();
        assertNull(manager.getDeviceToken());
    }

    private void receivePush(Intent data)
    {
        // Creates the messaging service and starts it once (flags 0, start id 1), which is how a
        // push arrives here.
        Robolectric.buildService(JCFirebaseMessagingService.class, data).create().startCommand(0, 1);
    }

    @Test
    public void pushGoesToTheGameInFrontAndIsShownBehind()
    {
        // With the app's process in front, the push becomes one callback carrying userInfo and
        // push true, and no notification is posted.
        receivePush(new Intent().putExtra("userInfo", "gift").putExtra("title", "T").putExtra("message", "M"));
        assertEquals(1, messages.size());
        assertTrue(messages.get(0), messages.get(0).contains("\"CallbackId\":7") && messages.get(0).contains("\\\"userInfo\\\":\\\"gift\\\",\\\"push\\\":true"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // An empty running-process list makes the app look as if it is in the background.
        shadowOf((android.app.ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        receivePush(new Intent().putExtra("userInfo", "gift").putExtra("title", "Behind"));
        // Still one message: the background push adds no callback and is shown as a notification
        // instead.
        assertEquals(1, messages.size());
        assertEquals("Behind", onlyNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void badgeCountIsShownAndCleared()
    {
        // The badge count arrives as the string "4" and becomes the notification number 4.
        receivePush(new Intent().putExtra("title", "T").putExtra("badgeCount", "4"));
        assertEquals(4, onlyNotification().number);

        // Clearing rewrites the posted notification with number 0 instead of removing it, so
        // exactly one is still found.
        manager.clearBadgeCount();
        assertEquals(0, onlyNotification().number);
    }
}
