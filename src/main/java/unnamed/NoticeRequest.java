/*
 * Requests the notice for one user from its IM URL with an empty form body, and parses the
 * response text into a Notice with the shared Gson.
 */
package unnamed;

import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.network.exception.DecodeResponseException;

public class NoticeRequest extends BaseApi<RequestParams.FormBody, Notice> {
    public NoticeRequest(long userId) {
        super(ImUrls.noticeUrl(userId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Notice decodeResponse(String rspBody) throws DecodeResponseException {
        return JsonMapper.getGson().fromJson(rspBody, Notice.class);
    }
}
