package com.evlevel.ultrabrush.easy.photo.editor.utillData;

public class Cons {
    /**
     * Facebook interstitials take part in the ad gates before actions.
     */
    public static final boolean ISFBAD = true;
}
