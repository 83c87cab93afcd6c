/*
 * Static checks on a CampHomeStatus decide whether the camp still needs a rating and whether a
 * given exercise is the last one. showRateDialog opens a RateCampDialog that reports back through
 * a result callback.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.training_camp.dialog.RateCampDialog;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;

public class CampRateHelper {

    public static boolean isRateRequired(CampHomeStatus status) {
        // True unless the camp is both rated and graduated; a rated and graduated status gives
        // false.
        return isNotRated(status) || !status.isGraduate();
    }

    public static boolean isNotRated(CampHomeStatus homeData) {
        return !homeData.getCampItem().isRated();
    }

    public static boolean isLastExercise(CampHomeStatus status, CampExercise exerciseSheet) {
        // Matches the exercise by identity against the list's last element; an empty exercise list
        // makes get(-1) throw.
        return isRateRequired(status) &&
                (status.getUserHellStatus() == null ||
                        status.getUserHellStatus().getStatus() != 1) &&
                exerciseSheet == status.getCampExercises().get(status.getCampExercises().size() - 1);
    }

    public static void showRateDialog(Context context, CampHomeStatus status, ResultFunction<BaseData, Boolean> rateSuccess) {
        new RateCampDialog(context, status, rateSuccess).show();
    }
}
