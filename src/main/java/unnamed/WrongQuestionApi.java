/*
 * Retrofit declaration for deleting one question from the wrong-question list; the caller gets the
 * raw response with an empty body.
 */
package unnamed;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

/**
 * The user's wrong question list of a course, relative to the course's base url.
 */
public interface WrongQuestionApi {

    @DELETE("errors/questions/{questionId}")
    Observable<Response<Void>> deleteWrongQuestion(@Path("questionId") long questionId);
}
