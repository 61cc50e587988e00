// Stand-in for Firebase Cloud Messaging's service: a message intent started on the service is turned into a
// RemoteMessage and handed to onMessageReceived on a worker thread, as FCM does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.google.firebase.FirebaseApp;

public class FirebaseMessagingService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Bundle extras = intent == null ? null : intent.getExtras();
        new Thread(() -> {
            if (extras != null) {
                onMessageReceived(new RemoteMessage(extras));
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
