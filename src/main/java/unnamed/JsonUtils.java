/*
 * Gives JSON helpers over the shared Gson held by JsonUtils2, and wraps org.json parsing. setGson
 * writes JsonUtils2.gson, so later conversions through either class use the new instance. The
 * parse helpers turn JSONException into DecodeResponseException carrying the input text.
 */
package unnamed;

import com.google.gson.Gson;
import com.vallenix.android.network.exception.DecodeResponseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * JSON helpers: the app's Gson (shared with JsonUtils2, replaceable once at start-up) and org.json
 * parsing of response texts.
 */
public class JsonUtils {

    public static Gson getGson() {
        return JsonUtils2.getGson();
    }

    public static void setGson(Gson gson) {
        // The lock is on JsonUtils2.class, the same object JsonUtils2's own synchronized static
        // methods would use.
        synchronized (JsonUtils2.class) {
            JsonUtils2.gson = gson;
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // Goes through getGson, so it picks up an instance set by setGson.
        return getGson().fromJson(json, cls);
    }

    public static JSONObject parseObject(String json) throws DecodeResponseException {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            // The message is the whole input text, which can be long for large bodies.
            throw new DecodeResponseException(json, e);
        }
    }

    public static JSONArray parseJsonArray(String json) throws DecodeResponseException {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            throw new DecodeResponseException(json, e);
        }
    }
}
