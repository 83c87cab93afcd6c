/*
 * Map entry that sends key, value, setValue, equals and hashCode to the entry that subclasses
 * return from delegate(). standardEquals gives an alternative equality that compares only key and
 * value, for subclasses that override equals.
 */
package unnamed;

import com.google.common.base.Objects;

import com.google.common.collect.ForwardingObject;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ForwardingMapEntry<K, V> extends ForwardingObject implements Map.Entry<K, V> {

    public abstract Map.Entry<K, V> delegate();

    @Override
    public K getKey() {
        return delegate().getKey();
    }

    @Override
    public V getValue() {
        return delegate().getValue();
    }

    @Override
    public V setValue(V value) {
        return delegate().setValue(value);
    }


    @Override
    public boolean equals(@NullableDecl Object object) {
        // Equality follows the delegate's own rules, so it need not be symmetric with
        // standardEquals.
        return delegate().equals(object);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    /**
     * Equal when object is any Map.Entry whose key and value match this entry's, with two nulls
     * counting as equal; any non-entry gives false.
     */
    public boolean standardEquals(@NullableDecl Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
            return Objects.equal(this.getKey(), that.getKey())
                    && Objects.equal(this.getValue(), that.getValue());
        }
        return false;
    }

}
