/*
 * Displays a full-screen ad card filled entirely from the launching Intent's extras. It loads a
 * banner and a logo with Glide and fills in the title, description, rating and download count. The
 * install button opens the AdLink URI with ACTION_VIEW. Nothing is fetched here, so the caller
 * must supply the extras, and AdRate must be a numeric string because it is parsed as a float.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class InterstitialAdActivity extends AppCompatActivity{
    private Boolean isAd = true;

    StringBuilder stringBuilder;
    RequestManager requestManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_interstitialad);
        ImageView banner_app = findViewById(R.id.banner_app);
        ImageView img_logo = findViewById(R.id.img_logo);
        TextView txt_title = findViewById(R.id.txt_title);

        TextView txtDisc = findViewById(R.id.txtDisc);
        TextView txtRate = findViewById(R.id.txtRate);
        TextView downloadCount = findViewById(R.id.downloadCount);

        FloatingActionButton btnInstall = findViewById(R.id.btnInstall);

        RatingBar ratingBar = findViewById(R.id.ratingBar);

        TextView adsByAppodesk = findViewById(R.id.adsByAppodesk);

        isAd = getIntent().getBooleanExtra("isAd", true);


        adsByAppodesk.setMovementMethod(LinkMovementMethod.getInstance());
        String adby = getResources().getString(R.string.adby);
        adsByAppodesk.setText(Html.fromHtml(adby));

        adsByAppodesk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        requestManager = Glide.with(getApplicationContext());

        stringBuilder = new StringBuilder();
        // Appending a null String writes "null", so a missing AdBigBanner extra becomes a load of
        // "null" that falls back to the error image.
        stringBuilder.append(getIntent().getStringExtra("AdBigBanner"));

        // Disk caching is off, so every opening downloads the image again, while the memory cache
        // may still reuse it.
        requestManager
                .load(stringBuilder.toString())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_load_img_placeholder)
                        .error(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(banner_app);
        requestManager = Glide.with(getApplicationContext());
        String imgLogo =getIntent().getStringExtra("AdLogo");
        // String concatenation also turns a missing AdLogo into "null", which shows the launcher
        // icon through the error fallback.
        requestManager
                .load(""+imgLogo)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img_logo);

        txt_title.setText(getIntent().getStringExtra("AdTitle"));
        txtDisc.setText(getIntent().getStringExtra("AdDisc"));
        // The same AdRate value is shown in parentheses, for example "4.5" becomes "(4.5)", and is
        // parsed for the rating bar; Float.parseFloat throws on a null or non-numeric value.
        txtRate.setText("("+getIntent().getStringExtra("AdRate")+")");
        downloadCount.setText(getIntent().getStringExtra("AdDownloadCount"));
        ratingBar.setRating(Float.parseFloat(getIntent().getStringExtra("AdRate")));
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AdLink is read and parsed at click time, not when the screen is created.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("AdLink"))));

            }
        });
    }

}
