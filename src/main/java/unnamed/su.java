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
public class su extends BaseRequestOptions<su> {

    @CheckResult
    @NonNull
    public static su m0(@NonNull Transformation<Bitmap> transformation) {
        return new su().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static su n0(@NonNull Class<?> resourceClass) {
        return new su().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static su o0(@NonNull DiskCacheStrategy option) {
        return new su().diskCacheStrategy(option);
    }

    @CheckResult
    @NonNull
    public static su p0(@NonNull DecodeFormat format) {
        return new su().format(format);
    }
}
