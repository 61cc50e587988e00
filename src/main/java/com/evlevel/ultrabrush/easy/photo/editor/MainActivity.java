/*
 * Runs the app's home screen: it loads a native ad, a banner ad, a fixed row of seven menu tiles
 * and, when online, a remote grid of promoted items. Edit, Camera and Collage taps pass through a
 * shared ad gate before the image picker or camera opens. The gate shows a rewarded video at once,
 * or after AD_DELAY picks a Facebook interstitial, an AdMob interstitial or no ad from stored
 * preferences. The interstitials live on the MyApplication object, and each close or error
 * listener both requests a fresh ad and continues to the picker. Picker and camera results come
 * back through onActivityResult, which opens EditPhotoActivity, while back shows the exit and rate
 * dialog built in onCreate.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.evlevel.ultrabrush.easy.photo.editor.adapterData.SingleAdsAdepter;
import com.evlevel.ultrabrush.easy.photo.editor.modelData.AdModel;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.ApiInterface;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.ApiRequestClient;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.Conf;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.Cons;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.Pref;
import com.evlevel.ultrabrush.easy.photo.editor.viewsData.PermissionsDelegate;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds between a tile tap and the interstitial decision, passed to every
     * Handler.postDelayed call in the ad gate.
     */
    private final int AD_DELAY = 100;
    /**
     * Request code for the case in onActivityResult that reads a Bitmap from the "data" extra, not
     * a file path.
     */
    private static final int CAMERA_REQUEST = 52;
    /**
     * The image picker and the camera-only picker both start with this code, so gallery picks and
     * camera shots share one onActivityResult case.
     */
    public static final int PHOTO_PICKER = 12;
    LinearLayout hscrollContainer;
    LinearLayout localContainer;
    AlertDialog.Builder exit_dialog;
    /**
     * mainadRv shows the seven local tiles from adData2 in a horizontal row; whatsNewRv shows the
     * remote items from adData in a three-column grid.
     */
    private RecyclerView mainadRv, whatsNewRv;
    /**
     * Created and loaded in onCreate; onAdLoaded compares the callback's ad against this field,
     * and onDestroy destroys it.
     */
    private NativeAd nativeAd;
    private String[] Type = {"local", "ad"};
    /**
     * Icon, Id, Link and Title are parallel arrays read at the same index by the tile-building
     * loop, so all four must hold at least seven entries.
     */
    private Integer[] Icon;
    private String[] Id;
    private String[] Link;
    private String[] Title;
    private CardView OurNativeAd;
    /**
     * Shared application object holding the interstitial ads; each tap replaces the listener on
     * its interstitial, so only the latest tap's continuation runs.
     */
    private MyApplication admobandroApp;
    /**
     * Rewarded video instance; the tile handlers check isLoaded() at tap time because every
     * listener callback is empty.
     */
    private RewardedVideoAd mandroRewardedVideoAd;
    /**
     * Set only when the Facebook banner branch runs in onCreate and null otherwise, so onDestroy
     * checks it before destroying.
     */
    private AdView fbBannerView;
    private boolean hasCameraPermission = false;
    /**
     * Rebuilt on each captureImage call, so it always wraps the current activity.
     */
    private PermissionsDelegate permissionsDelegate;
    private static final int PICK_REQUEST = 53;
    private String mPackageName;
    private RelativeLayout fbadgrp;
    private Boolean nativeloaded = false;
    /**
     * Remote items for the grid; the API response is appended with addAll, not swapped in, and the
     * grid reads this list by position.
     */
    private List<AdModel.AdData> adData = new ArrayList<>();
    /**
     * The seven local tiles built in onCreate; a tile's AdTypeID ("1" to "7") picks what a tap
     * does.
     */
    private List<AdModel.AdData> adData2 = new ArrayList<>();
    /**
     * Only a permission result with this request code whose first entry is granted makes
     * onRequestPermissionsResult call captureImage again.
     */
    private static final int RC_CAMERA = 3000;
    private static final int RESULT_SETTINGS = 1;
    NativeAdLayout nativeAdLayout;

    /**
     * Back never finishes the activity directly; it shows the exit dialog, which onCreate builds,
     * and the builder makes a new dialog on each press.
     */
    @Override
    public void onBackPressed() {
        exit_dialog.show();
    }

    /* Admob Rewarded Video Ad */
    private void loadRewardedVideoAd() {
        // Loads the rewarded video using the ad unit id from resources, with a test device
        // registered on the request.
        mandroRewardedVideoAd.loadAd(getResources().getString(R.string.admob_publisher_witreward_id), new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mPackageName = getPackageName();
        // Subscribes this install to the "register" messaging topic, so pushes sent to that topic
        // can reach pushReceiver through the local broadcast.
        FirebaseMessaging.getInstance().subscribeToTopic("register");
        setSupportActionBar(toolbar);

        localContainer = findViewById(R.id.localAdContainer);
        fbadgrp = findViewById(R.id.fbadgrp);
        TextView whatnew=findViewById(R.id.whatnew);
        TextView textwtview=findViewById(R.id.textwtview);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // The Facebook ad group starts visible; onError hides it and shows the local container,
        // and onAdLoaded does the reverse.
        fbadgrp.setVisibility(View.VISIBLE);
        // Uses the application context and the placement id from resources; the listener must be
        // set before loadAd at the end of this block.
        nativeAd = new NativeAd(getApplicationContext(), getResources().getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("Adapterwatch", "Native ad finished downloading all assets.");
            }

            // On a failed load the native slot is replaced by localContainer, and no retry is
            // made.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                fbadgrp.setVisibility(View.GONE);
                localContainer.setVisibility(View.VISIBLE);
                Log.e("Adapterwatch", "Native ad failed to load: " + adError.getErrorMessage());
            }

            // The container swap runs before the guard below, so even a stale callback hides
            // localContainer.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                localContainer.setVisibility(View.GONE);

                fbadgrp.setVisibility(View.VISIBLE);

                // Ignores callbacks for an ad other than the current nativeAd, so only the live ad
                // fills the layout.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                nativeAdLayout.setVisibility(View.VISIBLE);
                // Drops any earlier view registration before the new views are bound, so a
                // repeated load leaves no old view wired to the ad.
                nativeAd.unregisterView();

                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());


                // Add the Ad view into the ad container.
                nativeAdLayout.removeAllViews();

                // Inflated with attachToRoot false and then added by hand; the removeAllViews call
                // above keeps repeated loads from stacking layouts.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_big_ad_layout2, nativeAdLayout, false);
                nativeAdLayout.addView(adView);

                // Create native UI using the ad metadata.
                LinearLayout adChoicesContainer1 = adView.findViewById(R.id.adChoicesContainer);
                AdIconView nativeAdIcon = adView.findViewById(R.id.adIconView);
                TextView nativeAdTitle = adView.findViewById(R.id.tvAdTitle);
                MediaView nativeAdMedia = adView.findViewById(R.id.mediaView);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.tvAdBody);
                TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.btnCTA);

                //Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());

                // The call-to-action button is forced visible and labelled from the ad; the other
                // texts also come straight from the ad's metadata.
                nativeAdCallToAction.setVisibility(View.VISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

                // The AdChoices container is cleared before a fresh AdChoicesView is added, so a
                // reload shows exactly one.
                adChoicesContainer1.removeAllViews();
                AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
                adChoicesContainer1.addView(adChoicesView);

                // Register the CTA button and the media view to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdCallToAction);
                clickableViews.add(nativeAdMedia);
                clickableViews.add(nativeAdMedia);

                // Binds the whole inflated layout, the media view, the icon view and the click
                // list to the ad, so taps on the CTA or the media go to the ad.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

                Log.d("Adapterwatch", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("Adapterwatch", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("Adapterwatch", "Native ad impression logged!");
            }
        });
        // With MediaCacheFlag.NONE, assets are not cached before onAdLoaded; onMediaDownloaded
        // logs when they arrive.
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
        /* admob interstitial ad create request */
        admobandroApp = (MyApplication) getApplication();
        // Preloads both interstitials now, so the first tile tap can find isAdLoaded or
        // isFbAdLoaded true; createWallAd runs before requestInterstitial, and the reload
        // listeners keep the same order.
        admobandroApp.createWallAd();
        admobandroApp.requestInterstitial();
        admobandroApp.requestFBInterstitial();

        /* admob rewarded video instance & listiner */
        mandroRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedVideoAd();
        // Every callback is empty, so nothing reacts to load, close or reward; taps decide from
        // isLoaded() alone.
        mandroRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });

        /* exit dilaog */
        exit_dialog = new AlertDialog.Builder(this);
        exit_dialog.setTitle("Like this app?");
        exit_dialog.setMessage("Do you have a few seconds to rate this app? We want to hear your opinion.");
        exit_dialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                // finish() comes first so home leaves the back stack; startActivity still works
                // afterward because the activity is not yet destroyed.
                MainActivity.this.finish();
                Intent intent = new Intent(getApplicationContext(), BackActivity.class);
                startActivity(intent);
            }
        });

        exit_dialog.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName())));
            }
        });
        /* list data for the adapter */
        Icon = new Integer[]{R.drawable.ic_collections_white_48dp, R.drawable.ic_camera, R.drawable.ic_keypadico, R.drawable.ic_collections_white_48dp, R.drawable.ic_settings_white_48dp, R.drawable.ic_keypadico, R.mipmap.ic_gift};
        Id = new String[]{"1", "2", "3", "4", "5", "6", "7"};
        Link = new String[]{"gadian1", "gadian2", "gadian3", "gadian6", "gadian4", "gadian5", ""};
        Title = new String[]{"Edit Photo", "Camera", "Collage", "My Album", "Setting", "More Apps", "New Trends"};

        // Builds the seven tiles; only id "7" gets icon type "ads", and ids "1" to "6" get
        // "local".
        for (int i = 0; i < 7; i++) {

            AdModel.AdData data = new AdModel.AdData();
            data.setRIcon(Icon[i]);
            data.setAdTitle(Title[i]);
            data.setAdTypeID(Id[i]);
            if (Id[i].equals("7")) {
                data.setIconType("ads");
            } else {
                data.setIconType("local");
            }


            data.setAdLink(Link[i]);
            adData2.add(data);
        }

        // A stored counter cycles 0, 1, 2, 3: while below 3 it is incremented, and at 3 it resets
        // to 0 and a dialog shows. Starting from 0, the fourth onCreate shows the dialog, then the
        // cycle repeats.
        if (Pref.getShareRateCount(getApplicationContext()) == 3) {
            Pref.setShareRateCount(getApplicationContext(), 0);
            // nextInt(2) gives 0 or 1, so range is 1 (rate dialog) or 2 (share dialog), each about
            // half the time.
            Integer range = (new Random().nextInt(2) + 1);
            showDialogs(range);
        } else {
            Pref.setShareRateCount(getApplicationContext(), Pref.getShareRateCount(getApplicationContext()) + 1);
        }

        RelativeLayout adgrp = findViewById(R.id.adgrp);
        adgrp.setVisibility(View.VISIBLE);
        // Banners alternate between launches: stored 1 shows Facebook and stores 2, stored 2 shows
        // AdMob and stores 1. Any other value, such as an unset preference, also shows AdMob and
        // stores 1, so the next launch uses Facebook.
        if (Pref.getMainBannerAdtype(getApplicationContext()) == 1) {
            Pref.setMainBannerAdtype(getApplicationContext(), 2);
            final AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            fbBannerView = adView;

            LinearLayout adContainer = findViewById(R.id.adview2);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView);
            // If the Facebook banner fails, its container is hidden and the AdMob banner in
            // adView1 is loaded instead, so the screen still shows a banner.
            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    adContainer.setVisibility(View.GONE);
                    com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView1);
                    AdRequest adRequest = new AdRequest.Builder().build();

                    mAdView.loadAd(adRequest);
                    mAdView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            adView.loadAd();
        } else if (Pref.getMainBannerAdtype(getApplicationContext()) == 2) {
            Pref.setMainBannerAdtype(getApplicationContext(), 1);
            com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
        } else {
            Pref.setMainBannerAdtype(getApplicationContext(), 1);
            com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
        }


        whatsNewRv = findViewById(R.id.recycler_view_stickers);
        mainadRv = findViewById(R.id.recycler_view_apps);
        mainadRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each tap reads the tapped tile's AdTypeID; the ids are unique, so exactly one of the
        // following checks matches.
        mainadRv.setAdapter(new SingleAdsAdepter(MainActivity.this, adData2, new SingleAdsAdepter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.d("pradipicon", "icon=" + adData2.get(position).getAdIcon());

                // Rewarded video when allowed and loaded, otherwise an interstitial after a short delay
                if (adData2.get(position).getAdTypeID().equals("1")) {
                    // By Java precedence this is (value not 0 and not 1) or (rewarded not loaded).
                    // The rewarded branch runs only when the stored value is 0 or 1 and the video
                    // is loaded. A stored 2 always takes the delayed interstitial path.
                    if (Pref.getFbInterstial(getApplicationContext()) != 0 && Pref.getFbInterstial(getApplicationContext()) != 1 || !mandroRewardedVideoAd.isLoaded()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The Facebook interstitial is chosen when ISFBAD is set, the
                                // stored value is 0 or 2 and the ad is loaded; HomeInterstial
                                // records 1 for this case.
                                if (Cons.ISFBAD && (Pref.getFbInterstial(getApplicationContext()) == 0 || Pref.getFbInterstial(getApplicationContext()) == 2) && admobandroApp.isFbAdLoaded()) {
                                    Pref.setHomeInterstial(getApplicationContext(), 1);
                                    admobandroApp.showFbInterstitial();
                                    // The listener is attached after show and replaces any earlier
                                    // one on the shared ad; both dismissal and error request a
                                    // fresh ad and then open the picker, so the user always
                                    // continues.
                                    admobandroApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            admobandroApp.requestFBInterstitial();
                                            startImagePicker();
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {

                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            admobandroApp.requestFBInterstitial();

                                            startImagePicker();
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {

                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                        }

                                    });
                                } else if (Cons.ISFBAD && Pref.getFbInterstial(getApplicationContext()) != 0 && Pref.getFbInterstial(getApplicationContext()) != 1 || !admobandroApp.isAdLoaded()) {
                                    Pref.setHomeInterstial(getApplicationContext(), 0);
                                    startImagePicker();
                                } else {
                                    // Otherwise AdMob shows (recorded as 2), and the picker opens
                                    // only from onAdClosed, after a replacement ad is created and
                                    // requested.
                                    Pref.setHomeInterstial(getApplicationContext(), 2);
                                    admobandroApp.displayLoadedAd();
                                    admobandroApp.androInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            admobandroApp.createWallAd();
                                            admobandroApp.requestInterstitial();
                                            startImagePicker();
                                        }
                                    });
                                }
                            }
                        }, AD_DELAY);
                    } else {
                        // The rewarded video is shown and the picker is started right after in the
                        // same step, without waiting for the video callbacks.
                        Pref.setHomeInterstial(getApplicationContext(), 2);
                        mandroRewardedVideoAd.show();
                        startImagePicker();
                    }
                }


                // The Camera tile uses the same gate but checks connectivity first; offline it
                // skips every ad and opens the camera directly.
                if (adData2.get(position).getAdTypeID().equals("2")) {

                    if (Conf.isConnected(getApplicationContext())) {
                        if (Pref.getFbInterstial(getApplicationContext()) != 0 && Pref.getFbInterstial(getApplicationContext()) != 1 || !mandroRewardedVideoAd.isLoaded()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (Cons.ISFBAD && (Pref.getFbInterstial(getApplicationContext()) == 0 || Pref.getFbInterstial(getApplicationContext()) == 2) && admobandroApp.isFbAdLoaded()) {
                                        Pref.setHomeInterstial(getApplicationContext(), 1);
                                        admobandroApp.showFbInterstitial();
                                        admobandroApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                            @Override
                                            public void onError(Ad ad, AdError adError) {
                                                admobandroApp.requestFBInterstitial();
                                                captureImage();
                                            }

                                            @Override
                                            public void onAdLoaded(Ad ad) {
                                            }

                                            @Override
                                            public void onAdClicked(Ad ad) {

                                            }

                                            @Override
                                            public void onInterstitialDismissed(Ad ad) {
                                                admobandroApp.requestFBInterstitial();
                                                captureImage();
                                            }

                                            @Override
                                            public void onInterstitialDisplayed(Ad ad) {

                                            }

                                            @Override
                                            public void onLoggingImpression(Ad ad) {
                                            }

                                        });
                                    } else if (Cons.ISFBAD && Pref.getFbInterstial(getApplicationContext()) != 0 && Pref.getFbInterstial(getApplicationContext()) != 1 || !admobandroApp.isAdLoaded()) {
                                        Pref.setHomeInterstial(getApplicationContext(), 0);
                                        captureImage();
                                    } else {
                                        Pref.setHomeInterstial(getApplicationContext(), 2);
                                        admobandroApp.displayLoadedAd();
                                        admobandroApp.androInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                            @Override
                                            public void onAdClosed() {
                                                admobandroApp.createWallAd();
                                                admobandroApp.requestInterstitial();
                                                captureImage();
                                            }
                                        });
                                    }
                                }
                            }, AD_DELAY);
                        } else {
                            Pref.setHomeInterstial(getApplicationContext(), 2);
                            mandroRewardedVideoAd.show();
                            captureImage();
                        }
                    } else {
                        captureImage();
                    }

                }
                // The Collage tile runs the same gate as the Camera tile, but it ends in the same
                // single-image picker as Edit Photo.
                if (adData2.get(position).getAdTypeID().equals("3")) {

                    if (Conf.isConnected(getApplicationContext())) {
                        if (Pref.getFbInterstial(getApplicationContext()) != 0 && Pref.getFbInterstial(getApplicationContext()) != 1 || !mandroRewardedVideoAd.isLoaded()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                    if (Cons.ISFBAD && (Pref.getFbInterstial(getApplicationContext()) == 0 || Pref.getFbInterstial(getApplicationContext()) == 2) && admobandroApp.isFbAdLoaded()) {
                                        Pref.setHomeInterstial(getApplicationContext(), 1);
                                        admobandroApp.showFbInterstitial();
                                        admobandroApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                            @Override
                                            public void onError(Ad ad, AdError adError) {
                                                admobandroApp.requestFBInterstitial();
                                                startImagePicker();
                                            }

                                            @Override
                                            public void onAdLoaded(Ad ad) {
                                            }

                                            @Override
                                            public void onAdClicked(Ad ad) {

                                            }

                                            @Override
                                            public void onInterstitialDismissed(Ad ad) {
                                                admobandroApp.requestFBInterstitial();
                                                startImagePicker();
                                            }

                                            @Override
                                            public void onInterstitialDisplayed(Ad ad) {

                                            }

                                            @Override
                                            public void onLoggingImpression(Ad ad) {
                                            }

                                        });
                                    } else if (Cons.ISFBAD && Pref.getFbInterstial(getApplicationContext()) != 0 && Pref.getFbInterstial(getApplicationContext()) != 1 || !admobandroApp.isAdLoaded()) {
                                        Pref.setHomeInterstial(getApplicationContext(), 0);
                                        startImagePicker();
                                    } else {
                                        Pref.setHomeInterstial(getApplicationContext(), 2);
                                        admobandroApp.displayLoadedAd();
                                        admobandroApp.androInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                            @Override
                                            public void onAdClosed() {
                                                admobandroApp.createWallAd();
                                                admobandroApp.requestInterstitial();
                                                startImagePicker();
                                            }
                                        });
                                    }
                                }
                            }, AD_DELAY);
                        } else {
                            Pref.setHomeInterstial(getApplicationContext(), 2);
                            mandroRewardedVideoAd.show();
                            startImagePicker();
                        }
                    } else {
                        startImagePicker();
                    }
                }
                // Tiles 4 to 7 open their screens straight away with no ad gate; tiles 6 and 7
                // both open MoreappsActivity.
                if (adData2.get(position).getAdTypeID().equals("4")) {
                    Intent intent = new Intent(getApplicationContext(), MyphotosActivity.class);
                    startActivity(intent);
                }
                if (adData2.get(position).getAdTypeID().equals("5")) {
                    Intent intent = new Intent(getApplicationContext(), SettingPref.class);
                    startActivity(intent);

                }
                if (adData2.get(position).getAdTypeID().equals("6")) {

                    Intent intent = new Intent(getApplicationContext(), MoreappsActivity.class);
                    startActivity(intent);

                }


                if (adData2.get(position).getAdTypeID().equals("7")) {

                    Intent intent = new Intent(getApplicationContext(), MoreappsActivity.class);
                    startActivity(intent);

                }

            }
        }));


        // The grid's layout manager is set even when offline; whatsNewRv gets its adapter only
        // from setUpGridView after a good response.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        whatsNewRv.setLayoutManager(gridLayoutManager);


        // The remote grid is requested only when connected. Without a connection, or on failure,
        // its headings stay hidden and whatsNewRv gets no adapter.
        if (Conf.isConnected(getApplicationContext())) {
            // Retrofit enqueue runs the call off the main thread, and on Android it delivers
            // onResponse on the main thread, so the views can be changed there.
            ApiInterface request = ApiRequestClient.getClient(this).create(ApiInterface.class);
            Call<AdModel> singleAdsCall = request.getSingleAds(Pref.getKey(this), mPackageName, "15");

            singleAdsCall.enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, final Response<AdModel> response) {
                    // Needs a body, non-null data and success equal to 1; then both headings
                    // appear, the items are appended and the grid adapter is set. Any other
                    // response, and onFailure, leave the section hidden.
                    if (response.body() != null && response.body().getData() != null && response.body().getSuccess() == 1) {
                        whatnew.setVisibility(View.VISIBLE);
                        textwtview.setVisibility(View.VISIBLE);
                        adData.addAll(response.body().getData());

                        setUpGridView();
                    }
                }

                @Override
                public void onFailure(Call<AdModel> call, Throwable t) {
                }
            });

        }


    }

    /**
     * Shows a non-cancelable dialog: range 1 uses the rate layout and star animation, any other
     * value uses the share layout and animation. Only btnNo closes it, because btnYes starts an
     * activity without dismissing.
     */
    private void showDialogs(final Integer range) {


        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(range == 1 ? R.layout.rate_dialog : R.layout.layout_share_dialog);
        dialog.setCancelable(false);
        final Button btnNo = dialog.findViewById(R.id.btnNo);
        final Button btnYes = dialog.findViewById(R.id.btnYes);
        LottieAnimationView lottie_animation = dialog.findViewById(R.id.animation_view);
        lottie_animation.setAnimation(range == 1 ? "5_stars.json" : "share.json");
        lottie_animation.loop(true);
        lottie_animation.playAnimation();
        // The empty listener makes the animation view clickable, so taps on it are taken and do
        // nothing.
        lottie_animation.setOnClickListener(v -> {
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rate opens this package's store page; share sends an ACTION_SEND plain-text
                // invite naming the app.
                if (range == 1) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName())));
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, "Hi, I am invited you to try Amazing " + getResources().getString(R.string.app_name) + " App.\n No Limit to Download Videos.\n just download app from link \uD83D\uDC49\uD83C\uDFFD http://share.example/app");
                    intent.setType("text/plain");
                    startActivity(intent);
                }

            }
        });


        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // The window's attributes are copied, widened to MATCH_PARENT and applied after show(),
        // once the dialog window exists, so the dialog spans the screen width.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow()
                .getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Opens the picker in single-select mode with a limit of one and a camera tile; the result
     * returns under PHOTO_PICKER.
     */
    private void startImagePicker() {
        ImagePicker.create(MainActivity.this)
                .folderMode(false)
                .toolbarImageTitle("Select Images")
                .toolbarFolderTitle("Select Images")
                .single()
                .limit(1)
                .showCamera(true)
                .theme(R.style.ImagePickerTheme)
                .start(PHOTO_PICKER);

    }

    /**
     * Only a camera result with at least one entry, the first of them granted, retries
     * captureImage; a denial or an empty result (a cancelled prompt) does nothing more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == RC_CAMERA && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            captureImage();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Without camera permission, this only asks for it and returns, and the camera then opens from
     * onRequestPermissionsResult; with permission it opens the camera-only picker at once.
     */
    private void captureImage() {
        permissionsDelegate = new PermissionsDelegate(MainActivity.this);
        hasCameraPermission = permissionsDelegate.hasCameraPermission();
        if (!hasCameraPermission) {
            permissionsDelegate.requestCameraPermission();

        } else {
            ImagePicker.cameraOnly().start(MainActivity.this, PHOTO_PICKER);
        }


    }

    /**
     * Cancelled or failed results and a null Intent are ignored, so the editor opens only for a
     * successful result with data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK)
            return;

        if (data != null) {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    // This case puts a Bitmap under "image", while the other cases put a String
                    // there, so the editor can receive either type under one key.
                    Bundle extras = data.getExtras();
                    if (extras == null)
                        break;
                    Bitmap bmp = (Bitmap) extras.get("data");
                    Intent i = new Intent(getApplicationContext(), EditPhotoActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP means an editor already in the task is brought
                    // forward with every activity above it cleared, instead of stacking a second
                    // one.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("image", bmp);
                    startActivity(i);
                    break;

                case PHOTO_PICKER:
                    // getFirstImageOrNull returns null when nothing was picked, and nothing opens then.
                    Image image = ImagePicker.getFirstImageOrNull(data);
                    if (image == null)
                        break;
                    Log.d("PHOTO_PICKER", "PHOTO_PICKER" + image.getPath());
                    // The full image list is read only for logging; the editor gets just the first
                    // image's path.
                    List<Image> images = ImagePicker.getImages(data);
                    if (images != null && !images.isEmpty()) {
                        Log.d("PHOTO_PICKER1", "PHOTO_PICKER" + image.getPath());
                    }

                    Intent intent2 = new Intent(getApplicationContext(), EditPhotoActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.putExtra("image", image.getPath());
                    startActivity(intent2);

                    break;
                // The Uri from data.getData() is passed as a String; a null Uri stops before
                // startActivity, so nothing opens.
                case PICK_REQUEST:
                    Uri filePath2 = data.getData();

                    Log.d("PICK_REQUEST", "PICK_REQUEST" + filePath2);

                    Intent intent = new Intent(getApplicationContext(), EditPhotoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // data.getData() may be null for some pickers, and the editor doesn't open then.
                    if (filePath2 == null)
                        break;
                    intent.putExtra("image", filePath2.toString());
                    startActivity(intent);


            }

        }


    }

    /**
     * Sets the grid adapter over adData. Taps at even positions while online go through the ad
     * gate; odd positions and offline taps open InterstitialAdActivity directly. For example,
     * position 2 may show an ad, while position 3 never does.
     */
    private void setUpGridView() {


        whatsNewRv.setAdapter(new SingleAdsAdepter(MainActivity.this, adData, new SingleAdsAdepter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.d("pradipicon", "icon=" + adData.get(position).getAdIcon());

                if (Conf.isConnected(getApplicationContext()) && position % 2 == 0) {

                    // Same precedence as the tile gate: the rewarded branch runs only when the
                    // stored value is 0 or 1 and the video is loaded.
                    if (Pref.getFbInterstial(getApplicationContext()) != 0 && Pref.getFbInterstial(getApplicationContext()) != 1 || !mandroRewardedVideoAd.isLoaded()) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (Cons.ISFBAD && (Pref.getFbInterstial(getApplicationContext()) == 0 || Pref.getFbInterstial(getApplicationContext()) == 2) && admobandroApp.isFbAdLoaded()) {
                                    Pref.setHomeInterstial(getApplicationContext(), 1);
                                    admobandroApp.showFbInterstitial();
                                    admobandroApp.interstitialAd.setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            admobandroApp.requestFBInterstitial();

                                            Intent intent = new Intent(MainActivity.this, InterstitialAdActivity.class);
                                            // getID must hold a decimal integer, or parseInt
                                            // throws NumberFormatException. The same nine extras
                                            // are built in six places in this method, so a key
                                            // change must be made in all six.
                                            intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                                            intent.putExtra("AdLink", adData.get(position).getAdLink());
                                            intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                                            intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                                            intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                                            intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                                            intent.putExtra("AdDownloadCount", adData.get(position).getAdDownload());
                                            intent.putExtra("AdRate", adData.get(position).getAdStar());
                                            intent.putExtra("AdBigBanner", adData.get(position).getAdBigBanner());
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {

                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            admobandroApp.requestFBInterstitial();

                                            Intent intent = new Intent(MainActivity.this, InterstitialAdActivity.class);
                                            intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                                            intent.putExtra("AdLink", adData.get(position).getAdLink());
                                            intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                                            intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                                            intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                                            intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                                            intent.putExtra("AdDownloadCount", adData.get(position).getAdDownload());
                                            intent.putExtra("AdRate", adData.get(position).getAdStar());
                                            intent.putExtra("AdBigBanner", adData.get(position).getAdBigBanner());
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {

                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                        }

                                    });
                                } else if (Cons.ISFBAD && Pref.getFbInterstial(getApplicationContext()) != 0 && Pref.getFbInterstial(getApplicationContext()) != 1 || !admobandroApp.isAdLoaded()) {
                                    // No ad is shown here; 0 is recorded and the detail screen
                                    // opens at once.
                                    Pref.setHomeInterstial(getApplicationContext(), 0);
                                    Intent intent = new Intent(MainActivity.this, InterstitialAdActivity.class);
                                    intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                                    intent.putExtra("AdLink", adData.get(position).getAdLink());
                                    intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                                    intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                                    intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                                    intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                                    intent.putExtra("AdDownloadCount", adData.get(position).getAdDownload());
                                    intent.putExtra("AdRate", adData.get(position).getAdStar());
                                    intent.putExtra("AdBigBanner", adData.get(position).getAdBigBanner());
                                    startActivity(intent);
                                } else {
                                    Pref.setHomeInterstial(getApplicationContext(), 2);
                                    admobandroApp.displayLoadedAd();
                                    // The detail screen opens only when the AdMob ad closes, after
                                    // a new interstitial has been created and requested.
                                    admobandroApp.androInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            admobandroApp.createWallAd();
                                            admobandroApp.requestInterstitial();
                                            Intent intent = new Intent(MainActivity.this, InterstitialAdActivity.class);
                                            intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                                            intent.putExtra("AdLink", adData.get(position).getAdLink());
                                            intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                                            intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                                            intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                                            intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                                            intent.putExtra("AdDownloadCount", adData.get(position).getAdDownload());
                                            intent.putExtra("AdRate", adData.get(position).getAdStar());
                                            intent.putExtra("AdBigBanner", adData.get(position).getAdBigBanner());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }, AD_DELAY);

                    } else {
                        // The rewarded video shows and the detail screen starts right after it,
                        // without waiting for the video to finish.
                        Pref.setHomeInterstial(getApplicationContext(), 2);
                        mandroRewardedVideoAd.show();

                        Intent intent = new Intent(MainActivity.this, InterstitialAdActivity.class);
                        intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                        intent.putExtra("AdLink", adData.get(position).getAdLink());
                        intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                        intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                        intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                        intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                        intent.putExtra("AdDownloadCount", adData.get(position).getAdDownload());
                        intent.putExtra("AdRate", adData.get(position).getAdStar());
                        intent.putExtra("AdBigBanner", adData.get(position).getAdBigBanner());

                        startActivity(intent);
                    }
                } else {

                    // Odd positions and offline taps skip the ad gate entirely.
                    Intent intent = new Intent(MainActivity.this, InterstitialAdActivity.class);
                    intent.putExtra("AdID", Integer.parseInt(adData.get(position).getID()));
                    intent.putExtra("AdLink", adData.get(position).getAdLink());
                    intent.putExtra("AdTitle", adData.get(position).getAdTitle());
                    intent.putExtra("AdDisc", adData.get(position).getAdDesc());
                    intent.putExtra("AdBanner", adData.get(position).getAdBanner());
                    intent.putExtra("AdLogo", adData.get(position).getAdIcon());
                    intent.putExtra("AdDownloadCount", adData.get(position).getAdDownload());
                    intent.putExtra("AdRate", adData.get(position).getAdStar());
                    intent.putExtra("AdBigBanner", adData.get(position).getAdBigBanner());
                    startActivity(intent);
                }

            }
        }));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true displays the menu inflated from R.menu.main.
        return true;
    }


    @Override
    protected void onDestroy() {
        // Releases every ad this screen created before super.onDestroy(). adView1 comes from the
        // layout and is destroyed whichever banner branch ran, while the Facebook banner is
        // destroyed only if it was made.
        nativeAd.destroy();
        if (fbBannerView != null)
            fbBannerView.destroy();
        ((com.google.android.gms.ads.AdView) findViewById(R.id.adView1)).destroy();
        mandroRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Push messages that arrive while home shows are broadcast locally by MyFirebaseMessagingService.
     */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(getApplicationContext(), intent.getStringExtra("message"), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The filter action "pushNotification" must match the action the sender broadcasts, and a
        // local broadcast stays inside this app.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
    }

    @Override
    protected void onPause() {
        // Unregistering in onPause pairs with the onResume registration, so no toast shows while
        // the screen is in the background.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Setting item opens SettingPref and returns false; every other item goes to the
        // default handling.
        if (id == R.id.Setting) {
            Intent intent = new Intent(getApplicationContext(), SettingPref.class);
            startActivity(intent);
            return false;
        }

        return super.onOptionsItemSelected(item);
    }


}
