/*
 * Subclasses get all future behaviour from Guava's AbstractFuture; this type adds no members.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class BaseFuture<V> extends AbstractFuture<V> {
}
