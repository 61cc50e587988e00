/*
 * Shows a three-column grid of apps fetched from the ads server. Offline, the request is never
 * sent and the grid stays empty. The grid also stays empty when the answer has no body, has no
 * data or has a success value other than 1, and a network failure is ignored the same way. The
 * request carries the stored key, this app's package name and the string "50".
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evlevel.ultrabrush.easy.photo.editor.adapterData.SingleAdsAdepter;
import com.evlevel.ultrabrush.easy.photo.editor.modelData.AdModel;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.ApiInterface;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.ApiRequestClient;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.Conf;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.Pref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The apps of the ads server; a tap opens the app's AdLink.
 */
public class MoreappsActivity extends AppCompatActivity {
    /**
     * Filled once from the server answer; the click handler indexes the same list the adapter
     * shows.
     */
    private final List<AdModel.AdData> adData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        setContentView(recyclerView);
        if (Conf.isConnected(getApplicationContext())) {
            ApiInterface request = ApiRequestClient.getClient(this).create(ApiInterface.class);
            request.getSingleAds(Pref.getKey(this), getPackageName(), "50").enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                    // All three checks must hold. Retrofit gives a null body() for an unsuccessful
                    // HTTP answer, so the body check comes first.
                    if (response.body() != null && response.body().getData() != null && response.body().getSuccess() == 1) {
                        adData.addAll(response.body().getData());
                        recyclerView.setAdapter(new SingleAdsAdepter(MoreappsActivity.this, adData, new SingleAdsAdepter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Opens AdLink with whatever app handles ACTION_VIEW for it.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adData.get(position).getAdLink())));
                            }
                        }));
                    }
                }

                @Override
                public void onFailure(Call<AdModel> call, Throwable t) {
                }
            });
        }
    }
}
