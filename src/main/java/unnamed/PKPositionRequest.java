/*
 * Requests position info for one exam from a URL built from its id, sends an empty form body, and
 * decodes the JSON reply into PKPositionInfo with the shared Gson instance.
 */
package unnamed;

import com.vallenix.android.module.pk.data.PKPositionInfo;
import com.vallenix.android.network.exception.DecodeResponseException;

public class PKPositionRequest extends BaseApi<RequestParams.FormBody, PKPositionInfo> {
    public PKPositionRequest(String examId) {
        super(PkApiUrls.getPositionUrl(examId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public PKPositionInfo parseResponse(String rawResponse) throws DecodeResponseException {
        return GsonProvider.getGson().fromJson(rawResponse, PKPositionInfo.class);
    }
}
