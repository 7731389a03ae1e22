/*
 * Schedules one exact alarm for a stored reminder time and shows a notification when it fires.
 * setReminder saves the Calendar in Hawk under "reminder" and arms an AlarmManager broadcast aimed
 * back at this receiver. resetReminder re-arms the alarm from that stored value. onReceive either
 * re-arms the alarm after a reboot or, when the alarm itself arrives, posts a notification that
 * opens SplashActivity.
 */
package com.oblanor.android.utils

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.util.Log

import com.orhanobut.hawk.Hawk
import com.oblanor.android.R
import com.oblanor.android.presentation.ui.activities.SplashActivity

import java.util.Calendar

class NotificationReceiver : BroadcastReceiver() {


    companion object {
        const val TYPE_REMINDER = 100
        const val NOTIFICATION_REMINDER_ID = 1
        const val CHANNEL_REMINDER_ID = "Reminder"

        fun resetReminder(context: Context) {
            // If no reminder was stored, this passes null and setReminder does nothing.
            setReminder(context, Hawk.get("reminder", null))
        }

        fun setReminder(context: Context, calendar: Calendar?) {
            calendar?.let {
                Log.e("Zebra", "Zebrasta")
                Hawk.put("reminder", it)
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, NotificationReceiver::class.java)
                // The fixed request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so
                // each new setReminder replaces the earlier alarm rather than adding another.
                val pendingIntent = PendingIntent.getBroadcast(context,
                        TYPE_REMINDER, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                // RTC_WAKEUP wakes the device at the calendar's wall-clock time, and a time
                // already in the past fires right away.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, it.timeInMillis, pendingIntent)
            }
        }
    }


    override fun onReceive(context: Context, intent: Intent?) {

        if (intent == null) throw NullPointerException()

        // Alarms are lost on reboot, so schedule the stored reminder again
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            resetReminder(context)
        } else {
            val openAppIntent = Intent(context, SplashActivity::class.java)
            openAppIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            val pendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, 0)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_REMINDER_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("New Posts are ready")
                    .setContentText("Tap to open app")
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)

            // Notification channels exist only from Android O on, and creating the same channel ID
            // again on each alarm leaves the existing channel in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "Oblanor"
                val description = "Oblanor reminder"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(CHANNEL_REMINDER_ID, name, importance)
                channel.description = description
                notificationManager.createNotificationChannel(channel)
            }

            notificationManager.notify(NOTIFICATION_REMINDER_ID, notificationBuilder.build())
            // Clearing the stored time after posting means a later boot finds nothing and
            // schedules no alarm until setReminder runs again.
            Hawk.delete("reminder")
        }
    }
}
