/*
 * Retrofit endpoints of a question yard inside one book: the answer card, the user's saved answers
 * for chosen questions, and answer submission. These paths are relative, unlike the absolute-path
 * services. They resolve under the per-course base url from QuestionBankApiUrls.
 */
package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.module.jingpinban.yard.answercard.AnswerCard;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 question yard (题库练习场) of a tiku course: a book's answer card and the user's answers.
 */
public interface YardApi {

    static YardApi create(String tiCourse) {
        return RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tiCourse), YardApi.class);
    }

    /**
     * of is another name for create and performs the same lookup.
     */
    static YardApi of(String tiCourse) {
        return create(tiCourse);
    }

    @GET("yards/{yardId}/books/{bookId}/answer_card")
    Observable<BaseRsp<AnswerCard>> getAnswerCard(@Path("yardId") int yardId, @Path("bookId") int bookId);

    @GET("yards/{yardId}/books/{bookId}/user_answers")
    Observable<BaseRsp<List<UserAnswer>>> getUserAnswers(@Path("yardId") int yardId, @Path("bookId") int bookId,
                                                         @Query("question_ids") String questionIds);

    @POST("yards/{yardId}/books/{bookId}/user_answers")
    Observable<BaseRsp> submitAnswer(@Path("yardId") int yardId, @Path("bookId") int bookId, @Body RequestBody body);
}
