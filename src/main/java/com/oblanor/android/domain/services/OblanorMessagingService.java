/*
 * Turns incoming Firebase data messages into system notifications that open ProfileActivity for
 * the sending user. onMessageReceived passes the data map to sendNotification, and
 * makeNotification lets callers build the same map from plain arguments. sendNotification builds
 * the tap intent, optionally downloads an image, makes sure the Oreo notification channel exists,
 * and then posts. The payload keys "user_id", "user_name", "post_id", "message" and "image_url"
 * are the contract between the sender and this code.
 */
package com.oblanor.android.domain.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.activities.ProfileActivity;
import com.oblanor.android.utils.AnalyticsUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class OblanorMessagingService extends FirebaseMessagingService {
    private static String TAG = "MessagingService";

    /**
     * The channel ID must be the same in the builder and in the channel created on Oreo and later,
     * or the notification would target a channel that does not exist.
     */
    private static String CHANNEL_ID = "Oblanor_Update";
    private static String CHANNEL_NAME = "Profile_Updates";
    private static String CHANNEL_DES = "Get notifications from profiles you follow.";




    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only data payloads produce a notification. A notification-only payload is just logged
        // below.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            sendNotification(this, remoteMessage.getData());
            // Analytics is recorded after sendNotification returns, so a payload whose user_id
            // cannot be parsed throws first and is not counted.
            AnalyticsUtil.INSTANCE.notificationReceived(this);
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }


    /**
     * Reads values from the payload map by key. A missing key gives null for every extra except
     * user_id, which must be a decimal integer string because it is parsed twice.
     */
    public static void sendNotification(Context context, Map<String, String> data) {


        Intent intent = new Intent(context, ProfileActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing ProfileActivity in the task rather than
        // stacking another one on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("profileId", data.get("user_id"));
        intent.putExtra("profileName", data.get("user_name"));
        intent.putExtra("postId", data.get("post_id"));
        intent.putExtra("notification", true);
        // Using the user id as the request code keeps a separate PendingIntent for each user.
        // FLAG_CANCEL_CURRENT replaces an earlier one for the same user, so the newest extras win.
        // A null or non-numeric id throws NumberFormatException here.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, Integer.parseInt(data.get("user_id")), intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(data.get("user_name"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo(data.get("user_name"))
                .setColor(Color.BLUE)
                .setLights(Color.BLUE, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.ic_notification);

        String imageUrl = data.get("image_url");
        // Both null and empty URLs skip the image, and the notification is then posted with text
        // only.
        if (imageUrl != null && !"".equals(imageUrl)) {
            try {
                // submit().get() blocks the calling thread until Glide finishes. If the load fails
                // or is interrupted, the exception is printed and the notification still goes out
                // without a picture.
                Bitmap bitmap = Glide
                        .with(context.getApplicationContext())
                        .asBitmap()
                        .load(imageUrl)
                        .submit()
                        .get();

                notificationBuilder.setLargeIcon(bitmap);
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //NotificationManager for Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is built and registered on every call. Registering an existing ID again
            // does not reset the importance, light or vibration settings the user may have
            // changed.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String description = CHANNEL_DES;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            channel.setDescription(description);
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            long[] pattern = {100, 200, 300, 400, 500};
            channel.setVibrationPattern(pattern);
            notificationManager.createNotificationChannel(channel);
        }
        // The notification ID is the numeric user id, so a second message from the same user
        // replaces the first instead of adding a new one.
        notificationManager.notify(Integer.parseInt(data.get("user_id")) /* ID of notification */, notificationBuilder.build());
    }


    public static void sendSampleNotification(Context context) {
        // Passing a null image URL means the sample never blocks on an image download.
        makeNotification(context,"395", "SampleUser", "111", "Message", null);

    }

    /**
     * Packs the arguments into the same keys a Firebase payload uses, so it goes through exactly
     * the same path as a received message.
     */
    public static void makeNotification(Context context, String userId, String userName, String postId, String message, String imageUrl){

        Map<String, String> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("user_name", userName);
        data.put("post_id", postId);
        data.put("message", message);
        data.put("image_url", imageUrl);
        sendNotification(context, data);

    }


}
