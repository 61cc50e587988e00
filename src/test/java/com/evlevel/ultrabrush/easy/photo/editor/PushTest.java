/*
 * Checks how MyFirebaseMessagingService handles push messages, with foreground or background set
 * by calling home() or inBackground(). In the foreground, a notification body or a data message
 * reaches the home screen as a toast and posts nothing to the tray. In the background, a data
 * message posts a tray notification, with a big picture when its image loads, and data without a
 * timestamp is logged and dropped. Each message is delivered by starting the service with its
 * intent and waiting until it stops itself. The last test checks the register topic subscription
 * and the token refresh log of MyFirebaseInstanceIDService.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evlevel.ultrabrush.easy.photo.editor.utillData.MyFirebaseInstanceIDService;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.MyFirebaseMessagingService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

public class PushTest extends AppTestBase {

    /**
     * Builds the JSON data payload around the given image URL; with an empty string the
     * notification has no picture.
     */
    private static String data(String image) {
        return "{\"title\":\"Sale\",\"message\":\"New brushes\",\"is_background\":false,\"image\":\"" + image
                + "\",\"timestamp\":\"2026-12-17 10:00:00\",\"payload\":{}}";
    }

    /** Hands the message to the app's messaging service as Firebase does, and waits until it is handled. */
    private static void deliver(Intent message) throws InterruptedException {
        // startCommand hands over the intent as Firebase does. The wait ends only when the service
        // calls stopSelf, so a handler that never stops itself times out here.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    private void inBackground() {
        // Reports the app's only process as IMPORTANCE_CACHED, so the app is seen as not in the
        // foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                context().getPackageName(), 1, new String[]{context().getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void notificationInTheForegroundIsShownOnHome() throws Exception {
        home();
        // A notification body received while home is open is shown as a toast rather than in the
        // tray.
        deliver(new Intent().putExtra("from", "sender").putExtra("gcm.notification.body", "Hello from push"));
        waitFor(() -> "Hello from push".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void dataInTheBackgroundPostsATrayNotificationThatOpensHome() throws Exception {
        inBackground();
        deliver(new Intent().putExtra("from", "sender").putExtra("data", data("")));
        Notification plain = notifications().get(0);
        assertEquals("Sale", plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New brushes", plain.extras.getString(Notification.EXTRA_TEXT));
        // The content PendingIntent opens MainActivity and carries the message text as the message
        // extra.
        Intent opens = shadowOf(plain.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("New brushes", opens.getStringExtra("message"));
        assertEquals(null, plain.extras.getString(Notification.EXTRA_TEMPLATE));

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared between deliveries, so get(0) is always the notification just posted.
        manager.cancelAll();
        // An image that loads gives BigPictureStyle. One that fails to load still posts exactly
        // one plain notification with no template.
        deliver(new Intent().putExtra("data", data("http://localhost:8642/images/banner.png")));
        assertEquals(Notification.BigPictureStyle.class.getName(), notifications().get(0).extras.getString(Notification.EXTRA_TEMPLATE));

        manager.cancelAll();
        deliver(new Intent().putExtra("data", data("http://localhost:8642/images/none.png")));
        assertEquals(1, notifications().size());
        assertEquals(null, notifications().get(0).extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void dataInTheForegroundIsBroadcastToHome() throws Exception {
        home();
        deliver(new Intent().putExtra("data", data("")));
        waitFor(() -> "New brushes".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void malformedDataPostsNothing() throws Exception {
        inBackground();
        // The same payload without the timestamp field must post nothing and log a message
        // starting with Json Exception under the MyFirebaseMsgService tag.
        deliver(new Intent().putExtra("data", "{\"title\":\"Sale\",\"message\":\"no timestamp\",\"is_background\":false,\"image\":\"\",\"payload\":{}}"));
        assertTrue(notifications().isEmpty());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyFirebaseMsgService")) {
            logged |= item.msg.startsWith("Json Exception");
        }
        assertTrue(logged);
    }

    @Test
    public void homeStartSubscribesRegisterAndTheTokenIsMadeOnceAndRefreshed() throws Exception {
        home();
        // Starting home must subscribe to the register topic and start the service for the
        // instance-id event.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("register"));
        Intent tokenEvent = shadowOf((android.app.Application) context()).getNextStartedService();
        assertEquals("com.google.firebase.INSTANCE_ID_EVENT", tokenEvent.getAction());
        String token = FirebaseInstanceId.getInstance().getToken();
        // Asking twice returns the same token, so it is made once and then reused.
        assertEquals(token, FirebaseInstanceId.getInstance().getToken());

        // Running the instance-id service on that event must log the refresh message under the
        // MyFirebaseIIDService tag.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, tokenEvent).create().startCommand(0, 1);
        boolean refreshed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyFirebaseIIDService")) {
            refreshed |= item.msg.equals("Refreshed token: received");
        }
        assertTrue(refreshed);
    }
}
