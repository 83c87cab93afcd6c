/*
 * Declares the Retrofit endpoints behind the exam picker, each addressed by a course-set prefix
 * placed in the path. The endpoints fetch quizzes, candidate subjects, related quizzes and the
 * saved favorite list, save that list, and set the user's current quiz. Each call returns an
 * RxJava Observable, so nothing is sent until a caller subscribes. SubjectInfo is one element of
 * the save request body.
 */
package com.vallenix.android.module.course;

import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.course.subject.RelatedQuiz;
import com.vallenix.android.module.course.subject.Subject;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import io.reactivex.Observable;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;
import retrofit2.http.PUT;

public interface TikuApi {

    @GET("/android/{courseSet}/quizzes")
    Observable<List<Quiz>> getQuizzes(@Path("courseSet") String prefix);

    @GET("/android/{courseSet}/courseset/candidate")
    Observable<List<Subject>> getCandidateSubjects(@Path("courseSet") String prefix);

    @GET("/android/{courseSet}/courseset/candidate/related")
    Observable<List<RelatedQuiz>> getRelatedQuizzes(@Path("courseSet") String prefix, @Query("quizId") int quizId);

    @GET("/android/{courseSet}/favorite_quiz_list")
    Observable<List<FavoriteQuiz>> getFavoriteQuizList(@Path("courseSet") String prefix);

    /**
     * The status=1 query is fixed in the annotation, so every save sends it, and the body carries
     * one courseSetId and quizId pair per favorite in list order.
     */
    @PUT("/android/{courseSet}/favorite_quiz_list?status=1")
    Observable<List<FavoriteQuiz>> saveFavoriteQuizList(@Path("courseSet") String prefix, @Body List<SubjectInfo> subjectInfos);

    /**
     * Response<Void> keeps the HTTP result without parsing any body.
     */
    @PUT("/android/{courseSet}/users/quiz/{quizId}")
    Observable<Response<Void>> updateUserQuiz(@Path("courseSet") String prefix, @Path("quizId") int quizId);

    class SubjectInfo extends BaseData {
        public int courseSetId;
        public int quizId;

        public SubjectInfo(int courseSetId, int quizId) {
            this.courseSetId = courseSetId;
            this.quizId = quizId;
        }
    }
}
