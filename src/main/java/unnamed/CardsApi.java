/*
 * Retrofit declaration that posts a cards request and gets back the cards keyed by question id,
 * wrapped in the common response.
 */
package unnamed;

import com.vallenix.android.question.common.extra_service.CardsRequest;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Extra-service cards of questions, by question id.
 */
public interface CardsApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base url's path.
     */
    @POST("android/extra_service/cards")
    Observable<BaseRsp<Map<Long, QuestionCard>>> listCards(@Body CardsRequest request);
}
