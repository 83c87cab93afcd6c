/*
 * Retrofit interface whose call substitutes keypointId into the path and emits the id list as one
 * Observable item.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The ids of all questions of a keypoint, relative to a course's base url.
 */
public interface KeypointSolutionApi {

    @GET("keypoints/{keypointId}/questionIds")
    Observable<List<Long>> fetchQuestionIds(@Path("keypointId") long keypointId);
}
