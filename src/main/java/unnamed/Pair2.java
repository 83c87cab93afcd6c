/*
 * Immutable two-value holder whose equality and hash use both components and accept nulls in
 * either.
 */
package unnamed;

public final class Pair2<A, B> {

    public final A first;
    public final B second;

    public Pair2(final A first, final B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(final A first, final B second) {
        return new Pair2<A, B>(first, second);
    }

    public A getFirst() {
        return this.first;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // The getClass equality above guarantees obj is a Pair2; its type arguments remain
        // unchecked.
        Pair2 other = (Pair2) obj;
        if (this.first == null) {
            if (other.first != null)
                return false;
        } else if (!this.first.equals(other.first))
            return false;
        if (this.second == null) {
            if (other.second != null)
                return false;
        } else if (!this.second.equals(other.second))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null components hash as 0: for (null, null) the result is 31 * (31 * 1 + 0) + 0 = 961,
        // and equal pairs hash alike because both methods use the same fields.
        result = prime * result + ((this.first == null) ? 0 : this.first.hashCode());
        result = prime * result + ((this.second == null) ? 0 : this.second.hashCode());
        return result;
    }
}
