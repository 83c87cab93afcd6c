/*
 * Turns a failed response's body into an ErrorInfo with the shared Gson, and gives null whenever
 * that can't be done.
 */
package unnamed;

import androidx.annotation.Nullable;

import okhttp3.ResponseBody;

/**
 * The error body the server sends with a failed HTTP status, e.g. {"message": "..."}.
 */
public class ErrorInfo {

    public int code;
    public String message;

    @Nullable
    public static ErrorInfo parse(@Nullable ResponseBody body) {
        if (body == null) {
            return null;
        }
        try {
            // string() reads the whole body and closes it, so it can't be read again; bad JSON or
            // an I/O failure gives null.
            return JsonMapper.getGson().fromJson(body.string(), ErrorInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
}
