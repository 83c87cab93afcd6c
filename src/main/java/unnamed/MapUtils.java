/*
 * Indexes a list into a HashMap by the key that function.apply returns for each item. On duplicate
 * keys the later item wins, and a null list or function yields an empty map.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapUtils {

    public static <K, V> Map<K, V> toMapByKey(List<V> list, ClickLogFunction<V, K> function) {
        Map<K, V> map = new HashMap<>();
        if (list != null && function != null) {
            for (V item : list) {
                map.put(function.apply(item), item);
            }
        }
        return map;
    }

}
