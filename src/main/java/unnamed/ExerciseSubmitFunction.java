/*
 * An RxJava mapping step placed after a submit call. It passes the response, the shared session
 * reference and the exercise to the view model's static handler, then emits the same exercise
 * downstream instead of the response. The input must be a BaseRsp, or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.essay.feature.exercise.activity.ShenlunExerciseViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.functions.Function;

public final class ExerciseSubmitFunction implements Function {
    public final AtomicReference sessionRef;
    public final Exercise exercise;

    public ExerciseSubmitFunction(AtomicReference sessionRef, Exercise exercise) {
        this.sessionRef = sessionRef;
        this.exercise = exercise;
    }

    @Override
    public final Object apply(Object rsp) throws Exception {
        AtomicReference sessionRef = this.sessionRef;
        Exercise exercise = this.exercise;

        ShenlunExerciseViewModel.handleSubmitResponse(sessionRef, exercise, (BaseRsp) rsp);
        return exercise;
    }
}
