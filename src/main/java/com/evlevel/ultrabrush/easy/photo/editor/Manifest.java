/*
 * Exposes the app's custom C2D_MESSAGE permission name as a constant inside a nested permission
 * class.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.evlevel.ultrabrush.easy.photo.editor.permission.C2D_MESSAGE";
  }
}
