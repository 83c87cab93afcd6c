/*
 * Builds a request for the info of one or more users in a course, sending an empty form body, and
 * decodes the JSON reply into a map from user id to BaseUserInfo.
 */
package unnamed;

import com.vallenix.android.module.pk.data.BaseUserInfo;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class BaseUserInfoRequest extends BaseApi<RequestParams.FormBody, Map<Integer, BaseUserInfo>> {

    public BaseUserInfoRequest(String course, String userIds) {
        super(PkApiUrls.getUserInfoUrl(course, userIds), RequestParams.EMPTY_FORM_INSTANCE);
    }

    public BaseUserInfoRequest(String course, int[] userIds) {
        super(PkApiUrls.getUserInfoUrl(course, userIds), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public Map<Integer, BaseUserInfo> decodeResponse(String json) throws DecodeResponseException {
        return GsonProvider.getGson().fromJson(json, new TypeToken<Map<Integer, BaseUserInfo>>() {
        }.getType());
    }
}
