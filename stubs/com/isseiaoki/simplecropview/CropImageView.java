// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served at any
// version), with only the members this app calls: it decodes an image on a background thread,
// shows it fitted to the view under a crop frame that can be moved and resized by touch, turns it
// in 90-degree steps and returns the part inside the frame as a Bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {
    public enum RotateDegrees {
        /**
         * Only two turns are defined here. The library's RotateDegrees also has 180 and 270 degree
         * steps in both directions.
         */
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int MAX_SIZE = 2048;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    // The crop frame, in bitmap pixels.
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    private Uri sourceUri;
    private int dragCorner = -1;
    private float lastX, lastY;

    /**
     * Only the Context constructor exists in this stub. The library's CropImageView also has
     * (Context, AttributeSet) constructors, so unlike the library, this stub cannot be inflated
     * from a layout file.
     */
    public CropImageView(Context context) {
        super(context);
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    /** Decodes uri off the main thread (scaled down to at most 2048 px a side), then shows it with the frame over the whole image. */
    public void startLoad(final Uri uri, final LoadCallback callback) {
        sourceUri = uri;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    decode(uri, options);
                    options.inSampleSize = 1;
                    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                        options.inSampleSize *= 2;
                    }
                    options.inJustDecodeBounds = false;
                    final Bitmap decoded = decode(uri, options);
                    if (decoded == null) {
                        throw new IOException("Not an image: " + uri);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setImage(decoded);
                            if (callback != null) callback.onSuccess();
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onError(e);
                        }
                    });
                }
            }
        });
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void setImage(Bitmap image) {
        bitmap = image;
        frame.set(0, 0, image.getWidth(), image.getHeight());
        invalidate();
    }

    /** Turns the image by the given degrees; the frame starts again over the whole image. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) return;
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees.getValue());
        setImage(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true));
    }

    /** The part of the (turned) image inside the frame, or null when no image is loaded. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        int left = Math.round(frame.left), top = Math.round(frame.top);
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(frame.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(frame.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    // Fits the bitmap inside the padded view, centred, keeping its aspect ratio.
    private void updateMatrix() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(w / bitmap.getWidth(), h / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(getPaddingLeft() + (w - bitmap.getWidth() * scale) / 2, getPaddingTop() + (h - bitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, paint);
        RectF shown = new RectF();
        matrix.mapRect(shown, frame);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(image.left, image.top, image.right, shown.top, paint);
        canvas.drawRect(image.left, shown.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, shown.top, shown.left, shown.bottom, paint);
        canvas.drawRect(shown.right, shown.top, image.right, shown.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(shown, paint);
    }

    /** A touch near a corner of the frame moves that corner, a touch elsewhere moves the whole frame. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        updateMatrix();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        float scale = matrix.mapRadius(1f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                dragCorner = 4;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(corners[i][0] - p[0], corners[i][1] - p[1]) * scale < 32 * getResources().getDisplayMetrics().density) {
                        dragCorner = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float min = 48 / scale, w = bitmap.getWidth(), h = bitmap.getHeight();
                if (dragCorner == 4) {
                    float dx = Math.max(-frame.left, Math.min(w - frame.right, p[0] - lastX));
                    float dy = Math.max(-frame.top, Math.min(h - frame.bottom, p[1] - lastY));
                    frame.offset(dx, dy);
                } else {
                    if (dragCorner % 2 == 0) frame.left = Math.max(0, Math.min(frame.right - min, p[0]));
                    else frame.right = Math.min(w, Math.max(frame.left + min, p[0]));
                    if (dragCorner < 2) frame.top = Math.max(0, Math.min(frame.bottom - min, p[1]));
                    else frame.bottom = Math.min(h, Math.max(frame.top + min, p[1]));
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }
}
