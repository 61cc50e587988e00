/*
 * Retrofit interface for the ad service. Each method sends a form-encoded POST to a path relative
 * to the Retrofit base URL and returns an unexecuted Call that the caller runs.
 */
package com.evlevel.ultrabrush.easy.photo.editor.utillData;

import com.evlevel.ultrabrush.easy.photo.editor.modelData.AdModel;
import com.evlevel.ultrabrush.easy.photo.editor.modelData.AdTypeModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("AdsData/getSingleAds")
    Call<AdModel> getSingleAds(@Field("key") String key, @Field("package") String packageName, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("AdsData/getAds")
    Call<AdModel> getAds(@Field("key") String key, @Field("adType") String adType, @Field("package") String packageName, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("AdsData/Adtype")
    Call<AdTypeModel> getAdType(@Field("key") String key, @Field("package") String packageName);
}
