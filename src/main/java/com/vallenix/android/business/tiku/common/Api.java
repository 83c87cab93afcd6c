/*
 * Declares Retrofit endpoints whose relative paths mostly begin with a course-set path segment,
 * plus two BaseData payload classes: CdnConfig as a response body and SubjectInfo as request
 * items. Three methods return RxJava Observables that run when subscribed, while the favorite-list
 * getter returns a Retrofit Call that the caller must execute or enqueue itself.
 */
package com.vallenix.android.business.tiku.common;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.Response;
import retrofit2.http.POST;
import io.reactivex.Observable;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {
    @GET("{courseSet}/cdn/config")
    Observable<BaseRsp<CdnConfig>> getCdnConfig(@Path("courseSet") String courseSet);

    /**
     * The result is wrapped in Response with a Void body, so callers see only the HTTP status and
     * headers.
     */
    @POST("{courseSet}/users/quiz/{quizId}")
    Observable<Response<Void>> addUserQuiz(@Path("courseSet") String courseSet,
                               @Path("quizId") int quizId);
    @POST("{courseSet}/favorite_quiz_list")
    Observable<List<FavoriteQuiz>> searchFavoriteQuizzes(@Path("courseSet") String courseSet,
                                      @Query("status") int status, @Body List<SubjectInfo> subjects);

    @GET("xingce/favorite_quiz_list")
    Call<List<FavoriteQuiz>> getFavoriteQuizList();

    class CdnConfig extends BaseData {
        public String image;
        public String tiku;
    }

    class SubjectInfo extends BaseData {
        public int courseSetId;
        public int quizId;

        public SubjectInfo(int courseSetId, int quizId) {
            this.courseSetId = courseSetId;
            this.quizId = quizId;
        }
    }
}
