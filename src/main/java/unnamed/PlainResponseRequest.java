/*
 * An abstract request that returns the response body as a string and returns true for every HTTP
 * status exception. When rawResponse is false it first runs the base processing.
 */
package unnamed;

import com.vallenix.android.network.exception.HttpStatusException;

public abstract class PlainResponseRequest extends BaseHttpRequest<ExerciseResp> {
    public boolean rawResponse;
    public PlainResponseRequest(String url) {
        this(url, false);
    }

    public PlainResponseRequest(String url, boolean rawResponse) {
        super(url, null);
        this.rawResponse = rawResponse;
    }

    @Override
    public boolean handleHttpStatusException(HttpStatusException e) {
        return true;
    }

    @Override
    public String processResponse(String response) {
        if(rawResponse) {
            return response;
        }
        // The base result is discarded and the unchanged body is returned.
        super.processResponse(response);
        return response;
    }

    @Override
    public String getTag() {
        return PlainResponseRequest.class.getSimpleName();
    }
}
