package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Posts an empty form to the URL built from the endpoint, activity id and participant id.
 */
public class BooleanRequest extends FormRequest2<RequestParams.FormBody, Boolean> {
    public BooleanRequest(String endpoint, long activityId, int participantId) {
        super(ApiUrls2.getUserFormStatusUrl(endpoint, activityId, participantId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean parseResponse(String response) throws DecodeResponseException {
        return Boolean.valueOf(response);
    }

    /**
     * Runs the request on the calling (background) thread; null when it failed.
     */
    public Boolean syncCall(ApiOwner owner) {
        return execute(owner);
    }
}
