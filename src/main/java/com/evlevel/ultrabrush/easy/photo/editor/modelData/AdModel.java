/*
 * Gson maps the ad-list response of ApiInterface.getSingleAds and getAds onto this class. The
 * outer object holds a count, a success value and the list found under "adsdata". Each list entry
 * becomes an AdData, which has the same seventeen values as AdDataModel but with JSON key
 * bindings. The outer class has getters only. Its fields are written by Gson during parsing.
 */
package com.evlevel.ultrabrush.easy.photo.editor.modelData;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

public class AdModel {

    /**
     * Filled from the "count" key. If that key is missing, the field keeps its default of 0,
     * because Gson leaves absent fields untouched.
     */
    @SerializedName("count")
    private int count;
    /**
     * An int, so a missing "success" key also reads as 0.
     */
    @SerializedName("success")
    private int success;
    /**
     * The entries under "adsdata". This is null, not an empty list, when the response lacks that
     * key.
     */
    @SerializedName("adsdata")
    private List<AdData> data;

    public int getCount() {
        return count;
    }

    /**
     * Returns the parsed list itself, typed as a wildcard Collection so it can be passed straight
     * to addAll on a List<AdData>. Check it for null first, because addAll(null) throws.
     */
    public Collection<? extends AdData> getData() {
        return data;
    }

    public int getSuccess() {
        return success;
    }

    /**
     * Declared static, so Gson can create entries without an enclosing AdModel instance.
     */
    public static class AdData {

        @SerializedName("ID")
        private String ID;
        @SerializedName("AdTypeID")
        private String AdTypeID;
        @SerializedName("Enable")
        private String Enable;
        @SerializedName("ViewFlag")
        private String ViewFlag;
        private String IconType;
        @SerializedName("AdTitle")
        private String AdTitle;
        @SerializedName("AdClick")
        private String AdClick;
        @SerializedName("AdDownload")
        private String AdDownload;
        /**
         * An Integer, so a missing or null JSON value leaves it null instead of 0.
         */
        private Integer RIcon;
        private Integer Background;
        @SerializedName("AdDesc")
        private String AdDesc;
        @SerializedName("AdOrder")
        private String AdOrder;
        @SerializedName("AdLink")
        private String AdLink;
        @SerializedName("AdStar")
        private String AdStar;
        @SerializedName("AdIcon")
        private String AdIcon;
        @SerializedName("AdBanner")
        private String AdBanner;
        @SerializedName("AdBigBanner")
        private String AdBigBanner;

        public String getAdBanner() {
            return AdBanner;
        }

        public String getAdBigBanner() {
            return AdBigBanner;
        }

        public String getAdClick() {
            return AdClick;
        }

        public String getAdDesc() {
            return AdDesc;
        }

        public String getAdDownload() {
            return AdDownload;
        }

        public String getAdIcon() {
            return AdIcon;
        }

        public String getAdLink() {
            return AdLink;
        }

        public String getAdOrder() {
            return AdOrder;
        }

        public String getAdStar() {
            return AdStar;
        }

        public String getAdTitle() {
            return AdTitle;
        }

        public String getAdTypeID() {
            return AdTypeID;
        }

        public Integer getBackground() {
            return Background;
        }

        public String getEnable() {
            return Enable;
        }

        public String getID() {
            return ID;
        }

        public String getIconType() {
            return IconType;
        }

        public Integer getRIcon() {
            return RIcon;
        }

        public String getViewFlag() {
            return ViewFlag;
        }

        public void setAdBanner(String adBanner) {
            AdBanner = adBanner;
        }

        public void setAdBigBanner(String adBigBanner) {
            AdBigBanner = adBigBanner;
        }

        public void setAdClick(String adClick) {
            AdClick = adClick;
        }

        public void setAdDesc(String adDesc) {
            AdDesc = adDesc;
        }

        public void setAdDownload(String adDownload) {
            AdDownload = adDownload;
        }

        public void setAdIcon(String adIcon) {
            AdIcon = adIcon;
        }

        public void setAdLink(String adLink) {
            AdLink = adLink;
        }

        public void setAdOrder(String adOrder) {
            AdOrder = adOrder;
        }

        public void setAdStar(String adStar) {
            AdStar = adStar;
        }

        public void setAdTitle(String adTitle) {
            AdTitle = adTitle;
        }

        public void setAdTypeID(String adTypeID) {
            AdTypeID = adTypeID;
        }

        public void setBackground(Integer background) {
            Background = background;
        }

        public void setEnable(String enable) {
            Enable = enable;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIconType(String iconType) {
            IconType = iconType;
        }

        public void setRIcon(Integer RIcon) {
            this.RIcon = RIcon;
        }

        public void setViewFlag(String viewFlag) {
            ViewFlag = viewFlag;
        }
    }
}
