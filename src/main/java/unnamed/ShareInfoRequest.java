/*
 * Builds a request for share info at the given URL prefix plus /report/share/info and parses the
 * JSON reply into a ShareInfo with Gson. The three factories differ only in their params: type 1
 * alone, type 2 with a record id, or type 3 with a topic id.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.network.exception.DecodeResponseException;

import org.json.JSONObject;

public class ShareInfoRequest extends RequestBase<ShareInfoRequest.ShareInfoParams, ShareInfo> {
    public ShareInfoRequest(String urlPrefix, int type, ShareInfoRequest.ShareInfoParams params) {
        super(shareInfoUrl(urlPrefix), params);
    }

    /**
     * ApiUrls.resolve() receives the joined path, so prefix "/api" gives "/api/report/share/info".
     */
    private static String shareInfoUrl(String urlPrefix) {
        return ApiUrls.resolve(urlPrefix + "/report/share/info");
    }

    @Override
    public ShareInfo decodeResponse(JSONObject json) throws DecodeResponseException {
        // Round-trips the JSONObject through its string form so Gson can map it onto ShareInfo.
        return GsonProvider.fromJson(json.toString(), ShareInfo.class);
    }

    public static ShareInfoRequest createForDefault(String urlPrefix, int position) {
        return new ShareInfoRequest(urlPrefix, position, ShareInfoParams.ofType1());
    }

    public static ShareInfoRequest createForRecord(String urlPrefix, int recordId) {
        return new ShareInfoRequest(urlPrefix, 0, ShareInfoParams.ofType2(recordId));
    }

    public static ShareInfoRequest createForTopic(String urlPrefix, int topicId) {
        return new ShareInfoRequest(urlPrefix, 0, ShareInfoParams.ofType3(topicId));
    }


    public static class ShareInfoParams extends RequestParams {


        public static ShareInfoParams ofType2(int recordId) {
            return new ShareInfoParams(2, recordId);
        }

        public static ShareInfoParams ofType3(int topicId) {
            return new ShareInfoParams(3, topicId);
        }

        public static ShareInfoRequest.ShareInfoParams ofType1() {
            return new ShareInfoParams(1);
        }

        /**
         * Default requests send only the type, with no id parameter.
         */
        public ShareInfoParams(int type) {
            addParam("type", type);
        }

        public ShareInfoParams(int type, int id) {
            addParam("type", type);
            addParam("id", id);
        }
    }
}
