/*
 * Reports whether an active network exists and is connected; it returns false when there is no
 * active network.
 */
package com.evlevel.ultrabrush.easy.photo.editor.utillData;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Conf {

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
