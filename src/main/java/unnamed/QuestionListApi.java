/*
 * Retrofit interface declaring paged GET requests for a course's question lists, each emitted as
 * an RxJava Observable of QuestionPage.
 */
package unnamed;

import com.vallenix.android.ti.questionlist.data.QuestionPage;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Both requests take the course as a path segment plus questionType, toPage and pageSize query
 * parameters; they differ only in path, where the rule-question list adds an etRuleQuestion
 * segment.
 */
public abstract interface QuestionListApi {

    /**
     * 获取题目列表
     * @param tiCourse
     * @param questionType 题型
     */
    @GET("/android/{tiCourse}/question-list")
    Observable<QuestionPage> getQuestionList(@Path("tiCourse") String tiCourse,
                                              @Query("questionType") int questionType,
                                              @Query("toPage") int toPage,
                                              @Query("pageSize") int pageSize);


    /**
     * [法规]获取题目列表
     * @param tiCourse
     * @param questionType 题型
     */
    @GET("/android/{tiCourse}/etRuleQuestion/question-list")
    Observable<QuestionPage> getRuleQuestionList(@Path("tiCourse") String tiCourse,
                                             @Query("questionType") int questionType,
                                             @Query("toPage") int toPage,
                                             @Query("pageSize") int pageSize);
}
