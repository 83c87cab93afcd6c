/*
 * Turns a camp status into the flat, ordered item list that the level path draws, then serves the
 * built page. It redraws the sub levels of one exercise by walking the view tree, and scrolls the
 * nearest scrolling ancestor so the current exercise sits about a third of the way down while a
 * toast shows its text. focusCurrentLevel finds the level view by the item's index in the status's
 * level items, so it relies on the path's children being in that same order.
 */
package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.training_camp.home.path.sub.SubLevelsView;
import com.vallenix.android.ui.pathlayout.PathLayout;

import java.util.List;

/**
 * Builds the level path of the camp home page from the status.
 */
public class CampLayoutHelper {

    /**
     * One item per exercise, in order; exercises before the current index are finished, the
     * current one is ongoing and the later ones locked (graduates have all finished). An exercise
     * with an egg is followed by the egg, which can be opened once the exercise is finished. Where
     * the sheet type changes a page switcher is put in, locked while the next page is not reached.
     * The path ends with the graduation level.
     */
    public static void fillLevelItems(CampHomeStatus status, List<BaseData> levelItems) {
        // A null exercise list leaves levelItems untouched, and no graduation level is added
        // either.
        List<CampExercise> exercises = status.getCampExercises();
        if (exercises == null) {
            return;
        }
        boolean graduate = status.isGraduate();
        int current = status.getCurrentIndex();
        for (int i = 0; i < exercises.size(); i++) {
            CampExercise exercise = exercises.get(i);
            // Each exercise is stamped with the product id and a status in place, so the status's
            // own objects change.
            exercise.setProductId(status.getProductId());
            int exerciseStatus;
            // With current = 2, exercises 0 and 1 are finished, exercise 2 is ongoing and exercise
            // 3 onward are locked. A graduate status turns them all finished.
            if (graduate || i < current) {
                exerciseStatus = CampExercise.STATUS_FINISHED;
            } else if (i == current) {
                exerciseStatus = CampExercise.STATUS_ONGOING;
            } else {
                exerciseStatus = CampExercise.STATUS_LOCKED;
            }
            exercise.setStatus(exerciseStatus);
            // The switcher goes before the first exercise of a new sheet type. It is locked only
            // when that exercise lies beyond the current one and the user has not graduated.
            if (i > 0 && exercises.get(i - 1).getSheetType() != exercise.getSheetType()) {
                levelItems.add(new CampHomeStatus.LevelSwitcher(true, !graduate && i > current));
            }
            levelItems.add(exercise);
            // The egg is added right after its exercise, so it also takes a position in the list.
            if (exercise.getEggStatus() != CampHomeStatus.CampEgg.EGG_NONE) {
                levelItems.add(new CampHomeStatus.CampEgg(status.getProductId(), exercise,
                        exerciseStatus == CampExercise.STATUS_FINISHED));
            }
        }
        // Graduation unlocks when the status is graduate or the current index has passed the last
        // exercise. For example, current 5 with 5 exercises unlocks it.
        levelItems.add(new CampHomeStatus.LevelGraduate(graduate || current >= exercises.size()));
    }

    /**
     * Redraws the sub levels of an exercise after one of them was done.
     */
    public static void refreshSubExercise(ConstraintLayout entry, CampExercise exercise) {
        // Searches the whole entry for the SubLevelsView bound to this exercise.
        refreshSubLevels(entry, exercise);
    }

    /**
     * Walks the tree depth first. A SubLevelsView ends its branch whether or not it matches, and
     * only the one holding this same exercise instance, compared by reference, is refreshed.
     */
    public static void refreshSubLevels(View view, CampExercise exercise) {
        if (view instanceof SubLevelsView) {
            SubLevelsView subLevelsView = (SubLevelsView) view;
            if (subLevelsView.exercise == exercise) {
                subLevelsView.refreshPath();
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                refreshSubLevels(group.getChildAt(i), exercise);
            }
        }
    }

    /**
     * Scrolls the path so the level being worked on is in view and shows its text in the target
     * toast (hidden when it has none).
     */
    public static void focusCurrentLevel(CampHomeStatus status, PathLayout pathLayout, TextView targetToast) {
        List<CampExercise> exercises = status.getCampExercises();
        CampExercise current = null;
        if (exercises != null && !exercises.isEmpty()) {
            // The current index is clamped into the list. For example, index 7 with 5 exercises
            // picks the last one, and a negative index picks the first.
            int index = Math.max(0, Math.min(status.getCurrentIndex(), exercises.size() - 1));
            current = exercises.get(index);
        }
        if (targetToast != null) {
            // With no exercise the text is null, which hides the toast.
            String text = current != null ? CampExerciseViews.getExerciseText(current) : null;
            targetToast.setText(text);
            targetToast.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        if (current == null) {
            return;
        }
        // indexOf matches by equals. The position must also exist among the path's children,
        // otherwise nothing scrolls.
        int position = status.getLevelItems().indexOf(current);
        if (position < 0 || position >= pathLayout.getChildCount()) {
            return;
        }
        View levelView = pathLayout.getChildAt(position);
        // Aims to put the level one third of the layout height below the top. The y is the child's
        // offset inside the path layout and is clamped at 0 before scrolling.
        int y = (int) levelView.getY() - pathLayout.getHeight() / 3;
        View parent = (View) pathLayout.getParent();
        // Climbs the ancestors to the first ScrollView or NestedScrollView and scrolls only that
        // one. If neither is found, nothing scrolls.
        while (parent != null) {
            if (parent instanceof ScrollView) {
                ((ScrollView) parent).smoothScrollTo(0, Math.max(0, y));
                return;
            }
            if (parent instanceof NestedScrollView) {
                ((NestedScrollView) parent).smoothScrollTo(0, Math.max(0, y));
                return;
            }
            // The climb stops when the parent is not a View, as at the top of the hierarchy.
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
    }
}
