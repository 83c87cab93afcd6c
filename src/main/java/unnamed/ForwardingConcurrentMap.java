/*
 * Extends Guava's ForwardingMap so the four ConcurrentMap atomic operations go to
 * delegateConcurrentMap(), while plain Map calls go through delegate(). Subclasses supply both
 * methods. If the two return different maps, calls such as putIfAbsent and get act on different
 * data.
 */
package unnamed;

import com.google.common.collect.ForwardingMap;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public abstract class ForwardingConcurrentMap<K, V> extends ForwardingMap<K, V> implements ConcurrentMap<K, V>
{
    @CanIgnoreReturnValue
    @Override
    public V putIfAbsent(K key, V value) {
        return delegateConcurrentMap().putIfAbsent(key, value);
    }

    @CanIgnoreReturnValue
    @Override
    public boolean remove(Object key, Object value) {
        return delegateConcurrentMap().remove(key, value);
    }

    @CanIgnoreReturnValue
    @Override
    public V replace(K key, V value) {
        return delegateConcurrentMap().replace(key, value);
    }

    @CanIgnoreReturnValue
    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        return delegateConcurrentMap().replace(key, oldValue, newValue);
    }

    @Override
    public abstract Map delegate();

    public abstract ConcurrentMap<K, V> delegateConcurrentMap();
}
