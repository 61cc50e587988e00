/*
 * Sends text and throwables to the Android log under one fixed tag; every overload, including each
 * wtf, logs at debug level through Log.d.
 */
package com.evlevel.ultrabrush.easy.photo.editor.baseData;

import android.util.Log;

public final class L {

  private static final String TAG = "LightScanner";

  public static void fine(final String message) {
    Log.d(TAG, "" + message);

  }

  public static void wtf(final String message) {
      fine(message);
  }

  public static void wtf(final String message, final Throwable t) {
    Log.d(TAG, message, t);

  }

  public static void wtf(final Throwable t) { wtf("", t);
  }
}
