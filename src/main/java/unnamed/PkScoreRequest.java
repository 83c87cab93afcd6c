/*
 * Builds a JsonRequest whose URL comes from PkApiUrls.buildUrl with the exercise id and whose body
 * is the answers serialized by JsonUtils2. The response text is decoded into a PkScoreInfo.
 */
package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.module.pk.data.PkScoreInfo;
import com.vallenix.android.network.exception.DecodeResponseException;

public class PkScoreRequest extends JsonRequest<PkScoreInfo> {

    public PkScoreRequest(String url, int exerciseId, UserAnswer[] answers) {
        super(PkApiUrls.buildUrl(url, exerciseId), JsonUtils2.toJson(answers));
    }

    @Override
    public PkScoreInfo parseResponse(String content) throws DecodeResponseException {
        return JsonUtils2.fromJson(content, PkScoreInfo.class);
    }
}
