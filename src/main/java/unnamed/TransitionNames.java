/*
 * Gives a view a stable transition name for shared-element moves, storing a generated one on the
 * view so later calls return the same string.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Transition names for shared-element moves between the subject pages.
 */
public class TransitionNames {

    /**
     * The view's transition name; a view without one is given a name unique to it first.
     */
    public static String get(View view) {
        String name = ViewCompat.getTransitionName(view);
        if (name == null) {
            name = "transition_" + System.identityHashCode(view);
            ViewCompat.setTransitionName(view, name);
        }
        return name;
    }
}
