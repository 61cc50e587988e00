/*
 * Callback that receives a selected PhotoFilter through its single method.
 */
package com.evlevel.ultrabrush.easy.photo.editor.filtersData;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
