/*
 * Abstract transition hook: names its tracked properties, captures TransitionValues, and plays a
 * transition between captured start and end values, returning a long.
 */
package unnamed;

import androidx.transition.TransitionValues;

import android.view.ViewGroup;

import androidx.transition.Transition;

public abstract class SceneTransition {
    public abstract String[] getTransitionProperties();

    public abstract long playTransition(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);

    public abstract void captureValues(TransitionValues transitionValues);

}
