/*
 * Each static method creates fresh options and returns the result of one BaseRequestOptions call
 * on them, so one factory's settings never reach another's result. The self type parameter makes
 * those calls return GlideOptionFactories.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Static factories, each starting from new options and applying one setting.
 */
public class GlideOptionFactories extends BaseRequestOptions<GlideOptionFactories> {

    @CheckResult
    @NonNull
    public static GlideOptionFactories bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptionFactories().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideOptionFactories decodeTypeOf(@NonNull Class<?> resourceClass) {
        // Sets the resource class that the request decodes to.
        return new GlideOptionFactories().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideOptionFactories diskCacheStrategyOf(@NonNull DiskCacheStrategy option) {
        return new GlideOptionFactories().diskCacheStrategy(option);
    }

    @CheckResult
    @NonNull
    public static GlideOptionFactories formatOf(@NonNull DecodeFormat format) {
        return new GlideOptionFactories().format(format);
    }
}
