/*
 * Library-group use only; implementers receive the laid-out view plus four ints.
 */
package unnamed;

import android.view.View;

import androidx.annotation.RestrictTo;

/**
 * Callback interface for <code>onLayout</code>.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ViewLayoutCallback {
    void onLayout(View layout, int l, int t, int r, int b);
}
