package unnamed;

import retrofit2.Response;

import com.vallenix.android.business.question.data.Exercise;

/**
 * Both submit calls post form fields to the same path. The second one also sends payRule.
 */
public interface ApiService {
    @FormEncoded
    @PostPath("async/exercises/{exerciseId}/submit")
    Observable2<Response<Void>> submitExerciseStatus(@PathParam("exerciseId") long exerciseId, @FormField("status") int status);

    @FormEncoded
    @PostPath("async/exercises/{exerciseId}/submit")
    Observable2<Response<Void>> submitExerciseWithPayRule(@PathParam("exerciseId") long exerciseId, @FormField("status") int status, @FormField("payRule") int payRule);

    @GetPath("exercises/{exerciseId}")
    Observable2<Exercise> getExercise(@PathParam("exerciseId") long exerciseId);
}
