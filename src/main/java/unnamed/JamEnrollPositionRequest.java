/*
 * API request for the enrollment position list of a frogId and instanceId, sent with an empty form
 * body, allowed a 60-second timeout, and parsed from JSON into position metas with Gson.
 */
package unnamed;

import com.vallenix.android.gwy.mkds.data.JamEnrollPositionMeta;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.List;

public class JamEnrollPositionRequest extends BaseApi<RequestParams.FormBody, JamEnrollPositionRequest.PositionListResult> {

    public JamEnrollPositionRequest(int frogId, String instanceId) {
        super(ApiUrls.jamEnrollPosition(frogId, instanceId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public PositionListResult parseResponse(String rawData) throws DecodeResponseException {
        return GsonHolder.getGson().fromJson(rawData, PositionListResult.class);
    }

    @Override
    public int getTimeoutSeconds() {
        return 60;
    }

    /**
     * Gson fills positions from the JSON field of the same name.
     */
    public class PositionListResult{

        public List<JamEnrollPositionMeta> positions;

        public List<JamEnrollPositionMeta> getPositions() {
            return positions;
        }
    }
}
