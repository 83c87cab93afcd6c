/*
 * Inflates item layouts against a parent, for use as list rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class ViewInflater {

    /**
     * Inflates with the parent's layout params but does not attach, as list items need.
     */
    public static View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        // With attachToRoot false, the parent only supplies layout params, and the adapter adds
        // the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
