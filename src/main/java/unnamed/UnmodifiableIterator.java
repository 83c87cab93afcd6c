/*
 * Base iterator whose remove always throws UnsupportedOperationException; subclasses supply
 * hasNext and next.
 */
package unnamed;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
      @Override
      @Deprecated
      public final void remove() {
            throw new UnsupportedOperationException();
      }
}
