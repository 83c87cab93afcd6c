/*
 * Builds the level view for an exercise, adds a click that forwards the exercise to itemCallback,
 * and may then wrap the view. The wrapper is chosen in a fixed order: ongoing first, then target,
 * then keypoint, otherwise the bare view. An ongoing level that is also the target therefore gets
 * only the focus wrapper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;

/**
 * The view of an exercise level on the path: the level being worked on carries the user's avatar,
 * the target level its title, a level with a keypoint its teacher and keypoint; a click goes to
 * the item callback.
 */
public class CampExerciseViewBuilder {
    public final CampHomeStatus status;
    public final ResultFunction<BaseData, Boolean> itemCallback;

    public CampExerciseViewBuilder(CampHomeStatus status, ResultFunction<BaseData, Boolean> itemCallback) {
        this.status = status;
        this.itemCallback = itemCallback;
    }

    public View build(CampExercise exercise, ViewGroup parent) {
        View levelView = CampExerciseViews.createExerciseView(parent.getContext(), exercise);
        // The click goes on the inner view before any wrapping; the focus and target wrappers are
        // also given itemCallback.
        levelView.setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.apply(exercise);
            }
        });
        if (exercise.getStatus() == CampExercise.STATUS_ONGOING) {
            return CampFocusAnimator.createFocusView(parent, levelView, status.getCampUser(), itemCallback);
        }
        // The target wrapper needs a target exercise in status; without one, a target level falls
        // through to the keypoint check.
        if (exercise.isTarget() && status.getTargetExercise() != null) {
            return CampFocusAnimator.createTargetView(parent, levelView, status, itemCallback);
        }
        if (!TextUtils.isEmpty(exercise.getKeypointName())) {
            return CampFocusAnimator.createKeypointDecorView(parent, levelView, exercise);
        }
        return levelView;
    }
}
