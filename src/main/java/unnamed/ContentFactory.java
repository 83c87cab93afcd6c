/*
 * Declares one method that builds Content from a context and a callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContentFactory {
    @NonNull
    Content createContent(@NonNull Context context, @NonNull Content.Callback callback);
}
