/*
 * Requests a lecture's register info with an empty form and decodes the JSON body into
 * RegisterInfo with the shared Gson.
 */
package unnamed;

import com.vallenix.android.ke.lecture.xianxiaservice.data.RegisterInfo;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.Locale;

/**
 * Sign-in (register) info of an offline lecture: how and where to register.
 */
public class RegisterInfoApi extends AbstractApi<RequestParams.FormBody, RegisterInfo> {

    public RegisterInfoApi(String kePrefix, long lectureId) {
        // Example: lectureId 42 gives <prefix>/lectures/42/register_info.
        super(String.format(Locale.CHINA, "%s/lectures/%d/register_info", LectureApiUrls.getPrefix(kePrefix), lectureId),
                RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public RegisterInfo parseBody(String body) throws DecodeResponseException {
        try {
            return GsonProvider.getGson().fromJson(body, RegisterInfo.class);
        } catch (RuntimeException e) {
            throw new DecodeResponseException("register info", e);
        }
    }
}
