/*
 * Subclassing TypeToken fixes List<CampUtils.Solution> as the captured generic type for Gson; the
 * activity reference is only stored.
 */
package unnamed;

import com.vallenix.android.essay.feature.camp.CampAnalysisActivity;
import com.vallenix.android.essay.feature.camp.CampUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SolutionListTypeToken extends TypeToken<List<CampUtils.Solution>> {

    public final CampAnalysisActivity activity;

    public SolutionListTypeToken(CampAnalysisActivity activity) {
        this.activity = activity;
    }

}
