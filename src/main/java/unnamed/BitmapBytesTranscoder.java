/*
 * Glide transcoder that turns a decoded Bitmap resource into a byte array resource by compressing
 * it in memory with the format and quality given at construction.
 */
package unnamed;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public BitmapBytesTranscoder() {
        // Defaults to JPEG at quality 100.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode,
            @NonNull Options options) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        toTranscode.get().compress(compressFormat, quality, baos);
        // The bitmap resource is recycled only after compress has written its bytes, because the
        // Bitmap is no longer needed once encoded.
        toTranscode.recycle();
        return new ByteArrayResource(baos.toByteArray());
    }
}
