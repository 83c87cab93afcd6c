package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * Static factories, each starting from new options and applying one setting.
 */
public class su extends mu<su> {

    @CheckResult
    @NonNull
    public static su m0(@NonNull kn<Bitmap> transformation) {
        return new su().f0(transformation);
    }

    @CheckResult
    @NonNull
    public static su n0(@NonNull Class<?> resourceClass) {
        return new su().g(resourceClass);
    }

    @CheckResult
    @NonNull
    public static su o0(@NonNull lo option) {
        return new su().h(option);
    }

    @CheckResult
    @NonNull
    public static su p0(@NonNull en format) {
        return new su().c0(format);
    }
}
