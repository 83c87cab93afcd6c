/*
 * Pairs a raw Retrofit interface with a wrapper that subscribes every call on the io scheduler and
 * observes it on the main thread. getApi builds that wrapper around the service that
 * RetrofitServiceCache holds for the Android base URL.
 */
package unnamed;

import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The prime (大学) hand-correction course: previewing a paper or question before choosing it as a
 * lecture's content, and choosing it. Answers arrive on the main thread.
 */
public class PrimeManualProvider {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path.
     */
    public interface Api {
        /**
         * Choosing content is a POST with the lecture in the path and the content id and question
         * type as query values.
         */
        @POST("shenlun/prime_manual/lectures/{lectureId}/content")
        Observable<BaseRsp<Boolean>> selectContent(@Path("lectureId") long lectureId, @Query("contentId") long contentId,
                                                   @Query("type") int questionType);

        @GET("{tiCourse}/solution/questions/{questionId}")
        Observable<PaperSolution> getQuestionSolution(@Path("tiCourse") String tiCourse, @Path("questionId") long questionId);

        @GET("{tiCourse}/solution/papers/{paperId}")
        Observable<PaperSolution> getPaperSolution(@Path("tiCourse") String tiCourse, @Path("paperId") long paperId);
    }

    /**
     * Every method applies the same two schedulers, so subscribers never touch the network on the
     * main thread.
     */
    public static class MainThreadApi {
        private final Api api;

        /**
         * Package-private, so getApi is the way code outside the package gets one.
         */
        MainThreadApi(Api api) {
            this.api = api;
        }

        /**
         * Retrofit observables are cold, so nothing is sent until a caller subscribes.
         */
        public Observable<BaseRsp<Boolean>> selectContent(long lectureId, long contentId, int questionType) {
            return api.selectContent(lectureId, contentId, questionType)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        public Observable<PaperSolution> getQuestionSolution(String tiCourse, long questionId) {
            return api.getQuestionSolution(tiCourse, questionId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        public Observable<PaperSolution> getPaperSolution(String tiCourse, long paperId) {
            return api.getPaperSolution(tiCourse, paperId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    public static MainThreadApi getApi() {
        // The trailing "/" makes the base URL valid for Retrofit and lets the relative paths
        // resolve under it. Each call returns a new wrapper.
        return new MainThreadApi(RetrofitServiceCache.getDefault().getService(ApiConfig.getAndroidBaseUrl() + "/", Api.class));
    }
}
