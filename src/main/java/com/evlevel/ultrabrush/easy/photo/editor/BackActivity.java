/*
 * Displays an exit-confirmation screen that also presents ad categories as tabs. When the device
 * is online, onCreate requests ad types through Retrofit, using the stored key and the package
 * name. A valid response fills the parallel TypeID and TypeName arrays, which ViewPagerAdapter
 * reads to build one AdFragment per type, titled with the matching name. Yes finishes the
 * activity, and No finishes it and opens MainActivity. The system back button is swallowed, so
 * those buttons are the way out.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevel.ultrabrush.easy.photo.editor.fragmentData.AdFragment;
import com.evlevel.ultrabrush.easy.photo.editor.modelData.AdTypeModel;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.ApiInterface;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.ApiRequestClient;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.Conf;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.Pref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private ProgressBar pbHeaderProgress;
    /**
     * Holds the ad types from the latest successful response; it is cleared before each refill so
     * entries from an earlier response do not pile up.
     */
    private List<AdTypeModel.AdTypeData> adTypeData = new ArrayList<>();
    /**
     * TypeName and TypeID are parallel arrays sharing an index, and they stay null until the first
     * successful response.
     */
    private String[] TypeName;
    private String[] TypeID;
    private TabLayout tabs;

    RelativeLayout nativefb;
    LinearLayout hscrollContainer;

    /**
     * Setting the offscreen limit to the number of types keeps every page's fragment alive; with 4
     * types, up to 4 pages on each side are retained.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(TypeID.length);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        viewPager = findViewById(R.id.pager);
        pbHeaderProgress = findViewById(R.id.pbHeaderProgress);
        TextView adsByAppodesk = findViewById(R.id.adsByAppodesk);
        tabs = findViewById(R.id.tabs);


        Button btnYes = findViewById(R.id.btnYes);
        Button btnNo = findViewById(R.id.btnNo);


        adsByAppodesk.setMovementMethod(LinkMovementMethod.getInstance());
        String adby = getResources().getString(R.string.adby);
        adsByAppodesk.setText(Html.fromHtml(adby));

        adsByAppodesk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // When offline, no request is made and no progress is shown, so the tabs stay empty and
        // only the Yes and No buttons work.
        if (Conf.isConnected(getApplicationContext())) {
            pbHeaderProgress.setVisibility(View.VISIBLE);

            ApiInterface apiService = ApiRequestClient.getClient(getApplicationContext()).create(ApiInterface.class);
            Call<AdTypeModel> call = apiService.getAdType(Pref.getKey(getApplicationContext()), getPackageName());

            call.enqueue(new Callback<AdTypeModel>() {
                @Override
                public void onResponse(Call<AdTypeModel> call, Response<AdTypeModel> response) {
                    // A response counts as successful only when it has a body, success == 1 and data is non-null.
                    if (response.body() != null && response.body().getData() != null && response.body().getSuccess() == 1) {
                        if (adTypeData != null) {
                            adTypeData.clear();
                        }

                        // The array length comes from the response's count field, and the
                        // adapter's getCount returns that length.
                        TypeID = new String[response.body().getCount()];
                        TypeName = new String[response.body().getCount()];

                        adTypeData.addAll(response.body().getData());
                        for (int i = 0; i < adTypeData.size(); i++) {
                            TypeID[i] = adTypeData.get(i).getTypeID();
                            TypeName[i] = adTypeData.get(i).getTypeName();
                        }

                        // The adapter must be attached before setupWithViewPager, so the tabs take
                        // their titles from getPageTitle.
                        setupViewPager(viewPager);
                        tabs.setupWithViewPager(viewPager);
                        pbHeaderProgress.setVisibility(View.GONE);
                    } else {
                        // A missing body, missing data or a success value other than 1 hides the
                        // progress bar and shows a toast; nothing retries the request.
                        pbHeaderProgress.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Something wrong please try again later", Toast.LENGTH_LONG).show();
                    }
                }


                @Override
                public void onFailure(Call<AdTypeModel> call, Throwable t) {
                    pbHeaderProgress.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }
            });
        }


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BackActivity.this.finish();

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BackActivity.this.finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                startActivity(intent);
            }
        });
    }

    /**
     * Not calling super makes the back button do nothing, so the screen can be left only through
     * Yes or No.
     */
    @Override
    public void onBackPressed() {

    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return TypeID.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new AdFragment bound to the type id at the same index as its tab
            // title.
            return new AdFragment(TypeID[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TypeName[position];
        }
    }
}
