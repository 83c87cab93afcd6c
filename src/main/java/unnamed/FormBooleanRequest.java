/*
 * Sends a request with an empty form to the user-course URL built from the suffix. The reply is
 * true only when its text is "true", ignoring case.
 */
package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;

public class FormBooleanRequest extends BaseApi<RequestParams.FormBody, Boolean> {
    public FormBooleanRequest(String suffix) {
        super(LectureApiUrls.getUserCourseUrl(suffix), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Boolean parseResponse(String str) throws DecodeResponseException {
        return Boolean.valueOf(str);
    }
}
