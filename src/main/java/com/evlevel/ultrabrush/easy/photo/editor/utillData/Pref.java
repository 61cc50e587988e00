/*
 * Holds small app settings in one private SharedPreferences file. Each method opens that file by
 * name and reads or writes a single key. A key that was never written reads back as 0 for ints,
 * false for the boolean and null for strings. Each setter calls apply, which updates the in-memory
 * copy at once, so a get right after a set sees the new value. apply writes to disk later and
 * reports no failure, so a value can be lost if the process dies first.
 */
package com.evlevel.ultrabrush.easy.photo.editor.utillData;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors over one private preferences file, "androultrabrusheasyphotoeditor". A key's
 * getter and setter must spell it the same way, "Interstial" included.
 */
public class Pref {
    public static int getShareRateCount(Context context) {

        SharedPreferences preferences;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        // Returns 0 until setShareRateCount has stored a value.
        return preferences.getInt("ShareRateCount",0);
    }

    public static int getMainBannerAdtype(Context context) {

        SharedPreferences preferences;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        // Returns 0 until setMainBannerAdtype has stored a value, so callers get 0 on a first run.
        return preferences.getInt("MainBannerAdtype",0);
    }
    public static int getHomeInterstial(Context context) {

        SharedPreferences preferences;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        // Returns 0 until setHomeInterstial has written the key.
        return preferences.getInt("HomeInterstial",0);
    }

    /**
     * The ad gates read back what MainActivity stored with setHomeInterstial: the ad that preceded the last
     * action.
     */
    public static int getFbInterstial(Context context) {

        SharedPreferences preferences;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        // Reads the same "HomeInterstial" key as getHomeInterstial, so the two always return the
        // same value.
        return preferences.getInt("HomeInterstial",0);
    }

    public static String getKey(Context context) {

        SharedPreferences preferences;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        // Returns null, not an empty string, when no key has been saved, so callers must check it
        // before use.
        return preferences.getString("Key",null);
    }

    public static String getWebService(Context context) {

        SharedPreferences preferences;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        // Also returns null until setWebService has run.
        return preferences.getString("WebService",null);
    }

    public static void setShareRateCount(Context context,int value){
        SharedPreferences preferences;
        SharedPreferences.Editor edit;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        edit = preferences.edit();
        edit.putInt("ShareRateCount",value);
        // apply returns before the disk write finishes. The new count is visible to the next get
        // in this process immediately.
        edit.apply();
    }
    public static void setKey(Context context,String value){
        SharedPreferences preferences;
        SharedPreferences.Editor edit;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        edit = preferences.edit();
        // A null value passed here removes the "Key" entry, so getKey then returns null again.
        edit.putString("Key",value);
        edit.apply();
    }
    public static void setMainBannerAdtype(Context context,int value){
        SharedPreferences preferences;
        SharedPreferences.Editor edit;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        edit = preferences.edit();
        edit.putInt("MainBannerAdtype",value);
        edit.apply();
    }
    /**
     * The only method that writes "HomeInterstial". Its value is read back by both
     * getHomeInterstial and getFbInterstial.
     */
    public static void setHomeInterstial(Context context,int value){
        SharedPreferences preferences;
        SharedPreferences.Editor edit;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        edit = preferences.edit();
        edit.putInt("HomeInterstial",value);
        edit.apply();
    }

    public static void setWebService(Context context, String result) {
        SharedPreferences preferences;
        SharedPreferences.Editor edit;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        edit = preferences.edit();
        // As with setKey, storing null removes the entry, and getWebService then returns null.
        edit.putString("WebService",result);
        edit.apply();
    }
    public static boolean getisReminder(Context context) {

        SharedPreferences preferences;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        // Returns false until setisReminder has stored true.
        return preferences.getBoolean("isReminder",false);
    }
    public static void setisReminder(Context context,boolean value){
        SharedPreferences preferences;
        SharedPreferences.Editor edit;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        edit = preferences.edit();
        edit.putBoolean("isReminder",value);
        edit.apply();
    }

    public static void setShowreminder(Context context, int result) {
        SharedPreferences preferences;
        SharedPreferences.Editor edit;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        edit = preferences.edit();
        // Stored as an int under "Showreminder", a key separate from the boolean "isReminder".
        edit.putInt("Showreminder",result);
        edit.apply();
    }

    public static int getShowreminder(Context context) {
        SharedPreferences preferences;
        preferences = context.getSharedPreferences("androultrabrusheasyphotoeditor", Context.MODE_PRIVATE);
        // Returns 0 until setShowreminder has stored a value.
        return preferences.getInt("Showreminder",0);
    }
}
