/*
 * Declares the Retrofit endpoints for a camp feature, each returning an RxJava Observable of a
 * parsed response. Every path starts with PREFIX, whose {coursePrefix} segment is filled from the
 * first argument of each method, so callers always pass the course prefix with the product id.
 * Reads use GET with query parameters, and the questionnaire and note writes use form-encoded POST
 * bodies. getInstance fetches the service from a shared cache instead of building it at the call
 * site.
 */
package unnamed;

import com.vallenix.android.training_camp.checkin.CheckInStatus;
import com.vallenix.android.training_camp.home.CampEggContent;
import com.vallenix.android.training_camp.home.CampHint;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.CampRankInfo;
import com.vallenix.android.training_camp.summary.CampSummary;
import com.vallenix.android.training_camp.summary.note.CampNote;
import io.reactivex.Observable;
import java.util.List;

import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.questionnaire.Questionnaire;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CampApi {

    String PREFIX = "/android/{coursePrefix}/extreme";

    /**
     * The instance comes from RetrofitServiceCache.getDefault() under the key from
     * ApiFactory.getServiceKey(), so every caller gets whatever that cache holds for the key.
     */
    static CampApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), CampApi.class);
    }

    @GET(PREFIX + "/home")
    Observable<CampHomeStatus> getCampStatus(@Path("coursePrefix") String prefix, @Query("productId") int productId);

    @GET(PREFIX + "/checkin/status")
    Observable<CheckInStatus> getCheckInStatus(@Path("coursePrefix") String prefix, @Query("productId") int productId);

    @GET(PREFIX + "/questionnaire")
    Observable<Questionnaire> getQuestionnaire(@Path("coursePrefix") String prefix, @Query("productId") int productId,
                                               @Query("extremeId") long extremeId);

    /**
     * Form-encoded, so productId, extremeId and optionIds travel as body fields, not query
     * parameters; optionIds is one pre-joined string whose format the caller sets.
     */
    @FormUrlEncoded
    @POST(PREFIX + "/questionnaire")
    Observable<List<CampExercise.SubExercise>> submitQuestionnaire(@Path("coursePrefix") String prefix, @Field("productId") int productId,
                                                                   @Field("extremeId") long extremeId, @Field("optionIds") String optionIds);

    @GET(PREFIX + "/note")
    Observable<CampNote> getNote(@Path("coursePrefix") String prefix, @Query("productId") int productId,
                                 @Query("exerciseId") long exerciseId);

    /**
     * content and images are each sent as a single form field, so a list of images has to be
     * joined into one string by the caller.
     */
    @FormUrlEncoded
    @POST(PREFIX + "/note")
    Observable<CampNote> saveNote(@Path("coursePrefix") String prefix, @Field("productId") int productId,
                                  @Field("exerciseId") long exerciseId, @Field("content") String content,
                                  @Field("images") String images);

    @GET(PREFIX + "/rank")
    Observable<CampRankInfo> getCampRank(@Path("coursePrefix") String prefix, @Query("productId") int productId);

    @GET(PREFIX + "/egg")
    Observable<CampEggContent> getCampEgg(@Path("coursePrefix") String prefix, @Query("productId") int productId,
                                          @Query("exerciseId") long exerciseId);

    /**
     * Unlike the other endpoints, productId and exerciseId are path segments here; for example,
     * prefix "x", product 3 and exercise 42 give /android/x/extreme/3/42/report.
     */
    @GET(PREFIX + "/{productId}/{exerciseId}/report")
    Observable<CampSummary> getCampSummary(
            @Path("coursePrefix") String coursePrefix,
            @Path("productId") int productId,
            @Path("exerciseId") long exerciseId);

    /**
     * Adds a type query integer on top of productId and exerciseId.
     */
    @GET(PREFIX + "/wenan")
    Observable<CampHint> getCampHint(
            @Path("coursePrefix") String prefix,
            @Query("productId") int productId,
            @Query("exerciseId") long exerciseId,
            @Query("type") int type
    );
}
