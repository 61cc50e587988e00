package com.evlevel.ultrabrush.easy.photo.editor.utillData;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRequestClient {

    /**
     * Retrofit on the ads server URL that the splash stored in Pref.
     */
    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(Pref.getWebService(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
