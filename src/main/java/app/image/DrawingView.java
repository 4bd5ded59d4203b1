/*
 * Turns touch events into strokes and paints them through an incremental bitmap cache.
 * onTouchEvent grows current between down and up, then commits it to strokes, clears undone and
 * calls onStrokesChanged; onDraw paints into cache only the strokes past cachedCount and draws the
 * live stroke on top. Any code that removes strokes must call onStrokesChanged or set dirty, or
 * the cache keeps showing them. getBitmap ignores the cache and repaints every stroke on white.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A canvas for finger drawing. Finished strokes are kept in strokes (undo moves them to undone,
 * redo moves them back) and painted onto a cached bitmap; dirty makes the next draw rebuild that
 * cache from strokes.
 */
public final class DrawingView extends View {
    public final ArrayList<Stroke> strokes = new ArrayList<>();
    public final ArrayList<Stroke> undone = new ArrayList<>();
    /**
     * Starts true so the first draw clears a fresh cache.
     */
    public boolean dirty = true;
    private Bitmap cache;
    /**
     * How many leading strokes are already painted into cache; with 3 cached and 5 strokes, the
     * next draw paints only strokes 3 and 4.
     */
    private int cachedCount;
    /**
     * The stroke under the finger; it joins strokes only on ACTION_UP and is null otherwise.
     */
    private Stroke current;
    private int paintColor = Color.BLACK;
    private float paintWidth;

    public static final class Stroke {
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * Colour and width are copied here, so later setPaintColor or setPaintWidthDp calls change
         * only strokes started afterwards.
         */
        Stroke(int color, float width) {
            paint.setColor(color);
            paint.setStrokeWidth(width);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    public interface ClearCallback {
        void onClearFinished();
    }

    /** Removes every stroke, undone ones too, then tells the callback. */
    public final class ClearTask {
        private final ClearCallback callback;

        public ClearTask(ClearCallback callback) {
            this.callback = callback;
        }

        public void execute() {
            strokes.clear();
            undone.clear();
            dirty = true;
            invalidate();
            // Called even though dirty is already set, so the view redraws and the cache is
            // rebuilt empty.
            onStrokesChanged();
            callback.onClearFinished();
        }
    }

    public DrawingView(Context context) {
        super(context);
        setPaintWidthDp(2);
    }

    public void setPaintWidthDp(int dp) {
        // Stored in pixels: 2 dp at density 3.0 gives 6.
        paintWidth = dp * getResources().getDisplayMetrics().density;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    /** Brings the cache in line after strokes changed: fewer strokes than cached means a rebuild. */
    public void onStrokesChanged() {
        // Appended strokes only need painting on top, but a removed stroke is still in the cache;
        // with 4 cached and 3 left after an undo, the cache is erased and all 3 repainted.
        if (strokes.size() < cachedCount) {
            dirty = true;
        }
        invalidate();
    }

    /** The drawing on a white background, as a card image. */
    public Bitmap getBitmap() {
        // Math.max keeps each size at least 1, since createBitmap rejects zero, so before layout
        // this gives a blank 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before layout gives the view a size.
        if (getWidth() == 0 || getHeight() == 0) return;
        if (cache == null || cache.getWidth() != getWidth() || cache.getHeight() != getHeight()) {
            cache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // A new bitmap is empty, so every stroke has to be painted into it again.
            dirty = true;
        }
        Canvas cacheCanvas = new Canvas(cache);
        if (dirty) {
            cache.eraseColor(Color.TRANSPARENT);
            cachedCount = 0;
            dirty = false;
        }
        for (; cachedCount < strokes.size(); cachedCount++) {
            Stroke stroke = strokes.get(cachedCount);
            cacheCanvas.drawPath(stroke.path, stroke.paint);
        }
        // The live stroke is drawn on the screen canvas only, never into the cache.
        canvas.drawBitmap(cache, 0, 0, null);
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(paintColor, paintWidth);
                current.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    // A tap leaves a dot.
                    current.path.lineTo(x + 0.1f, y);
                    // strokes grows, so onStrokesChanged keeps the cache and the next draw paints
                    // just this stroke into it.
                    strokes.add(current);
                    current = null;
                    // A new stroke ends what redo could bring back.
                    undone.clear();
                    onStrokesChanged();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without becoming a stroke.
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the move and up events of this gesture coming to this view.
        return true;
    }
}
