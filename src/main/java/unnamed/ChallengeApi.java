/*
 * Retrofit declarations for two groups of challenge calls. The first covers a user challenge's
 * detail and start; the second covers a product's camp challenges, a single challenge, exercise
 * creation for a challenge item, the prize claim and the result. Every answer comes wrapped in the
 * common response inside an RxJava Observable.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.common.ChallengeDetail;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.training_camp.challege.data.Challenge;
import com.vallenix.android.training_camp.challege.data.ChallengeData;
import com.vallenix.android.training_camp.challege.data.ChallengeResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Challenges (挑战): the 精品班 challenge task and the training camp challenges of a product.
 */
public interface ChallengeApi {

    /**
     * Looked up in the default service cache under the shared service key on every call.
     */
    static ChallengeApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), ChallengeApi.class);
    }

    /**
     * These calls take a long user challenge id, while the camp calls below take an int challenge
     * id with the course in the path.
     */
    @GET("/android/jingpinban/user_challenges/{userChallengeId}")
    Observable<BaseRsp<ChallengeDetail>> getChallengeDetail(@Path("userChallengeId") long userChallengeId);

    @POST("/android/jingpinban/user_challenges/{userChallengeId}/start")
    Observable<BaseRsp<Boolean>> startChallenge(@Path("userChallengeId") long userChallengeId);

    /**
     * productId is needed only for the list and the single challenge; the later calls address a
     * challenge by its id alone.
     */
    @GET("/android/{tiCourse}/training_camp/products/{productId}/challenges")
    Observable<BaseRsp<ChallengeData>> getChallengeData(@Path("tiCourse") String tiCourse, @Path("productId") int productId);

    @GET("/android/{tiCourse}/training_camp/products/{productId}/challenges/{challengeId}")
    Observable<BaseRsp<Challenge>> getChallenge(@Path("tiCourse") String tiCourse, @Path("productId") int productId,
                                                @Path("challengeId") int challengeId);

    @POST("/android/{tiCourse}/training_camp/challenges/{challengeId}/items/{itemId}/exercise")
    Observable<BaseRsp<Long>> createExercise(@Path("tiCourse") String tiCourse, @Path("challengeId") int challengeId,
                                             @Path("itemId") int itemId);

    /**
     * claim_type is sent as a query parameter next to the path ids.
     */
    @POST("/android/{tiCourse}/training_camp/challenges/{challengeId}/claim")
    Observable<BaseRsp<Boolean>> claimPrize(@Path("tiCourse") String tiCourse, @Path("challengeId") int challengeId,
                                            @Query("claim_type") int claimType);

    @GET("/android/{tiCourse}/training_camp/challenges/{challengeId}/result")
    Observable<BaseRsp<ChallengeResult>> getChallengeResult(@Path("tiCourse") String tiCourse, @Path("challengeId") int challengeId);
}
