package unnamed;

import com.vallenix.android.question.common.extra_service.CardsRequest;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.Map;

public interface TikuApi3 {

    /**
     * The response maps Long keys to QuestionCard for the reported cards.
     */
    @HttpPost("tiku_config/report_display_cards")
    Observable<BaseRsp<Map<Long, QuestionCard>>> reportDisplayCards(
            @Body CardsRequest cardsRequest);

    @HttpGet("privilege_tags/is_special_tiku_user")
    Observable<BaseRsp<Boolean>> isSpecialTikuUser(@QueryParam("tiku_prefix") String tikuPrefix);
}
