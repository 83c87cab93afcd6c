/*
 * Request for the brief reports of one id, sent with the shared empty form body. The response
 * object is turned back into text and parsed with Gson into JamBriefReports.
 */
package unnamed;

import com.vallenix.android.essay.feature.jam.data.JamBriefReports;
import com.vallenix.android.network.exception.DecodeResponseException;

import org.json.JSONObject;

public class JamBriefReportRequest extends RequestBase<RequestParams.FormBody, JamBriefReports> {
    public static int requestCount;

    public JamBriefReportRequest(long id) {
        super(JamUrls.briefReports(id), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public JamBriefReports decodeResponse(JSONObject jSONObject) throws DecodeResponseException {
        // The JSON object is serialized to a string first because Gson parses from text, not from
        // a JSONObject.
        return GsonProvider.fromJson(jSONObject.toString(), JamBriefReports.class);
    }
}
