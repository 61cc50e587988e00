/*
 * A callback that receives a single File once it has been loaded.
 */
package com.evlevel.ultrabrush.easy.photo.editor.utillData;

import java.io.File;

public interface LoadCallback {
    void onLoad(File file);
}
