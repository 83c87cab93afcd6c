/*
 * Builds a ViewLayout for a Context from a ViewLayoutBuilder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface Creator {
    @NonNull
    ViewLayout create(@NonNull Context context, @NonNull ViewLayoutBuilder viewLayoutBuilder);
}
