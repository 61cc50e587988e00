// Stand-in for the com.esafirm image picker (not served): start() opens the system's image pick intent and
// cameraOnly() the system's capture intent; getImages reads their result (a content or file Uri, or the camera's
// thumbnail) into image files. The picker's look (folders, titles, theme, camera tile) is the system's own.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private static Context appContext;
    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public static CameraOnly cameraOnly() {
        return new CameraOnly();
    }

    /**
     * Ignored here, as are the title, camera and theme settings, while the library's builder keeps
     * each one for its own picker screen.
     */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        return this;
    }

    public ImagePicker toolbarFolderTitle(String title) {
        return this;
    }

    /**
     * single and limit do nothing here, while in the library they cap the selection; the system
     * pick intent that start uses returns one image.
     */
    public ImagePicker single() {
        return this;
    }

    public ImagePicker limit(int limit) {
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker theme(int theme) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    public static class CameraOnly {
        public void start(Activity activity, int requestCode) {
            appContext = activity.getApplicationContext();
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        }
    }

    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        if (data == null || appContext == null) {
            return images;
        }
        try {
            Uri uri = data.getData();
            if (uri != null && "file".equals(uri.getScheme())) {
                images.add(new Image(uri.getPath()));
            } else if (uri != null) {
                File file = newImageFile();
                try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                images.add(new Image(file.getPath()));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = newImageFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                images.add(new Image(file.getPath()));
            }
        } catch (Exception e) {
            Log.e("ImagePicker", "picked image can't be read", e);
        }
        return images;
    }

    public static Image getFirstImageOrNull(Intent data) {
        List<Image> images = getImages(data);
        return images.isEmpty() ? null : images.get(0);
    }

    private static File newImageFile() {
        return new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
    }
}
