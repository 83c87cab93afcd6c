package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import io.reactivex.Observable;

/**
 * Both submit calls post form fields to the same path. The second one also sends payRule.
 */
public interface ApiService {
    @FormEncoded
    @PostPath("async/exercises/{exerciseId}/submit")
    Observable<ApiResponse<Void>> submitExerciseStatus(@PathParam("exerciseId") long exerciseId, @FormField("status") int status);

    @FormEncoded
    @PostPath("async/exercises/{exerciseId}/submit")
    Observable<ApiResponse<Void>> submitExerciseWithPayRule(@PathParam("exerciseId") long exerciseId, @FormField("status") int status, @FormField("payRule") int payRule);

    @GetPath("exercises/{exerciseId}")
    Observable<Exercise> getExercise(@PathParam("exerciseId") long exerciseId);
}
