/*
 * Checks and requests the camera permission for the activity it wraps; the answer to a request
 * arrives later in that activity's onRequestPermissionsResult.
 */
package com.evlevel.ultrabrush.easy.photo.editor.viewsData;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionsDelegate {

    /**
     * The request code MainActivity waits for in onRequestPermissionsResult (RC_CAMERA).
     */
    private static final int REQUEST_CODE = 3000;
    private final Activity activity;

    public PermissionsDelegate(Activity activity) {
        this.activity = activity;
    }

    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestCameraPermission() {
        // The request is asynchronous; the result comes back with REQUEST_CODE.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
    }
}
