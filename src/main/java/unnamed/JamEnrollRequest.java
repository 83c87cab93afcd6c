/*
 * API call that sends an empty form to the jam enroll URL and decodes the response body as JSON
 * into a JamEnroll with the shared Gson instance.
 */
package unnamed;

import com.vallenix.android.essay.feature.jam.data.JamEnroll;
import com.vallenix.android.network.exception.DecodeResponseException;

public class JamEnrollRequest extends BaseApi<RequestParams.FormBody, JamEnroll> {

    public JamEnrollRequest() {
        super(JamUrls.enrollUrl(), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public JamEnroll decodeResponse(String str) throws DecodeResponseException {
        return GsonProvider.getGson().fromJson(str, JamEnroll.class);
    }
}
