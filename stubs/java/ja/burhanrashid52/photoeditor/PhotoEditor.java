// Stand-in for the photo editor library's PhotoEditor: places texts, emoji and images over the photo, switches
// the brush and eraser, filters the photo through a colour matrix and saves the edited view to an image file.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileOutputStream;

public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView photoEditorView;
    private Bitmap original;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        photoEditorView = builder.photoEditorView;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        photoEditorView.brushDrawingView.setBrushDrawingMode(brushDrawingMode);
    }

    public void brushEraser() {
        photoEditorView.brushDrawingView.brushEraser();
    }

    public void addText(Typeface typeface, String text, int colorCode) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTypeface(typeface);
        textView.setTextColor(colorCode);
        textView.setTextSize(32);
        addOverlay(textView);
    }

    public void addEmoji(String emoji) {
        addText(null, emoji, 0xFF000000);
    }

    public void addImage(Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        addOverlay(imageView);
    }

    /**
     * Overlays stay fixed in the centre, while the library's overlays come with a frame and can be
     * dragged, scaled and deleted.
     */
    private void addOverlay(View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (view instanceof TextView) {
            ((TextView) view).setGravity(Gravity.CENTER);
        }
        photoEditorView.addView(view, params);
    }

    /**
     * The filter runs as an Android colour matrix on the bitmap, while the library renders its
     * filters with OpenGL media effects.
     */
    public void setFilterEffect(PhotoFilter filter) {
        ImageView source = photoEditorView.getSource();
        if (original == null) {
            Drawable drawable = source.getDrawable();
            if (!(drawable instanceof BitmapDrawable)) {
                return;
            }
            original = ((BitmapDrawable) drawable).getBitmap();
        }
        ColorMatrix matrix = filter.getColorMatrix();
        if (matrix == null) {
            source.setImageBitmap(original);
            return;
        }
        Bitmap filtered = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(filtered).drawBitmap(original, 0, 0, paint);
        source.setImageBitmap(filtered);
    }

    public void saveAsFile(String imagePath, OnSaveListener onSaveListener) {
        // Saves on the calling thread before returning, while the library saves in a background
        // task and reports back when it is done.
        try {
            Bitmap bitmap = Bitmap.createBitmap(photoEditorView.getWidth(), photoEditorView.getHeight(), Bitmap.Config.ARGB_8888);
            photoEditorView.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            onSaveListener.onSuccess(imagePath);
        } catch (Exception e) {
            onSaveListener.onFailure(e);
        }
    }

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView photoEditorView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.photoEditorView = photoEditorView;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
