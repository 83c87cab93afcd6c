/*
 * Deprecated callback taking a Context and a GlideBuilder so implementations can adjust Glide's
 * builder.
 */
package unnamed;
import com.bumptech.glide.GlideBuilder;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface Initializer {

    void init(@NonNull Context context, @NonNull GlideBuilder builder);

}
