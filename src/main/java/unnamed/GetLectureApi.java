/*
 * Fetches one lecture by id with an empty form body and maps the whole JSON reply onto Lecture
 * through the shared Gson.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.Locale;

public class GetLectureApi extends AbstractApi<RequestParams.FormBody, Lecture> {

    public GetLectureApi(String kePrefix, long lectureId) {
        // A fixed locale keeps the %d digits the same whatever the device locale is.
        super(String.format(Locale.CHINA, "%s/lectures/%d", LectureApiUrls.getPrefix(kePrefix), lectureId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Lecture parseBody(String body) throws DecodeResponseException {
        try {
            return GsonProvider.getGson().fromJson(body, Lecture.class);
        } catch (RuntimeException e) {
            throw new DecodeResponseException("lecture", e);
        }
    }
}
