/*
 * Collects route parameters into a map through a chained builder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra parameters handed to a route.
 */
public class RouteParams {

    public static class Builder {
        /**
         * build returns this same map, so later put calls still change it.
         */
        public final Map<String, Object> params = new HashMap<>();

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            return params;
        }
    }
}
