/*
 * Static map from string keys to providers that compute a string from a ConfigProvider;
 * registering an existing key replaces its provider.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClassRegistry {
    public static final Map<String, Provider> registry = new HashMap<>();

    public static Map<String, Provider> getRegistry() {
        return registry;
    }

    public static void register(String s, Provider p) {
        registry.put(s, p);
    }

    public interface Provider {
        String provide(ConfigProvider configProvider);
    }
}
