/*
 * Writes one key=value debug line under the tag ParamLogger; a null value prints as "null".
 */
package unnamed;

import android.util.Log;

/**
 * Logs the value a page resolved for a named parameter (e.g. the member type of a pay page).
 */
public class ParamLogger {

    public static void log(String key, Object value) {
        Log.d("ParamLogger", key + "=" + value);
    }
}
