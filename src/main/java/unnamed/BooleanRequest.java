package unnamed;

import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.exception.HttpStatusException;

/**
 * Posts an empty form to the URL built from the endpoint, activity id and participant id.
 */
public class BooleanRequest extends FormRequest2<RequestParams.FormBody, Boolean> {
    public BooleanRequest(String endpoint, long activityId, int participantId) {
        super(OrderApiUrls.getUserFormStatusUrl(endpoint, activityId, participantId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean parseResponse(String response) throws DecodeResponseException {
        return Boolean.valueOf(response);
    }

    /**
     * A failed call, with its HTTP status (-1 when there is none) and message.
     */
    public void onFailed(int errorCode, String msg) {
    }

    @Override
    public void onFailed(ApiException exception) {
        onFailed(exception instanceof HttpStatusException ? ((HttpStatusException) exception).getStatusCode() : -1,
                exception.getMessage());
    }

    /**
     * Runs the request on the calling (background) thread; null when it failed.
     */
    public Boolean syncCall(ApiOwner owner) {
        return execute(owner);
    }
}
