/*
 * Request for a PK result that posts to the URL from PkApiUrls and decodes the JSON reply with the
 * default Gson into a PKResult. sheetId is always sent; paramToken is added only when
 * TextUtils.isEmpty rejects it, which excludes both null and "".
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.module.pk.data.PKResult;
import com.vallenix.android.network.exception.DecodeResponseException;

public class PkResultRequest extends BaseApi<RequestParams, PKResult> {

    public PkResultRequest(String baseUrl, int sheetId, String paramToken) {
        super(PkApiUrls.getPkResultUrl(baseUrl), buildParams(sheetId, paramToken));
    }

    public static RequestParams buildParams(int sheetId, String paramToken){
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("sheetId", sheetId);
        if (!TextUtils.isEmpty(paramToken)){
            requestParams.addParam("paramToken", paramToken);
        }
        return requestParams;
    }

    @Override
    public PKResult parseResponse(String rsp) throws DecodeResponseException {
        return GsonProvider.defaultGson().fromJson(rsp, PKResult.class);
    }
}
