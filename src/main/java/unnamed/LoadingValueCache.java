package unnamed;

import com.google.common.base.Function;
import com.google.common.cache.Cache;

import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

/**
 * Cache contract that loads values by key, either checked or unchecked, for many keys at once, or
 * by refreshing one key. apply, required by the Function interface, is marked deprecated.
 */
public interface LoadingValueCache<K, V> extends Cache<K, V>, Function<K, V> {

    V get(K key) throws ExecutionException;

    V getUnchecked(K key);

    ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

    @Deprecated
    @Override
    V apply(K key);

    void refresh(K key);
}
