/*
 * Request for a lecture's offline info at prefix/lectures/id/offline_info, sent with an empty
 * form; Gson parses the response body into LectureOfflineInfo.
 */
package unnamed;

import com.vallenix.android.business.ke.data.LectureOfflineInfo;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.Locale;

/**
 * Offline (xianxia) service info of a lecture: the sign-in status, time and place.
 */
public class LectureOfflineInfoApi extends AbstractApi<RequestParams.FormBody, LectureOfflineInfo> {

    public LectureOfflineInfoApi(String kePrefix, long lectureId) {
        // Locale.CHINA fixes the number format of %d, so the id in the path doesn't follow the
        // device locale; for example, id 42 gives .../lectures/42/offline_info.
        super(String.format(Locale.CHINA, "%s/lectures/%d/offline_info", LectureApiUrls.getPrefix(kePrefix), lectureId),
                RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public LectureOfflineInfo parseBody(String body) throws DecodeResponseException {
        try {
            return GsonProvider.getGson().fromJson(body, LectureOfflineInfo.class);
        } catch (RuntimeException e) {
            throw new DecodeResponseException("lecture offline info", e);
        }
    }
}
