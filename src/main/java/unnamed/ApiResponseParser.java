/*
 * Decodes a JSON envelope for BaseFormRequest calls: a code other than 1 becomes an
 * ApiFailException, and otherwise the data part is handed to the request to parse.
 */
package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Parse response from {@link BaseFormRequest}.
 */
public class ApiResponseParser<Result> implements ResponseDecoder<Result> {

    @Override
    public Result decode(String responseStr, AbstractApi api)
            throws DecodeResponseException, ApiFailException {
        // Only BaseFormRequest APIs are handled; for any other API this returns null.
        if (api instanceof BaseFormRequest) {
            BaseFormRequest task = (BaseFormRequest) api;
            Response response = JsonMapper.getGson().fromJson(responseStr, Response.class);
            if (response.getCode() != 1) {
                throw new ApiFailException(response);
            }
            // The data tree is serialized back to a JSON string because parseBody takes text.
            String dataString = JsonMapper.getGson().toJson(response.getData());
            return (Result) task.parseBody(dataString);
        } else {
            return null;
        }
    }
}
