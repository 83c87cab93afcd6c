/*
 * Mutable index and value pair with value equality, a null-safe hash and a readable toString.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue<T> {
    public int index;
    public T value;

    public final int getIndex() {
        return this.index;
    }

    public final T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Intrinsics.areEqual compares the values with null safety, so two entries that both
            // hold null at the same index are equal.
            return (other instanceof IndexedValue) && this.index == ((IndexedValue) other).index && Intrinsics.areEqual(this.value, ((IndexedValue) other).value);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, index 2 with a null value hashes to 62. Changing index or value after the
        // object is put into a hash-based collection changes its hash.
        int result = this.index * 31;
        T t = this.value;
        return result + (t != null ? t.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
