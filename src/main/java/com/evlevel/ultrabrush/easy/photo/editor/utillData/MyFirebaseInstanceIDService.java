/*
 * Firebase calls onTokenRefresh when the instance token changes. The method fetches the token and
 * logs only whether one was received. The token is not stored or sent anywhere by this method.
 */
package com.evlevel.ultrabrush.easy.photo.editor.utillData;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService  extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {

        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Reporting the refresh in logcat without exposing the token
        Log.d(TAG, "Refreshed token: " + (refreshedToken != null ? "received" : "null"));
    }
}
