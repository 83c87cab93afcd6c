/*
 * Gson type token for a list of CampUtils.Solution that also holds the CampExerciseActivity passed
 * in. getType, inherited from TypeToken, gives the parameterized List type to pass to Gson's
 * fromJson.
 */
package unnamed;

import com.vallenix.android.essay.feature.camp.CampExerciseActivity;
import com.vallenix.android.essay.feature.camp.CampUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken captures the List of CampUtils.Solution generic type so Gson can
 * deserialize the list.
 */
public class CampExerciseSolutionListTypeToken extends TypeToken<List<CampUtils.Solution>> {
    public final CampExerciseActivity activity;

    public CampExerciseSolutionListTypeToken(CampExerciseActivity campExerciseActivity) {
        this.activity = campExerciseActivity;
    }
}
