/*
 * A single helper that inflates layouts through the parent's context; callers that need the view
 * attached must add it themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class InflateUtils {

    /**
     * Inflates with the parent's layout params, not attached.
     */
    public static View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
