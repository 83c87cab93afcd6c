package unnamed;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

/**
 * Hands the incoming list and the held map to ImClient.returnMap, then emits the map.
 */
public final class MapFillFunction implements Function {
    public final Map map;

    public MapFillFunction(Map map) {
        this.map = map;
    }

    @Override
    public final Object apply(Object list) throws Exception {
        Map map = this.map;
        ImClient.returnMap(map, (List) list);
        // Every call returns the same map instance, not a new one.
        return map;
    }
}
