/*
 * Retrofit service for question-bank card endpoints: reportDisplayCards posts the request body and
 * returns a map of cards, and isSpecialTikuUser asks whether the user is special for one tiku
 * prefix. Both return Observables.
 */
package unnamed;

import com.vallenix.android.question.common.extra_service.CardsRequest;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.Map;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TikuCardApi {

    /**
     * The response maps Long keys to QuestionCard for the reported cards.
     */
    @POST("tiku_config/report_display_cards")
    Observable<BaseRsp<Map<Long, QuestionCard>>> reportDisplayCards(
            @Body CardsRequest cardsRequest);

    @GET("privilege_tags/is_special_tiku_user")
    Observable<BaseRsp<Boolean>> isSpecialTikuUser(@Query("tiku_prefix") String tikuPrefix);
}
