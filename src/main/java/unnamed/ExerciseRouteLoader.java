/*
 * Loads an exercise from route arguments. The router injects the annotated fields from the intent
 * extras, and a positive exerciseId passed to the constructor overrides the injected one.
 * isLoadable and fetchExercise test the same sources in the same priority order, so when
 * isLoadable is true fetchExercise returns an Observable for the first source present. When no
 * source is set, fetchExercise returns null.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import io.reactivex.Observable;

public class ExerciseRouteLoader implements ExerciseLoader {

    @PathVariable
    public String tiCourse = "shenlun";
    @RequestParam
    public RequestParams createForm;

    @PathVariable
    @RequestParam
    public long exerciseId;

    @RequestParam
    public long paperId;

    @RequestParam
    public long sheetId;

    @RequestParam
    public long keypointId;

    @RequestParam
    public int sheetType;

    @RequestParam
    public long searchPaperId;

    @RequestParam
    public long searchQuestionId;


    public ExerciseRouteLoader( Intent intent, long exerciseId) {
         // Injection runs first so an explicit exerciseId argument wins. An argument of zero or
         // less keeps whatever the extras held.
         if(intent != null && intent.getExtras() != null) Router.getInstance().inject(intent.getExtras(), this);

        if (exerciseId > 0) {
            this.exerciseId = exerciseId;
        }
    }

    @Override
    public boolean isLoadable() {
        if (exerciseId > 0 ) return true;
        if (createForm != null) return true;
        if ( paperId > 0) return true;
        // Sheet and keypoint lookups both need a positive sheetType as well as their own id.
        if (sheetId > 0 && sheetType > 0) return true;
        if (keypointId > 0 && sheetType > 0) return true;
        if (searchPaperId > 0 || searchQuestionId > 0)return  true;
        return false;
    }

    @Override
    public Observable<Exercise> fetchExercise() {

        // Branch order sets priority. For example, with exerciseId 7 and paperId 3 both set, the
        // exercise is fetched by id 7 and paperId is ignored.
        if (exerciseId > 0) {
            return BlockingApiClient.create(() -> ExerciseRequests.getExercise(tiCourse, exerciseId));
        }else if (createForm != null) {
            return BlockingApiClient.create(() -> ExerciseRequests.requestExercise(tiCourse, createForm));
        }else if (paperId > 0) {
            return BlockingApiClient.create(() -> ExerciseRequests.getExerciseByPaper(tiCourse, paperId));
        }else if (sheetId > 0 && sheetType > 0) {
            return BlockingApiClient.create(() -> ExerciseRequests.getExerciseBySheet(tiCourse, sheetId, sheetType));
        }else if (keypointId > 0 && sheetType > 0) {
            return BlockingApiClient.create(() -> ExerciseRequests.getExerciseByKeypoint(tiCourse, keypointId, sheetType));
        }else if (searchPaperId > 0) {
            return BlockingApiClient.create(() -> ExerciseRequests.fetchPaperExercise(searchPaperId));
        }else if (searchQuestionId > 0) {
            return BlockingApiClient.create(() -> ExerciseRequests.fetchQuestionExercise(searchQuestionId));
        }
        return null;
    }

}
