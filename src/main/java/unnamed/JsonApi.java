/*
 * Bridges a raw response body to a typed result in two steps. parseBody hands the text to
 * decodeResponse, which parses it as one JSONObject and hands that to decodeJson. A subclass
 * overrides one of the two.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose answer is one JSON object: subclasses decode either the body text
 * (decodeResponse) or the parsed object (decodeJson).
 */
public class JsonApi<Form extends FormType, Result> extends AbstractApi<Form, Result> {

    public JsonApi(String url, Form form) {
        super(url, form);
    }

    @Override
    public Result parseBody(String body) throws DecodeResponseException {
        return decodeResponse(body);
    }

    public Result decodeResponse(String content) throws DecodeResponseException {
        try {
            // A body that is not a single JSON object, such as an array or empty text, makes
            // JSONObject throw.
            return decodeJson(new JSONObject(content));
        } catch (JSONException e) {
            // The JSON error becomes the decode exception that AbstractApi's callers expect, with
            // the cause kept.
            throw new DecodeResponseException("not a json object", e);
        }
    }

    public Result decodeJson(JSONObject jsonObject) throws DecodeResponseException {
        // The default result is null, so a subclass that overrides neither method yields null.
        return null;
    }
}
