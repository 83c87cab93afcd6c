/*
 * Loads QuestionMeta for a batch of ids in one request and indexes the results by id. fetchData
 * joins the ids with commas, so [3, 7] becomes "3,7", and asks the QuestionApi service at the base
 * URL for coursePrefix. It then maps the returned list into a HashMap.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.question.data.QuestionMeta;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionMetaLoader extends CoursePagerViewModel<Long, QuestionMeta> {

    @Override
    public Observable<Map<Long, QuestionMeta>> fetchData(List<Long> gids) {
        return RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(coursePrefix), QuestionApi.class).getQuestionMeta(TextUtils.join(",", gids))
                .map(questionMetas -> {
                    Map<Long, QuestionMeta> idQuestionMetaMap = new HashMap<>();
                    for (QuestionMeta questionMeta : questionMetas) {
                        // Ids are widened to long keys; a repeated id keeps the last entry, and
                        // ids missing from the response are absent from the map.
                        idQuestionMetaMap.put((long) questionMeta.getId(), questionMeta);
                    }
                    return idQuestionMetaMap;
                });
    }
}
