// Stand-in for Facebook Audience Network's NativeAdBase: its loads never fill, so it holds no ad content.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private NativeAdListener adListener;

    public enum MediaCacheFlag {
        NONE, ALL
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The cache flag is ignored, while the SDK uses it to choose which media to prefetch.
     */
    public void loadAd(MediaCacheFlag mediaCacheFlag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public void destroy() {
        adListener = null;
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }
}
