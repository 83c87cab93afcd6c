/*
 * Sends an empty form to the URL built from apiPath and bizId, and reads the response body as a
 * Boolean.
 */
package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;

public class BooleanFormRequest2 extends BaseDecodeRequest<RequestParams.FormBody, Boolean> {
    public BooleanFormRequest2(String apiPath, long bizId) {
        super(ImApiUrls.buildUrl(apiPath, bizId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean decodeResponse(String str) throws DecodeResponseException {
        // Boolean.valueOf gives true only for "true", ignoring case; any other text, null
        // included, gives false.
        return Boolean.valueOf(str);
    }
}
