/*
 * Compresses a Glide Bitmap resource into JPEG bytes at quality 100 and returns them as a byte
 * array resource. The input resource is recycled once its bytes are written, so callers must not
 * use it after transcode returns.
 */
package app.bitmap.encode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import app.resource.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

public class JpegBitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    /**
     * Only constructor: format and quality are fixed, and no caller can choose other values.
     */
    public JpegBitmapEncoder() {
        format = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toEncode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toEncode.get();
        bitmap.compress(format, quality, os);
        // Comes after compress because the bitmap must still be readable while it is being
        // encoded.
        toEncode.recycle();
        return new BytesResource(os.toByteArray());
    }

}
