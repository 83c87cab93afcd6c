package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether the user has already filled in the form a lecture asks for after the order (true when
 * filled).
 */
public class UserFormStatusApi extends BaseDecodeRequest<RequestParams.FormBody, Boolean> {

    public UserFormStatusApi(String kePrefix, long lectureId, int formType) {
        super(ApiUrls2.getUserFormStatusUrl(kePrefix, lectureId, formType), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean decodeResponse(String content) throws DecodeResponseException {
        try {
            return new JSONObject(content).optBoolean("data", false);
        } catch (JSONException e) {
            throw new DecodeResponseException("user form status", e);
        }
    }
}
