package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * transform may return null; callers must handle a missing result.
 */
public interface ResultTransformer {

    @Nullable
    Result2 transform(@NonNull Result2 result);
}
