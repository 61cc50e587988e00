// Stand-in for Firebase Cloud Messaging's RemoteMessage: built from the extras of a message intent, as FCM
// delivers them ("from", "gcm.notification.body", and the data entries).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION_BODY = "gcm.notification.body";
    private final String from;
    private final Notification notification;
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle extras) {
        from = extras.getString("from");
        notification = extras.containsKey(NOTIFICATION_BODY) ? new Notification(extras.getString(NOTIFICATION_BODY)) : null;
        for (String key : extras.keySet()) {
            // Only "from" and "gcm." keys are left out here, while FCM's getData also drops
            // "google." keys, "collapse_key" and "message_type".
            if (!key.equals("from") && !key.startsWith("gcm.")) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
