package com.evlevel.ultrabrush.easy.photo.editor;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitials that the home screen shows before its actions: Facebook's in interstitialAd and
 * AdMob's in androInterstitialAd.
 */
public class MyApplication extends Application {
    public com.facebook.ads.InterstitialAd interstitialAd;
    public InterstitialAd androInterstitialAd;

    public void createWallAd() {
        androInterstitialAd = new InterstitialAd(this);
        androInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
    }

    public void requestInterstitial() {
        androInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A shown interstitial can't be shown again, so each request loads a new one, without the listener of
     * the last.
     */
    public void requestFBInterstitial() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
    }

    public boolean isFbAdLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void showFbInterstitial() {
        interstitialAd.show();
    }

    public boolean isAdLoaded() {
        return androInterstitialAd != null && androInterstitialAd.isLoaded();
    }

    public void displayLoadedAd() {
        androInterstitialAd.show();
    }
}
