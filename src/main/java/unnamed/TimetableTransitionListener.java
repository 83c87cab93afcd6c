/*
 * Removes the timetable view from TimetableView's container when the transition ends, so the panel
 * stays visible while it animates out and is dropped only afterwards.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/**
 * Takes the timetable panel out of its container once the closing transition has run.
 */
public class TimetableTransitionListener extends TransitionListenerAdapter {
    public final TimetableView timetableView;
    public final View timetable;

    public TimetableTransitionListener(TimetableView timetableView, View timetable) {
        this.timetableView = timetableView;
        this.timetable = timetable;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        // Removing the view earlier would cut off the closing animation.
        timetableView.container.removeView(timetable);
    }
}
