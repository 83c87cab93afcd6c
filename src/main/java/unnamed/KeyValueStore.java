/*
 * Declares a small string key-value store contract and a default implementation backed by a plain
 * in-memory HashMap.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个自定义的 KV 存储器，键和值都以 String 存储
 */
public interface KeyValueStore {
    String get(@NonNull String key);

    void put(@NonNull String key, String value);

    void clear();

    /**
     * The shared default instance holds its values only in memory and is not synchronized.
     */
    KeyValueStore DEFAULT = new KeyValueStore() {
        public final Map<String, String> map = new HashMap<>();

        @Override
        public String get(@NonNull String key) {
            return map.get(key);
        }

        @Override
        public void put(@NonNull String key, String value) {
            map.put(key, value);
        }

        @Override
        public void clear() {
            map.clear();
        }
    };

}
