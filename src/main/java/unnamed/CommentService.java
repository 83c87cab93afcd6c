/*
 * Retrofit declarations for PK exercise reports and quest endpoints, each returning an Observable.
 * Path values fill the braces in the URL, query values are appended to it, and the two POST calls
 * send form-encoded fields.
 */
package unnamed;

import com.vallenix.android.module.pk.activity.result.ExerciseReport;
import com.vallenix.android.module.pk.quest.home.BonusRule;
import com.vallenix.android.module.pk.quest.home.QuestState;
import com.vallenix.android.module.pk.quest.rank.QuestRank;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * PK exercise reports and the quest (trial camp) API.
 */
public interface CommentService {

    /**
     * course and exerciseId are placed into the path, and the token is sent as the paramToken
     * query parameter.
     */
    @GET("android/{course}/pk/exercises/{exerciseId}/report")
    Observable<ExerciseReport> getExerciseReport(@Path("course") String course,
                                                 @Path("exerciseId") long exerciseId,
                                                 @Query("paramToken") String token);

    @GET("android/{course}/quest/state")
    Observable<QuestState> getQuestState(@Path("course") String course, @Query("productId") int productId);

    @GET("android/quest/bonus/rule")
    Observable<BonusRule> getBonusRule(@Query("bonusReq") String bonusReq);

    /**
     * FormUrlEncoded makes the three fields go in the request body as form data.
     */
    @POST("android/quest/refund/confirm")
    @FormUrlEncoded
    Observable<Boolean> confirmRefund(@Field("refundId") String refundId, @Field("type") int type, @Field("day") int day);

    @POST("android/{course}/quest/share")
    @FormUrlEncoded
    Observable<Boolean> reportShare(@Path("course") String course, @Field("productId") int productId);

    /**
     * type is sent as a query parameter next to the course in the path.
     */
    @GET("android/{course}/quest/rank")
    Observable<QuestRank> getQuestRank(@Path("course") String course, @Query("type") int type);
}
