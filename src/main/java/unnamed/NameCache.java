/*
 * Keeps one shared map from numeric id to name; getName returns null for unknown ids and putName
 * overwrites an existing entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NameCache {

    public static final NameCache INSTANCE = new NameCache();

    public static NameCache getInstance() {
        return INSTANCE;
    }

    public Map<Long, String> map = new HashMap<>();

    public String getName(long id) {
        return map.get(id);
    }

    public void putName(long id, String name) {
        map.put(id, name);
    }
}
