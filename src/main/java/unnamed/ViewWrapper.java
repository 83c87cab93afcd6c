/*
 * Holds a single View for callers; the two-argument constructor delegates to the three-argument
 * one with a null string.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view, int i) {
        this(view, i, null);
    }

    public ViewWrapper(View view, int i, @Nullable String str) {
        this.view = view;

    }
}
