/*
 * Reveals a hidden content group with a 250 ms slide from the bottom edge of the scene root, then
 * lays out the ubb view inside it again.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.vallenix.android.ubb.UbbView;

/**
 * Entry of a bottom sheet: its content slides in from the bottom in 250ms (the exit slides it back
 * out the same way).
 */
public class ContentAnimHelper {

    public static void animateContent(ViewGroup sceneRoot, View contentGroup, UbbView ubbView) {
        Slide shown = new Slide();
        shown.setDuration(250);
        shown.setSlideEdge(Gravity.BOTTOM);
        // The transition must begin before the visibility change, so TransitionManager records the
        // hidden state and animates to the shown one.
        TransitionManager.beginDelayedTransition(sceneRoot, shown);
        contentGroup.setVisibility(View.VISIBLE);
        // The ubb text was set while hidden; lay it out again at its shown size.
        ubbView.requestLayout();
    }
}
