/*
 * Handles incoming Firebase messages. A notification payload is broadcast with a sound only while
 * the app is in the foreground. A data payload is parsed as JSON and needs six named fields under
 * "data". In the foreground it also leads to the local "pushNotification" broadcast plus a sound.
 * In the background it builds a tray notification that opens MainActivity, with a large image when
 * an image URL is present. NotificationUtils does the foreground check, plays the sound and builds
 * the notifications. Parse failures are logged, and the message is then dropped.
 */
package com.evlevel.ultrabrush.easy.photo.editor.utillData;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.evlevel.ultrabrush.easy.photo.editor.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Assigned only by the two show methods. handleNotification and handleDataMessage declare
     * locals with the same name instead.
     */
    private NotificationUtils notificationUtils;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            // Only the notification body is passed on, so its title is not used.
            handleNotification(remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try {
                // The string form of the data map is parsed as a JSON object. Any failure in
                // parsing or handling is logged here, and that message is then ignored.
                handleDataMessage(new JSONObject(remoteMessage.getData().toString()));

            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    private void handleNotification(String message) {
        // When the app is in the background this method does nothing, so a notification payload
        // never produces a tray notification here.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            // The local broadcast stays inside this app's process. Receivers registered for the
            // "pushNotification" action get the text in the "message" extra.
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }

    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());

        try {
            // The fields must be nested under a "data" object. If any of the six keys read below
            // is missing or has the wrong type, a JSONException is thrown and caught at the end,
            // so nothing is broadcast or shown.
            JSONObject data = json.getJSONObject("data");

            String title = data.getString("title");
            String message = data.getString("message");
            // read only to require the field; parsing fails if it is missing
            data.getBoolean("is_background");
            String imageUrl = data.getString("image");
            String timestamp = data.getString("timestamp");
            // read only to require the field; parsing fails if it is missing
            data.getJSONObject("payload");

            // Foreground path: no tray notification is created, only the broadcast and the sound.
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                // app is in foreground, broadcast the push message
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

                // play notification sound
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.playNotificationSound();
            } else {
                // app is in background, show the notification in notification tray
                Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                // MainActivity receives the message text in the "message" extra when the
                // notification is tapped.
                resultIntent.putExtra("message", message);

                // check for image attachment
                if (TextUtils.isEmpty(imageUrl)) {
                    showNotificationMessage(getApplicationContext(), title, message, timestamp, resultIntent);
                } else {
                    // image is present, show notification with image
                    showNotificationMessageWithBigImage(getApplicationContext(), title, message, timestamp, resultIntent, imageUrl);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }


    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        notificationUtils = new NotificationUtils(context);
        // NEW_TASK lets the intent start an activity from this service context. CLEAR_TASK removes
        // any activities already in that task, so MainActivity opens as its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);
        // The same flags as the plain notification. The image URL is then passed on so
        // NotificationUtils can build the large-image style.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }

}
