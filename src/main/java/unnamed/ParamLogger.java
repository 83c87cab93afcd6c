package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the latest value of named page parameters (e.g. the member type a pay page resolved), so
 * they can be read back when a problem is looked into.
 */
public class ParamLogger {

    public static final Map<String, Object> params = new LinkedHashMap<>();

    public static synchronized void log(String key, Object value) {
        params.put(key, value);
        Log.d("ParamLogger", key + "=" + value);
    }

    public static synchronized Map<String, Object> snapshot() {
        return new LinkedHashMap<>(params);
    }
}
