/*
 * Builds and posts tray notifications on the "push" channel, optionally with a big picture
 * downloaded from a URL. Two helpers go with it: one plays the default notification sound and one
 * checks whether the app is in the background. A notification's time comes from a timestamp
 * string, falling back to now. Each notification gets its id from the clock, so a later one
 * doesn't replace an earlier one.
 */
package com.evlevel.ultrabrush.easy.photo.editor.utillData;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evlevel.ultrabrush.easy.photo.editor.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Tray notifications for push messages, the notification sound, and whether the app is in the background.
 */
public class NotificationUtils {
    /**
     * Used by both the builder and the channel created on Android O and later; the two must match
     * for the notification to show there.
     */
    private static final String CHANNEL_ID = "push";
    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * Text-only form, with no image URL.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * With an image URL, the downloaded image shows as a big picture; an image that can't be had leaves the
     * plain notification.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so a tap
        // delivers this call's intent and its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(getTimeMilliSec(timeStamp))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The download runs on the calling thread, which waits until it finishes or fails.
        Bitmap bitmap = imageUrl == null ? null : getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().setBigContentTitle(title).setSummaryText(message).bigPicture(bitmap));
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the existing one and its user settings,
            // so creating it on every call is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The millisecond clock is cast to int, keeping its low 32 bits, so calls made in
        // different milliseconds get different ids.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    private Bitmap getBitmapFromURL(String imageUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any failure, whether a bad URL, an I/O error or a stream error, yields null and a
            // log line.
            Log.e("NotificationUtils", "image not loaded: " + e.getMessage());
            return null;
        }
    }

    /**
     * Plays the default notification sound, where the device has one.
     */
    public void playNotificationSound() {
        Ringtone ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * True unless one of this app's processes runs in the foreground, which it does while one of its
     * activities shows.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only a process named exactly like the package counts; processes named
                // package:suffix don't.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static long getTimeMilliSec(String timeStamp) {
        try {
            // Locale.US keeps digit parsing independent of the device language; a null or
            // malformed timestamp throws and falls back to now.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timeStamp).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
