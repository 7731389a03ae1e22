/*
 * Drives the push-message service and the reminder receiver the way the platform would, then
 * inspects the results through Robolectric's shadows of the notification and alarm managers. A
 * push message is delivered by building OblanorMessagingService with a messaging-event intent. The
 * test then checks the notification it posts, the intent a tap would fire, and the analytics log
 * lines. The reminder test schedules an alarm through NotificationReceiver, replays a boot
 * broadcast and the alarm's own broadcast, and checks that the stored reminder is set again until
 * it fires and is then dropped.
 */
package com.oblanor.android;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.oblanor.android.domain.services.OblanorMessagingService;
import com.oblanor.android.presentation.ui.activities.ProfileActivity;
import com.oblanor.android.presentation.ui.activities.SplashActivity;
import com.oblanor.android.utils.NotificationReceiver;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push message and the reminder, delivered to the service and the receiver as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTestCase {

    /**
     * Fetched fresh in setUp for each test's context.
     */
    private NotificationManager mNotifications;

    @Before
    public void setUp() throws Exception {
        mNotifications = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    /**
     * Analytics events are read from what Robolectric's ShadowLog captured under the
     * FirebaseAnalytics tag, matched on the start of each message.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith(event));
    }

    /**
     * Gives the intent the messaging-event action the service expects, then creates the service
     * and starts it with flags 0 and start id 1.
     */
    private void deliver(Intent message) throws Exception {
        Robolectric.buildService(OblanorMessagingService.class, message.setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT))
                .create().startCommand(0, 1);
    }

    @Test
    public void aPushMessagePostsTheProfileNotificationThatOpensTheProfile() throws Exception {
        deliver(new Intent().putExtra("user_id", "101").putExtra("user_name", "Maya Lindqvist")
                .putExtra("post_id", "5001").putExtra("message", "New post")
                .putExtra("image_url", "android.resource://com.oblanor.android/drawable/ic_facebook"));
        TestSupport.await(() -> shadowOf(mNotifications).size() == 1 && logged("notification_received"));

        // The notification is looked up under id 101, the same number as the message's user_id.
        Notification notification = shadowOf(mNotifications).getNotification(101);
        assertEquals("Oblanor_Update", notification.getChannelId());
        assertEquals("Maya Lindqvist", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.getLargeIcon());

        // The saved intent behind the notification's PendingIntent is launched as a tap would
        // launch it. It must open the profile and log the open event.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity profile = TestSupport.launch(tap);
        assertEquals(ProfileActivity.class, profile.getClass());
        assertTrue(logged("notification_opened"));
        // the profile as the server has it
        TestSupport.await(() -> TestSupport.visibleTexts(profile.getWindow().getDecorView(), new ArrayList<>())
                .contains("Travel notes from slow journeys."));

        // A message with only a notification body and no data fields must not post a second
        // notification. The sleep and the await give the service time to finish before the count
        // is checked.
        deliver(new Intent().putExtra("gcm.notification.body", "no data"));
        Thread.sleep(200);
        TestSupport.await(() -> true);
        assertEquals(1, shadowOf(mNotifications).size());
    }

    @Test
    public void theReminderFiresOnceAndAStoredOneIsScheduledAgainAfterBoot() throws Exception {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR, 1);
        NotificationReceiver.Companion.setReminder(mContext, at);
        AlarmManager alarms = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());
        // Kept in whole seconds because the rescheduled alarm is compared only to the second:
        // triggers of 7,200,450 ms and 7,200,000 ms both give 7200.
        long atSecond = at.getTimeInMillis() / 1000;

        // a reboot loses the alarm; the stored reminder is set again
        alarms.cancel(alarm.operation);
        // Cancelling the alarm stands in for the reboot; no alarm may remain before the boot
        // broadcast.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        // With the alarm gone, a boot broadcast must set it again from the stored reminder.
        new NotificationReceiver().onReceive(mContext, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(atSecond, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs() / 1000);

        // the alarm's broadcast posts the notification and drops the reminder
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The intent the alarm would broadcast is taken from its PendingIntent and delivered to a
        // new receiver by hand.
        new NotificationReceiver().onReceive(mContext, fired);
        Notification notification = shadowOf(mNotifications).getNotification(NotificationReceiver.NOTIFICATION_REMINDER_ID);
        assertEquals("New Posts are ready", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertFalse(Hawk.contains("reminder"));

        // After firing, the stored reminder is gone, so a later boot schedules nothing.
        alarms.cancel(alarm.operation);
        new NotificationReceiver().onReceive(mContext, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
