package com.evlevel.ultrabrush.easy.photo.editor.utillData;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRequestClient {

    /**
     * Retrofit on the ads server URL that the splash stored in Pref. Answers arrive on the main thread,
     * where the callers touch their views.
     */
    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(Pref.getWebService(context))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
