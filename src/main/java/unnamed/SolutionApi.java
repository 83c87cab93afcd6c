/*
 * Fetches the solutions of an arbitrary set of questions, and the materials they cite, in one
 * call. Callers use the single shared instance from getInstance. fetchSolutions builds the
 * parameters and url, then hands a request lambda to BlockingApiClient, whose Observable carries a
 * MaterialSolutions with both lists.
 */
package unnamed;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;

import java.util.List;

import io.reactivex.Observable;

/**
 * Solutions of loose questions together with the materials they refer to, for sheets that are not
 * built from one paper.
 */
public class SolutionApi {
    private static final SolutionApi instance = new SolutionApi();

    public static class MaterialSolutions extends BaseData {
        public List<ShenlunQuestion> solutions;
        public List<Material> materials;
    }

    public static SolutionApi getInstance() {
        return instance;
    }

    /** ids: question ids joined with commas. */
    public Observable<MaterialSolutions> fetchSolutions(String tiCourse, String ids) {
        RequestParams params = new RequestParams();
        params.addParam("questionIds", ids);
        // With tiCourse "shenlun" this gives ExerciseApiPaths.apiPath followed by
        // "/shenlun/solution/materials". The ids, such as "12,34", travel as the questionIds
        // parameter, not in the path.
        String url = String.format("%s/%s/solution/materials", ExerciseApiPaths.apiPath, tiCourse);
        return BlockingApiClient.create(() -> BlockingApiClient.request(url, params, MaterialSolutions.class, false));
    }
}
