/*
 * Base for API calls whose body is a JSON object: parseBody turns the text into a JSONObject and
 * hands it to the subclass's decodeResponse.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose response body is a JSON object; subclasses turn that object into the result.
 */
public abstract class RequestBase<Form extends FormType, Result> extends AbstractApi<Form, Result> {

    public RequestBase(String url, Form form) {
        super(url, form);
    }

    public abstract Result decodeResponse(JSONObject json) throws DecodeResponseException;

    @Override
    public Result parseBody(String body) throws DecodeResponseException {
        try {
            // A DecodeResponseException thrown by decodeResponse passes through unchanged; only
            // JSON syntax errors are caught below.
            return decodeResponse(new JSONObject(body));
        } catch (JSONException e) {
            // Wraps the JSON error, tagged with the concrete subclass's simple name.
            throw new DecodeResponseException(getClass().getSimpleName(), e);
        }
    }
}
