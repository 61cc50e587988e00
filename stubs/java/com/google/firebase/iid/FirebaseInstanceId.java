// Stand-in for Firebase's instance id: this install's token is made once, kept in the app's preferences, and
// announced to the app's INSTANCE_ID_EVENT service, as Firebase does when a token is created.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
    }

    public synchronized String getToken() {
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
            context.startService(new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName()));
        }
        return token;
    }
}
