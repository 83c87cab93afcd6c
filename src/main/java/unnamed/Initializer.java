package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface Initializer {

    /**
     * Receives the context and the builder to configure.
     */
    void init(@NonNull Context context, @NonNull GlideBuilder builder);

}
