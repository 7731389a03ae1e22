// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging), which no registry serves.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message made from the extras of the delivering Intent: every String extra is data,
 * except {@value #KEY_BODY} and {@value #KEY_TITLE}, which form the notification part.
 */
public class RemoteMessage {

    private static final String KEY_BODY = "gcm.notification.body";
    private static final String KEY_TITLE = "gcm.notification.title";

    private final Map<String, String> mData = new HashMap<>();
    private final Notification mNotification;

    public RemoteMessage(Bundle bundle) {
        String body = null;
        String title = null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String)) continue;
                if (KEY_BODY.equals(key)) body = (String) value;
                else if (KEY_TITLE.equals(key)) title = (String) value;
                else mData.put(key, (String) value);
            }
        }
        mNotification = body != null || title != null ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        return mData;
    }

    /**
     * Null when the message carries no notification part.
     */
    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
