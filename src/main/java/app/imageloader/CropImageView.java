package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import app.imagecallback.ErrorCallback;

/**
 * The crop view the tasks in this package work on: it shows its image turned by rotationAngle and
 * scaled by scale about its centre, and crops the image at imageUri.
 */
public class CropImageView extends ImageView {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean loadInProgress = new AtomicBoolean(false);
    public final AtomicBoolean cropInProgress = new AtomicBoolean(false);
    public final Matrix matrix = new Matrix();
    public Uri imageUri;
    /**
     * Part of the source image, in its pixels, that a crop keeps; null keeps the whole image.
     */
    public RectF initialCropRect;
    public float rotationAngle;
    public float defaultRotation;
    public float scale = 1.0F;
    public float centerX;
    public float centerY;
    public boolean animating;
    public boolean redrawAfterCrop = true;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w / 2.0F, h / 2.0F);
    }

    /**
     * Centres the image on the given point and scales it to fit the view at its current angle.
     */
    public void updateBounds(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            boolean turned = Math.abs(rotationAngle) % 180.0F == 90.0F;
            float width = turned ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
            float height = turned ? drawable.getIntrinsicWidth() : drawable.getIntrinsicHeight();
            scale = Math.min(centerX * 2.0F / width, centerY * 2.0F / height);
        }
        updateMatrix();
        invalidate();
    }

    public void updateMatrix() {
        Drawable drawable = getDrawable();
        matrix.reset();
        if (drawable != null) {
            matrix.setTranslate(centerX - drawable.getIntrinsicWidth() / 2.0F, centerY - drawable.getIntrinsicHeight() / 2.0F);
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(rotationAngle, centerX, centerY);
        }
        setImageMatrix(matrix);
    }

    /**
     * Shows a small preview of the image while the full one decodes.
     */
    public static void prepareImage(final CropImageView view, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        final Bitmap preview = decode(view, uri, options);
        view.mainHandler.post(new ImageSetRunnable(view, preview));
    }

    public static Bitmap decodeBitmap(CropImageView view, Uri uri) throws IOException {
        return decode(view, uri, new BitmapFactory.Options());
    }

    private static Bitmap decode(CropImageView view, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = view.getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    public static void applyDrawable(CropImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        view.updateBounds(view.getWidth() / 2.0F, view.getHeight() / 2.0F);
    }

    /**
     * Hands the error to the callback on the main thread; without a callback it is dropped.
     */
    public static void postError(CropImageView view, ErrorCallback callback, Throwable error) {
        if (callback != null) {
            view.mainHandler.post(new ImageErrorRunnable(view, callback, error));
        }
    }

    /**
     * Cuts initialCropRect out of the image at imageUri and turns it by rotationAngle.
     */
    public static Bitmap cropImage(CropImageView view) throws IOException {
        Bitmap source = decodeBitmap(view, view.imageUri);
        if (view.initialCropRect != null) {
            Rect rect = new Rect();
            view.initialCropRect.round(rect);
            if (rect.intersect(0, 0, source.getWidth(), source.getHeight())) {
                source = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
            }
        }
        Matrix rotation = new Matrix();
        rotation.setRotate(view.rotationAngle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
    }
}
