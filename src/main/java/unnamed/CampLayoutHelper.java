package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;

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
        List<CampExercise> exercises = status.getCampExercises();
        if (exercises == null) {
            return;
        }
        boolean graduate = status.isGraduate();
        int current = status.getCurrentIndex();
        for (int i = 0; i < exercises.size(); i++) {
            CampExercise exercise = exercises.get(i);
            exercise.setProductId(status.getProductId());
            int exerciseStatus;
            if (graduate || i < current) {
                exerciseStatus = CampExercise.STATUS_FINISHED;
            } else if (i == current) {
                exerciseStatus = CampExercise.STATUS_ONGOING;
            } else {
                exerciseStatus = CampExercise.STATUS_LOCKED;
            }
            exercise.setStatus(exerciseStatus);
            if (i > 0 && exercises.get(i - 1).getSheetType() != exercise.getSheetType()) {
                levelItems.add(new CampHomeStatus.LevelSwitcher(true, !graduate && i > current));
            }
            levelItems.add(exercise);
            if (exercise.getEggStatus() != CampHomeStatus.CampEgg.EGG_NONE) {
                levelItems.add(new CampHomeStatus.CampEgg(status.getProductId(), exercise,
                        exerciseStatus == CampExercise.STATUS_FINISHED));
            }
        }
        levelItems.add(new CampHomeStatus.LevelGraduate(graduate || current >= exercises.size()));
    }
}
