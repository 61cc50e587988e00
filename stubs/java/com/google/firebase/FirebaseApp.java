// Stand-in for Firebase's FirebaseApp (the real one is served only for AndroidX): keeps the application context
// and, as Firebase's automatic start does, makes this install's instance-id token.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FirebaseApp(context);
            FirebaseInstanceId.getInstance().getToken();
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
