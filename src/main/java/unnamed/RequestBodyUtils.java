/*
 * Turns a list into an okhttp request body of JSON text.
 */
package unnamed;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies in JSON.
 */
public class RequestBodyUtils {

    /** A list as a JSON array body, e.g. [1,2,3]. */
    public static RequestBody fromList(List<?> list) {
        // The list is serialized through JsonUtils2 and sent with a UTF-8 JSON content type.
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtils2.toJson(list));
    }
}
