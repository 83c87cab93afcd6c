package unnamed;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A Transformation that performs pass-through transformation on a resource.
 *
 * @param <T> The type of {@link Resource} that will be transformed.
 */
public final class EmptyTransformation<T> implements Transformation<T> {

    /**
     * One raw instance serves every type parameter, because transform holds no state and returns
     * its input.
     */
    @SuppressWarnings("rawtypes")
    public static final Transformation<?> INSTANCE = new EmptyTransformation();

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> EmptyTransformation<T> getInstance() {
        return (EmptyTransformation<T>) INSTANCE;
    }

    /**
     * The same resource object is returned unchanged; outWidth and outHeight are ignored.
     */
    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    // Do nothing.
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}
}
