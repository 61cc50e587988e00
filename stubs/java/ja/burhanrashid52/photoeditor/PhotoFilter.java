// Stand-in for the photo editor library's PhotoFilter (served only as an AndroidX/Kotlin 3.x): colour-matrix
// filters; NONE shows the photo as it is.
package ja.burhanrashid52.photoeditor;

import android.graphics.ColorMatrix;

public enum PhotoFilter {
    NONE(null),
    GRAY_SCALE(saturation(0f)),
    SATURATE(saturation(2f)),
    SEPIA(new float[]{
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0}),
    NEGATIVE(new float[]{
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0}),
    BRIGHTNESS(new float[]{
            1, 0, 0, 0, 60,
            0, 1, 0, 0, 60,
            0, 0, 1, 0, 60,
            0, 0, 0, 1, 0});

    private final float[] matrix;

    PhotoFilter(float[] matrix) {
        this.matrix = matrix;
    }

    ColorMatrix getColorMatrix() {
        return matrix == null ? null : new ColorMatrix(matrix);
    }

    private static float[] saturation(float value) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(value);
        return colorMatrix.getArray();
    }
}
