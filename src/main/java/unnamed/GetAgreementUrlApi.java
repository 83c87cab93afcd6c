/*
 * Requests the agreement page address with an empty form body and reads it out of the JSON reply.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * The address of a small-class lecture's agreement page.
 */
public class GetAgreementUrlApi extends AbstractApi<RequestParams.FormBody, String> {

    public GetAgreementUrlApi(String kePrefix, long lectureId) {
        // The lecture id is formatted with %s, so it appears as its decimal string.
        super(String.format("%s/android/%s/v3/lectures/%s/agreement/url", ApiFactory.getServiceKey(), kePrefix, lectureId),
                RequestParams.EMPTY_FORM_INSTANCE);
    }

    /**
     * The answer is the usual {code, msg, data} with the address as data.
     */
    @Override
    public String parseBody(String body) throws DecodeResponseException {
        try {
            JsonObject json = GsonProvider.getGson().fromJson(body, JsonObject.class);
            // A missing or JSON-null data gives null. Gson's getAsString throws for an object or
            // array data, and that error is caught below.
            return json.has("data") && !json.get("data").isJsonNull() ? json.get("data").getAsString() : null;
        } catch (RuntimeException e) {
            throw new DecodeResponseException("agreement url", e);
        }
    }
}
