/*
 * Loads a lecture's share content on demand. loadShareInfo builds a one-off request to the
 * lecture's share url with an empty form, runs it with the detail view's activity, and parses the
 * body with Gson into ShareInfo. It returns the parsed result or throws on request or parse
 * failure.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.detail.LectureDetailView;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Share content of a lecture detail, fetched from the lecture's shareinfo url; the detail page is
 * the owner of the request.
 */
public class LectureShareInfo extends BaseShareInfoProvider {

    public final LectureDetailView detailView;
    public final String kePrefix;
    public final Lecture lecture;

    public LectureShareInfo(LectureDetailView detailView, String kePrefix, Lecture lecture) {
        this.detailView = detailView;
        this.kePrefix = kePrefix;
        this.lecture = lecture;
    }

    @Override
    public ShareInfo loadShareInfo() throws Exception {
        // A new request is made on every call, so nothing is cached between shares.
        return new AbstractApi<RequestParams.FormBody, ShareInfo>(
                LectureApiUrls.getLectureShareUrl(kePrefix, lecture.getId()), RequestParams.EMPTY_FORM_INSTANCE) {
            @Override
            public ShareInfo parseBody(String body) throws DecodeResponseException {
                try {
                    return GsonProvider.getGson().fromJson(body, ShareInfo.class);
                } catch (RuntimeException e) {
                    // Gson's unchecked parse errors are wrapped in the DecodeResponseException
                    // that parseBody declares.
                    throw new DecodeResponseException("shareinfo", e);
                }
            }
        }.execute(LectureDetailView.getActivity(detailView));
    }
}
