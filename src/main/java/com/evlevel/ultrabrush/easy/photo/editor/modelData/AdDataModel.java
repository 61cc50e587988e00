/*
 * A mutable holder for the values of one ad. It has seventeen private fields, and each has a plain
 * getter and setter with no checks, so any value, null included, is stored as given. Fifteen of
 * the fields are strings. RIcon and Background are Integer, so those two can also be null. The
 * class carries no JSON annotations, so nothing in it ties a field to a key name.
 */
package com.evlevel.ultrabrush.easy.photo.editor.modelData;

public class AdDataModel
{
    private String AdTypeID;
    private String ID;
    /**
     * Kept as text rather than a boolean, so callers compare its string content to test it.
     */
    private String Enable;
    private String ViewFlag;
    private String IconType;
    private String AdTitle;
    private String AdClick;
    private String AdDownload;
    /**
     * This is a boxed Integer, not an int, so an unset value reads back as null, and unboxing it
     * into an int throws NullPointerException.
     */
    private Integer RIcon;
    private Integer Background;
    private String AdDesc;
    /**
     * Held as a string, so sorting on it directly compares text: "10" sorts before "9". Parse it
     * first if numeric order is needed.
     */
    private String AdOrder;
    private String AdLink;
    private String AdStar;
    private String AdIcon;
    private String AdBanner;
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

    /**
     * The parameter has the same name as the field, so the this qualifier is needed or the
     * assignment would hit the parameter.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIconType(String iconType) {
        IconType = iconType;
    }

    /**
     * The parameter shadows the field here too, so this.RIcon is what reaches the field.
     */
    public void setRIcon(Integer RIcon) {
        this.RIcon = RIcon;
    }

    public void setViewFlag(String viewFlag) {
        ViewFlag = viewFlag;
    }
}
