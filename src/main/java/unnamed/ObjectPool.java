/*
 * Fixed-capacity stack of reusable objects: release pushes an instance onto the end of items, and
 * acquire pops the most recently released one, or returns null when the pool is empty. Membership
 * is checked by identity, so releasing an instance already in the pool throws, and release returns
 * false when the pool is full.
 */
package unnamed;

public class ObjectPool {
    public final Object[] items;
    /**
     * Number of pooled objects; the slots at index size and above hold null.
     */
    public int size;

    public final boolean contains(Object instance) {
        for (int i = 0; i < this.size; i++) {
            if (this.items[i] == instance) {
                return true;
            }
        }
        return false;
    }

    public ObjectPool(int maxSize) {
        boolean validSize;
        if (maxSize > 0) {
            validSize = true;
        } else {
            validSize = false;
        }
        if (validSize) {
            this.items = new Object[maxSize];
            return;
        }
        throw new IllegalArgumentException("The max pool size must be > 0".toString());
    }

    public Object acquire() {
        if (this.size > 0) {
            int lastIndex = this.size - 1;
            Object[] pool = this.items;
            Object instance = pool[lastIndex];
            // Clearing the slot means the pool keeps no reference to the object it hands out.
            pool[lastIndex] = null;
            this.size--;
            return instance;
        }
        return null;
    }

    public boolean release(Object instance) {
        if (!(!contains(instance))) {
            throw new IllegalStateException(("Already in the pool!").toString());
        } else if (this.size >= this.items.length) {
            return false;
        } else {
            this.items[this.size] = instance;
            this.size++;
            return true;
        }
    }
}
