/*
 * Lets a screen plug its own save and submit requests into AnswerSaver. The two overridden request
 * methods only forward the exercise to the functions given at construction, so everything else
 * AnswerSaver does stays the same. Both functions must be non-null, because apply is called on
 * them without any check.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.essay.feature.exercise.activity.ShenlunExerciseViewModel;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * An answer saver whose save and submit requests are given by the screen, e.g. a mock exam's own
 * endpoints.
 */
public class AnswerSubmitter extends AnswerSaver {
    public final ClickLogFunction<Exercise, Observable<Response<Void>>> saveRequest;
    public final ClickLogFunction<Exercise, Observable<Response<Void>>> submitRequest;

    public AnswerSubmitter(String tiCourse, ShenlunExerciseViewModel.ExerciseState2 state,
                           ClickLogFunction<Exercise, Observable<Response<Void>>> saveRequest,
                           ClickLogFunction<Exercise, Observable<Response<Void>>> submitRequest) {
        super(tiCourse, state);
        this.saveRequest = saveRequest;
        this.submitRequest = submitRequest;
    }

    @Override
    public Observable<Response<Void>> requestSave(Exercise exercise) {
        // The observable is returned as the function built it; no extra scheduling or error
        // handling is added here.
        return saveRequest.apply(exercise);
    }

    @Override
    public Observable<Response<Void>> requestSubmit(Exercise exercise) {
        return submitRequest.apply(exercise);
    }
}
