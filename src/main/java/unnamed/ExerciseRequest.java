/*
 * Describes which exercise to load, either by exercise id or by sheet id plus sheet type. The
 * fields are filled from an Intent's extras through Router injection and from an optional id
 * argument. isLoadable and fetchExercise follow the same order: exercise id first, then the sheet
 * pair.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import io.reactivex.Observable;

public class ExerciseRequest implements ExerciseLoader {
    /**
     * This course segment is used by both request kinds and keeps this default unless injection
     * replaces it.
     */
    @PathVariable
    public String tiCourse = "shenlun";
    @PathVariable
    @RequestParam
    public long exerciseId;
    /**
     * sheetId and sheetType count only together; both must be positive for the sheet request to be
     * chosen.
     */
    @RequestParam
    public long sheetId;
    @RequestParam
    public int sheetType;

    public ExerciseRequest(Intent intent, long exerciseId) {
        if (intent != null && intent.getExtras() != null) {
            // Extras are injected first. A positive exerciseId argument then overrides the field;
            // otherwise the injected value stays.
            Router.getInstance().injectBundle(intent.getExtras(), this);
        }
        if (exerciseId > 0) {
            this.exerciseId = exerciseId;
        }
    }

    @Override // unnamed.ExerciseLoader
    public boolean isLoadable() {
        // Example: exerciseId 0, sheetId 5 and sheetType 0 is not loadable, while sheetType 2
        // would make it loadable.
        return this.exerciseId > 0 || (this.sheetId > 0 && this.sheetType > 0);
    }

    @Override // unnamed.ExerciseLoader
    public Observable<Exercise> fetchExercise() {
        if (this.exerciseId > 0) {
            // The lambda reads tiCourse and exerciseId when BlockingApiClient invokes it, not when
            // fetchExercise is called.
            return BlockingApiClient.create(() -> ExerciseRequests.getExercise(this.tiCourse, this.exerciseId));
        }
        if (this.sheetId > 0 && this.sheetType > 0) {
            return BlockingApiClient.create(() -> ExerciseRequests.getExerciseBySheet(this.tiCourse, this.sheetId, this.sheetType));
        }
        // This is reached only when isLoadable is false, and it emits a blank Exercise instead of
        // an error.
        return Observable.just(new Exercise());
    }
}
