/*
 * Requests one page of watch history from a URL built from the start offset and PAGE_SIZE, then
 * parses the body into episodes. parseBody accepts either a bare JSON array or an object that
 * carries the array under "datas" or "data". Any other shape gives an empty page. Parse errors
 * surface as DecodeResponseException.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.ke.data.ContentEpisode;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.ArrayList;
import java.util.List;

/**
 * One page (20) of the user's watch history, newest first; start is the number of episodes
 * already loaded.
 */
public class HistoryEpisodeApi extends AbstractApi<RequestParams.FormBody, List<ContentEpisode>> {
    public static final int PAGE_SIZE = 20;

    /**
     * start is the offset passed into the URL; after two full pages, for example, the next call
     * uses start 40.
     */
    public HistoryEpisodeApi(int start) {
        super(LectureApiUrls.getWatchHistoryUrl(start, PAGE_SIZE), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public List<ContentEpisode> parseBody(String body) throws DecodeResponseException {
        try {
            JsonElement json = JsonParser.parseString(body);
            JsonArray array = null;
            if (json.isJsonArray()) {
                array = json.getAsJsonArray();
            } else if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                // "datas" is checked before "data", so when both hold arrays the "datas" array is
                // the one parsed.
                if (object.has("datas") && object.get("datas").isJsonArray()) {
                    array = object.getAsJsonArray("datas");
                } else if (object.has("data") && object.get("data").isJsonArray()) {
                    array = object.getAsJsonArray("data");
                }
            }
            // A body with no recognised array yields an empty, mutable list rather than an error.
            if (array == null) {
                return new ArrayList<>();
            }
            return GsonProvider.getGson().fromJson(array, new TypeToken<List<ContentEpisode>>() {
            }.getType());
        } catch (RuntimeException e) {
            throw new DecodeResponseException("watch history", e);
        }
    }
}
