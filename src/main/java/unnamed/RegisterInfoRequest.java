/*
 * Form request for a lecture's registration info: it sends an empty form to the ticket URL built
 * from the string and the lecture id, then maps the JSON reply onto RegisterInfo with the shared
 * Gson.
 */
package unnamed;

import com.vallenix.android.ke.lecture.xianxiaservice.data.RegisterInfo;
import com.vallenix.android.network.exception.DecodeResponseException;

public class RegisterInfoRequest extends FormRequest2<RequestParams.FormBody, RegisterInfo> {

    public RegisterInfoRequest(String str, long lectureId) {
        super(LectureEnrollUrls.ticketUrl(str, lectureId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public RegisterInfo decodeResponse(String str) throws DecodeResponseException {
        return GsonProvider.getGson().fromJson(str, RegisterInfo.class);
    }
}
