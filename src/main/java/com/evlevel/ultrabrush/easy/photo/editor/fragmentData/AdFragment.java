/*
 * Shows one ad type's ads from the server in a three-column grid. The request is sent each time
 * the view is created, and only when connected. An answer is used only if it has a body, has data,
 * has success 1 and arrives while the fragment is still attached.
 */
package com.evlevel.ultrabrush.easy.photo.editor.fragmentData;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * One exit-screen tab: the ads of one ad type. A tap opens the ad's AdLink.
 */
public class AdFragment extends Fragment {
    private final List<AdModel.AdData> adData = new ArrayList<>();

    public AdFragment() {
    }

    /**
     * Keeps typeId in the arguments bundle, which onCreateView reads back.
     */
    public AdFragment(String typeId) {
        Bundle arguments = new Bundle();
        arguments.putString("typeId", typeId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (Conf.isConnected(getContext())) {
            ApiInterface apiService = ApiRequestClient.getClient(getContext()).create(ApiInterface.class);
            // Sends the stored key, the type id, this app's package name and the string "15".
            Call<AdModel> call = apiService.getAds(Pref.getKey(getContext()), getArguments().getString("typeId"), getContext().getPackageName(), "15");
            call.enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                    // isAdded covers a fragment that was detached while the call was in flight;
                    // getContext is then null, and the adapter and the click handler need a
                    // context.
                    if (response.body() != null && response.body().getData() != null && response.body().getSuccess() == 1 && isAdded()) {
                        adData.addAll(response.body().getData());
                        recyclerView.setAdapter(new SingleAdsAdepter(getContext(), adData, new SingleAdsAdepter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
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
        // The grid is returned at once, empty, and fills in when the answer arrives.
        return recyclerView;
    }
}
