/*
 * Decodes Bitmaps from a ParcelFileDescriptor by forwarding both the decode and the can-handle
 * check to the Glide Downsampler given at construction.
 */
package unnamed;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

/**
 * A Resource decoder that produces {@link android.graphics.Bitmap}s from a {@link
 * android.os.ParcelFileDescriptor} by delegating to the downsampler.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  public final Downsampler downsampler;

  public FileDescriptorBitmapDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  @Nullable
  public Resource<Bitmap> decode(
      @NonNull ParcelFileDescriptor source, int width, int height, @NonNull Options options)
      throws IOException {
    // width and height are the target size passed through for the Downsampler to scale towards;
    // options pass through unchanged.
    return downsampler.decode(source, width, height, options);
  }

  @Override
  public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
    // Options are not consulted when deciding whether the source can be handled.
    return downsampler.handles(source);
  }
}
