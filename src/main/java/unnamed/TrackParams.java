/*
 * Stores two layers of event properties: one shared map for the whole app and one map per
 * fragment, each guarded by locking on its own map. getParams merges the two layers into a new map
 * on every call.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Properties attached to the analytics events that follow: app-wide, or for one fragment's page. */
public class TrackParams {
    public static final Map<String, Object> params = new HashMap<>();
    /**
     * Weak keys let a fragment's entry drop once nothing else references the fragment.
     */
    public static final Map<Fragment, Map<String, Object>> fragmentParams = new WeakHashMap<>();

    public static void putParam(String key, Object value) {
        synchronized (params) {
            params.put(key, value);
        }
    }

    public static void putFragmentParam(Fragment fragment, String key, Object value) {
        synchronized (fragmentParams) {
            Map<String, Object> map = fragmentParams.get(fragment);
            if (map == null) {
                map = new HashMap<>();
                fragmentParams.put(fragment, map);
            }
            map.put(key, value);
        }
    }

    public static Map<String, Object> getParams(Fragment fragment) {
        Map<String, Object> result;
        synchronized (params) {
            result = new HashMap<>(params);
        }
        synchronized (fragmentParams) {
            Map<String, Object> map = fragmentParams.get(fragment);
            if (map != null) {
                // Fragment values are applied last, so they win: app page=A with fragment page=B
                // yields page=B. The caller gets a copy and may change it freely.
                result.putAll(map);
            }
        }
        return result;
    }
}
