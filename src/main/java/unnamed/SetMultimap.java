package unnamed;

import com.google.common.collect.Multimap;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Narrows Multimap so that get, removeAll, replaceValues and entries return Sets, meaning each key
 * holds any given value at most once.
 */
public interface SetMultimap<K, V> extends Multimap<K, V> {

  @Override
  Set<V> get(@NullableDecl K key);

  @CanIgnoreReturnValue
  @Override
  Set<V> removeAll(@NullableDecl Object key);

  @CanIgnoreReturnValue
  @Override
  Set<V> replaceValues(K key, Iterable<? extends V> values);

  Set<Map.Entry<K, V>> entries();
}
