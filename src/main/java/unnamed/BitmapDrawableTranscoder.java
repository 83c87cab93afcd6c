/*
 * Wraps a decoded Bitmap resource as a BitmapDrawable resource bound to the Resources given at
 * construction, delegating the wrapping to Glide's LazyBitmapDrawableResource.
 */
package unnamed;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.google.common.base.Preconditions;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link ResourceTranscoder} that converts a {@link android.graphics.Bitmap} into a {@link
 * android.graphics.drawable.BitmapDrawable}.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    // Fails at construction if resources is null, so transcode never runs without them.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    // Options are not consulted; the result wraps toTranscode with the stored resources.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
