/*
 * Adds a HashMap index from key to node on top of BaseCache's linked storage, so lookups go
 * straight to a node. putIfAbsent and remove update the index together with the base structure.
 * Writing to entries directly would let the two drift apart.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class MapCache<K, V> extends BaseCache<K, V> {
    public HashMap<K, Node<K, V>> entries = new HashMap<>();

    @Override
    public Node<K, V> find(K key) {
        return entries.get(key);
    }

    public boolean contains(K key) {
        return entries.containsKey(key);
    }

    @Override
    public V putIfAbsent(@NonNull K key, @NonNull V value) {
        Node<K, V> node = find(key);
        if (node != null) {
            return node.value;
        }

        // Only an absent key gets appended, so an existing mapping is never replaced; the null
        // return marks a fresh insert.
        entries.put(key, append(key, value));
        return null;
    }

    @Override
    public V remove(@NonNull K key) {
        V result = super.remove(key);
        entries.remove(key);
        return result;
    }

    // Returns the entry linked before the given key's node, or null when the key is absent
    public Map.Entry<K, V> getEntryIfPresent(K key) {
        if (contains(key)) {
            return entries.get(key).prev;
        }
        return null;
    }
}
