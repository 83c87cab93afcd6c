/*
 * Sends an empty form to a URL built from a string id and a long id, and decodes the reply as a
 * Boolean.
 */
package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;

public class BooleanFormRequest extends BaseDecodeRequest<RequestParams.FormBody, Boolean> {

    public BooleanFormRequest(String urlId, long idLong) {
        super(ImApiUrls.buildUrl(urlId, idLong), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean decodeResponse(String rspString) throws DecodeResponseException {
        // Boolean.valueOf yields true only for "true" in any letter case; any other text gives
        // false.
        return Boolean.valueOf(rspString);
    }
}
