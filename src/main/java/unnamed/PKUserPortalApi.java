/*
 * Requests the course's PK portal at PkApiUrls.base(prefix) + "/portal" with an empty form body,
 * and parses the JSON into PKUserPortal with the shared Gson.
 */
package unnamed;

import com.vallenix.android.module.pk.data.PKUserPortal;
import com.vallenix.android.network.exception.DecodeResponseException;

/** The PK home of the signed-in user in a course: nickname, wins, rank and the PK cards. */
public class PKUserPortalApi extends BaseApi<RequestParams.FormBody, PKUserPortal> {

    public PKUserPortalApi(String prefix) {
        super(PkApiUrls.base(prefix) + "/portal", RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public PKUserPortal parseResponse(String json) throws DecodeResponseException {
        return GsonProvider.get().fromJson(json, PKUserPortal.class);
    }
}
