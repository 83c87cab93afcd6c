/*
 * Sponsors a group purchase for a lecture. The URL comes from LectureApiUrls, built from goto3Url.
 * The parameters carry the lecture id, content type 0 and the lecture's groupon rule id.
 * parseResponse reads the body once, unwraps the data field of the response envelope and parses it
 * as Groupon. When that result has no groupon id, it parses the whole body with parseBody instead.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.data.Groupon;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.io.IOException;

import okhttp3.Response;

public class GrouponRequest extends BaseApi<RequestParams, Groupon> {

    public GrouponRequest(String goto3Url, Lecture lecture) {
        super(LectureApiUrls.getGrouponSponsorUrl(goto3Url), buildParams(lecture));
    }

    public static RequestParams buildParams(Lecture lecture) {
        RequestParams params = new RequestParams();
        params.addParam("content_id", lecture.getId());
        params.addParam("content_type", 0);
        // The lecture must carry a groupon rule, since its id is read unguarded.
        params.addParam("groupon_rule_id", lecture.getGrouponRule().getId());
        return params;
    }

    @Override
    public Groupon parseBody(String response) throws DecodeResponseException {
        return JsonUtils2.fromJson(response, Groupon.class);
    }

    @Override
    public Groupon parseResponse(Response response) throws IOException {
        Groupon groupon;
        String body;
        try {
            // The body string is kept because an OkHttp response body can be consumed only once;
            // the fallback below reuses it.
            body = response.body().string();
            groupon = JsonUtils2.fromJson(
                    JsonUtils2.fromJson(
                            body,
                            com.vallenix.android.network.api2.data.Response.class
                    ).getData().toString(),
                    Groupon.class
            );
        } catch (IOException e) {
            // Read or parse IOExceptions are reported as DecodeResponseException instead.
            throw new DecodeResponseException();
        }
        // no groupon id: fall back to parsing the already read body directly
        if (TextUtils.isEmpty(groupon.getGrouponId())) {
            return parseBody(body);
        }
        return groupon;
    }
}
