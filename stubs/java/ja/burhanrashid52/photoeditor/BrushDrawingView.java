// Stand-in for the photo editor library's brush view: while enabled, touch strokes are drawn as brush paths
// or, in eraser mode, erase the brush paths under them.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class BrushDrawingView extends View {
    private final List<Pair<Path, Paint>> strokes = new ArrayList<>();
    private boolean enabled;
    private boolean eraser;
    private Path current;

    BrushDrawingView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    void setBrushDrawingMode(boolean enabled) {
        this.enabled = enabled;
        eraser = false;
    }

    void brushEraser() {
        enabled = true;
        eraser = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                strokes.add(new Pair<>(current, newPaint()));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    // Points are joined with straight lines, while the library smooths strokes
                    // with quadratic curves and skips moves under a small touch tolerance.
                    current.lineTo(x, y);
                }
                break;
        }
        invalidate();
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(eraser ? 50 : 25);
        // Always red here, while the library's brush defaults to black.
        paint.setColor(Color.RED);
        if (eraser) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Pair<Path, Paint> stroke : strokes) {
            canvas.drawPath(stroke.first, stroke.second);
        }
        canvas.restoreToCount(layer);
    }
}
