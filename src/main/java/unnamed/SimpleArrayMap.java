/*
 * Implements a compact map with no entry objects, plus a process-wide pool of small array pairs.
 * put, remove and lookups all go through indexOfKey or indexOfNull. These binary-search hashes and
 * then scan the run of equal hashes for the key, and a miss returns the complemented insertion
 * point that put uses directly. Growing and shrinking go through allocArrays, which pops pooled
 * arrays of capacity 4 or 8, and retired arrays go back through recycleArrays. Mutating methods
 * compare count before and after copying, and throw ConcurrentModificationException when it
 * changed during the operation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Map stored as two parallel arrays: hashes sorted ascending, and keyValues with the key at 2*i
 * and the value at 2*i+1. Lookups binary-search the hash; insert and remove shift the tail.
 */
public class SimpleArrayMap<K, V> {
    /**
     * Cached capacity-8 arrays form a stack. Slot 0 of each cached keyValues array points to the
     * next one, and slot 1 holds its hashes array.
     */
    @Nullable
    public static Object[] largeArrayCache;
    /**
     * Number of arrays on the large stack; recycleArrays stops pushing at 10.
     */
    public static int largeArrayCacheSize;
    /**
     * The same kind of stack, for capacity 4.
     */
    @Nullable
    public static Object[] smallArrayCache;
    /**
     * Counter for the small stack, with the same cap of 10.
     */
    public static int smallArrayCacheSize;
    public int count; // 元素个数

    /**
     * Sorted ascending, and entries with equal hashes sit next to each other. Null keys are stored
     * with hash 0.
     */
    public int[] hashes; // key的hashcode

    public Object[] keyValues; // [k1,v1,k2,v2]

    /**
     * An out-of-bounds read means the arrays changed size during the search, so it is reported as
     * a concurrent modification.
     */
    public static int binarySearch(int[] hashes2, int N, int hash) {
        try {
            return ContainerArrays.binarySearch(hashes2, N, hash);
        } catch (ArrayIndexOutOfBoundsException unused) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Only arrays whose hashes length is exactly 4 or 8 are cached. size is the live entry count.
     * Slots 2 to 2*size-1 are nulled so a cached array keeps no keys or values alive, and slots 0
     * and 1 are reused for the link and the hashes. Example: size 3 clears slots 5 down to 2.
     */
    public static void recycleArrays(int[] hashes, Object[] result, int size) {
        // Both stacks are guarded by the class object's monitor, which allocArrays shares.
        // Instance fields are not locked.
        Class<SimpleArrayMap> cls = SimpleArrayMap.class;
        if (hashes.length == 8) {
            synchronized (cls) {
                // Each cache holds at most 10 arrays; beyond that the arrays are simply dropped.
                if (largeArrayCacheSize < 10) {
                    result[0] = largeArrayCache;
                    result[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        result[i] = null;
                    }
                    // result becomes the new top of the stack. The caller must not touch either
                    // array afterwards, because a later allocArrays hands them to another map.
                    largeArrayCache = result;
                    largeArrayCacheSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (cls) {
                if (smallArrayCacheSize < 10) {
                    result[0] = smallArrayCache;
                    result[1] = hashes;
                    for (int i2 = (size << 1) - 1; i2 >= 2; i2--) {
                        result[i2] = null;
                    }
                    smallArrayCache = result;
                    smallArrayCacheSize++;
                }
            }
        }
    }

    /**
     * Only sizes 4 and 8 can come from the cache. Any other size, or an empty cache, allocates new
     * arrays, with keyValues twice as long as hashes.
     */
    public final void allocArrays(int size) {
        Class<SimpleArrayMap> cls = SimpleArrayMap.class;
        if (size == 8) {
            synchronized (cls) {
                if (largeArrayCache != null) {
                    // Pops the top: the next cached array becomes the head, and the hashes array
                    // stored with it becomes this map's hashes.
                    Object[] objArr = largeArrayCache;
                    this.keyValues = objArr;
                    largeArrayCache = (Object[]) objArr[0];
                    this.hashes=(int[])objArr[1];
                    // Clears the link slots so the reused array holds no stale references.
                    objArr[1] = null;
                    objArr[0] = null;
                    largeArrayCacheSize--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (cls) {
                if (smallArrayCache != null) {
                    Object[] objArr2 = smallArrayCache;
                    keyValues = objArr2;
                    smallArrayCache = (Object[]) objArr2[0];
                    hashes =(int[])objArr2[1];
                    objArr2[1] = null;
                    objArr2[0] = null;
                    smallArrayCacheSize--;
                    return;
                }
            }
        }
        // Example: size 6 gets new arrays of 6 hashes and 12 key/value slots.
        this.hashes=new int[size];
        this.keyValues=new Object[size<<1];
    }

    /**
     * Only grows: a size at or below the current capacity leaves the arrays as they are. Old
     * arrays are copied, then offered to the cache.
     */
    public void ensureCapacity(int size) {
        // Example: a full capacity-4 map asked for 6 copies 4 hashes and 8 slots into new arrays,
        // then offers the old capacity-4 pair to the small stack.
        int N = this.count;
        int[] hashes=this.hashes;
        if ( hashes.length < size) {
            Object[] keyValues=this.keyValues;
            allocArrays(size);
            if (this.count > 0) {
                // Copies only the live entries: N hashes and 2*N slots.
                System.arraycopy(hashes, 0, this.hashes, 0, N);
                System.arraycopy(keyValues, 0, this.keyValues, 0, N << 1);
            }
            recycleArrays(hashes, keyValues, N);
        }
        // A changed count means the map was modified while copying.
        if (N !=count) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Shared empty arrays are swapped in before recycling, so the map never points at an array
     * that sits in the cache.
     */
    public void clear() {
        int N = this.count;
        if (N > 0) {
            int[] hashes=this.hashes;
            Object[] keyValues=this.keyValues;
            this.hashes=ContainerArrays.EMPTY_INTS;
            this.keyValues=ContainerArrays.EMPTY_OBJECTS;
            this.count = 0;
            recycleArrays(hashes, keyValues, N);
        }
        if (this.count > 0) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean containsKey(@Nullable Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * key must be non-null. Returns the entry index, or a negative value whose complement (~) is
     * the insertion point just after the run of equal hashes. Example: hashes [3,5,5,9], hash 5
     * with no equal key → ~3.
     */
    public int indexOfKeyHash(Object key, int hash) {
        int N = this.count;
        if (N == 0) {
            return -1;
        }
        int index = binarySearch(this.hashes, N, hash);
        if (index < 0) {
            return index;
        }
        // The key of entry index sits at slot 2*index.
        Object hashObj = this.keyValues[index << 1];

        if (((Object) key).equals(hashObj)) {
            return index;
        }
        // Binary search can land anywhere inside a run of equal hashes, so both directions are
        // scanned.
        int end = index + 1;
        while (end < N && (this.hashes[end] == hash)) {
            Object hashObj2 = this.keyValues[end << 1];
            if (((Object) key).equals(hashObj2)) {
                return end;
            }
            end++;
        }
        int i = index - 1;
        while (i >= 0 && (this.hashes[i] == hash)) {
            Object hashObj3 = this.keyValues[i << 1];
            if (((Object) key).equals(hashObj3)) {
                return i;
            }
            i--;
        }
        return ~end;
    }

    @Override
    public boolean equals(Object object) {
        int i;
        if (this == object) {
            return true;
        }
        // NullPointerException or ClassCastException from incompatible keys counts as "not equal".
        if (object instanceof SimpleArrayMap) {
            // Compares sizes first, then looks up each of this map's keys in the other map, so
            // entry order is never compared.
            SimpleArrayMap SimpleArrayMap = (SimpleArrayMap) object;
            if (size() != SimpleArrayMap.size()) {
                return false;
            }
            int i2 = 0;
            while (i2 < this.count) {
                try {
                    K key = keyAt(i2);
                    V value = valueAt(i2);
                    Object object2 = SimpleArrayMap.get(key);
                    // A null value matches only if the other map really has the key, not just when
                    // get returns null.
                    if (value == null) {
                        if (object2 != null || !SimpleArrayMap.containsKey(key)) {
                            return false;
                        }
                    } else if (!value.equals(object2)) {
                        return false;
                    }
                    i2++;
                } catch (NullPointerException | ClassCastException unused) {
                    return false;
                }
            }
            return true;
        } else if (!(object instanceof Map)) {
            return false;
        } else {
            // Any java.util.Map is compared the same way: by size, then by get and containsKey for
            // each key of this map.
            Map map = (Map) object;
            if (size() != map.size()) {
                return false;
            }
            for (int y = 0; y < this.count; y = i + 1) {
                try {
                    K key2 = keyAt(y);
                    V value1 = valueAt(y);
                    Object object3 = map.get(key2);
                    if (value1 == null) {
                        i = y;
                        if (object3 != null || !map.containsKey(key2)) {
                            return false;
                        }
                    } else {
                        i = y;
                        if (!value1.equals(object3)) {
                            return false;
                        }
                    }

                } catch (NullPointerException | ClassCastException unused2) {
                    return false;
                }
            }
            return true;
        }
    }

    public int indexOfKey(@Nullable Object key) {
        // Null keys get hash 0 and their own lookup, since equals cannot be called on null.
        return key == null ? indexOfNull() : indexOfKeyHash(key, key.hashCode());
    }

    /**
     * Runs the same search as indexOfKeyHash with hash 0, but matches the key slot by == null. A
     * non-null key whose hash is 0 shares the run but never matches here.
     */
    public int indexOfNull() {
        int N = this.count;
        if (N == 0) {
            return -1;
        }
        int index = binarySearch(this.hashes, N, 0);
        if (index < 0) {
            return index;
        }
        if (this.keyValues[index << 1] ==null) {
            return index;
        }
        int end = index + 1;
        while (end < N && (this.hashes[end] == 0)) {
            if (this.keyValues[end << 1]==null) {
                return end;
            }
            end++;
        }
        int i = index - 1;
        while (i >= 0 && (this.hashes[i] == 0)) {
            if (this.keyValues[i << 1]==null) {
                return i;
            }
            i--;
        }
        return ~end;
    }

    @Nullable
    public V get( Object key) {
        return getOrDefault(key, null);
    }

    
    /**
     * The default is returned only for a missing key; a key mapped to null yields null.
     */
    public V getOrDefault( Object key,  V defaultValue) {
        int index = indexOfKey(key);
        // The value of entry index sits at slot 2*index+1.
        return index >= 0 ? (V)this.keyValues[(index << 1) + 1] : defaultValue;
    }

    /**
     * Linear scan of the odd (value) slots. Returns the entry index (slot / 2) or -1.
     */
    public int indexOfValue(Object value) {
        // Only the first 2*count slots hold entries, so unused capacity is never scanned. Example:
        // a match in slot 5 returns entry 2.
        int N = this.count * 2;
        Object[] map= this.keyValues;
        int i = 1;
        if (value == null) {
            while (i < N) {
                if (map[i]== null) {
                    return i >> 1;
                }
                i += 2;
            }
        } else {
            while (i < N) {
                if (value.equals(map[i])) {
                    return i >> 1;
                }
                i += 2;
            }
        }
        return -1;
    }

    /**
     * Sums key hash XOR value hash per entry, the Map.hashCode formula, so it matches any equal
     * Map. A null key contributes its stored hash 0.
     */
    @Override
    public int hashCode() {
        int[] hashes = this.hashes;
        Object[] array=this.keyValues;
        int N = this.count;
        int i = 1;
        int result = 0;
        int i2 = 0;
        while (i2 < N) {
            Object value = array[i];
            int hash = hashes[i2];
            result += (value == null ? 0 : value.hashCode()) ^ hash;
            i2++;
            i += 2;
        }
        return result;
    }

    public K keyAt(int index) {
        // count is not checked, so index must be in [0, count).
        return (K)this.keyValues[index << 1];
    }

    
    public boolean isEmpty() {
        return this.count <= 0;
    }


    /**
     * When this map is empty, the source's already sorted arrays are copied whole. Otherwise each
     * entry goes through put to keep the order and merge duplicate keys.
     */
    public void putAll(@NonNull SimpleArrayMap<? extends K,? extends V> array) {
        int N = array.count;
        // Reserves room as if no keys overlap, for example 3 + 5 entries needs capacity of at
        // least 8, which can come from the large stack.
        ensureCapacity(this.count + N);
        int N2 = this.count;
        if (N2 == 0) {
            if (N > 0) {
                System.arraycopy(array.hashes, 0, this.hashes, 0, N);
                System.arraycopy(array.keyValues, 0, this.keyValues, 0, N << 1);
                this.count = N;
            }
            return;
        }
        for (int i = 0; i < N; i++) {
            // put keeps sorted order and merges duplicates; the reserved capacity only spares it
            // from growing.
            put((K)array.keyAt(i), (V)array.valueAt(i));
        }
    }

    /**
     * index must be in [0, count). Removing the only entry hands the arrays to the cache and falls
     * back to the shared empty arrays.
     */
    public V removeAt(int index) {
        // The value is read before any shift overwrites its slot.
        Object  oldValue = this.keyValues[(index << 1) + 1];
        int N = this.count;
        int N2 = 0;
        // N2 stays 0 on this path, so count ends at 0.
        if (N <= 1) {
            recycleArrays(this.hashes, this.keyValues, N);
            this.hashes = ContainerArrays.EMPTY_INTS;
            this.keyValues = ContainerArrays.EMPTY_OBJECTS;
        } else {
            N2 = N - 1;
            int N3;
            int[] oldHashes = this.hashes;
            // Shrinks only when capacity exceeds 8 and fewer than a third of the slots are used.
            // The new capacity is 1.5× count, or 8. Example: capacity 30 with 9 entries → 13.
            if (oldHashes.length <= 8 || N >= oldHashes.length / 3) {
                // Removing the last entry needs no shift, only the clearing below. Example: with
                // count 4 and index 1, entries 2 and 3 (N3 = 2) move one place left.
                if (index < N2) {
                    oldHashes=this.hashes;
                    int nextIndex = index + 1;
                    N3 = N2 - index;
                    System.arraycopy(oldHashes, nextIndex, oldHashes, index, N3);
                    Object[] oldKeyValues=this.keyValues;
                    System.arraycopy(oldKeyValues, (nextIndex << 1), oldKeyValues, (index << 1), (N3 << 1));
                }
                // Nulls the vacated last slot so the removed key and value are not retained.
                this.keyValues[N2 << 1] = null;
                this.keyValues[(N2 << 1) + 1] = null;
            } else {
                if (N > 8) {
                    N3 = N + (N >> 1);
                } else {
                    N3 = 8;
                }
                oldHashes = this.hashes;
                Object[] oldKeyValues = this.keyValues;
                // The old, larger arrays are not offered to the cache. Only the prefix before
                // index and the suffix after it are copied, which skips the removed entry.
                allocArrays(N3);
                if (N != this.count) {
                    throw new ConcurrentModificationException();
                }
                if (index > 0) {
                    System.arraycopy(oldHashes, 0, this.hashes, 0, index);
                    System.arraycopy(oldKeyValues, 0, this.keyValues, 0, index << 1);
                }
                if (index < N2) {
                    int nextIndex = index + 1;
                    int moveCount = N2 - index;
                     System.arraycopy(oldHashes, nextIndex, this.hashes, index, moveCount);
                     System.arraycopy(oldKeyValues, nextIndex << 1, this.keyValues, index << 1, moveCount << 1);
                }
            }
        }
        if (N != this.count) {
            throw new ConcurrentModificationException();
        }
        this.count = N2;
        return (V)oldValue;
    }

    /**
     * Writes slot 2*index+1 only. The key and hash stay, so the sort order is unaffected.
     */
    public V setValueAt(int index,  V value) {
        int i = (index << 1) + 1;
        Object[] map=this.keyValues;
        V oldValue = (V)map[i];
        map[i] = value;
        return oldValue;
    }

    public int size() {
        return this.count;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Presize guess of 28 characters per entry.
        StringBuilder stringBuilder = new StringBuilder(this.count * 28);
        stringBuilder.append('{');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            Object keyObject = keyAt(i);

            // A map containing itself prints "(this Map)" instead of recursing forever.
            if (keyObject != this) {
                stringBuilder.append(keyObject);
            } else {
                stringBuilder.append("(this Map)");
            }

            stringBuilder.append('=');
            Object valueObject = valueAt(i);

            if (valueObject != this) {
                stringBuilder.append(valueObject);
            } else {
                stringBuilder.append("(this Map)");
            }

        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public V valueAt(int index) {
        return (V)this.keyValues[(index << 1) + 1];
    }

    @Nullable
    public V put( K key,  V value) {
        int index;
        int oldSize = this.count;
        int hash;
        // Null keys use hash 0 and the null-specific search, matching indexOfKey.
        if (key == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = key.hashCode();
            index = indexOfKeyHash(key, hash);
        }
        // Existing key: the value is replaced in place and the old value returned; the order is
        // unchanged.
        if (index >= 0) {
            int i2 = (index << 1) + 1;
            int i3 = i2;
            Object[] keyValues = this.keyValues;
            V oldValue = (V)keyValues[i2];
            keyValues[i3] = value;
            return oldValue;
        }
        // Recovers the insertion point from the negative search result. Example: hashes [3,5,9]
        // and hash 4 give ~1, so hashIndex is 1.
        int hashIndex = ~index;
        int[] hashes=this.hashes;

        // When full, capacity grows to 4, then 8, then 1.5× the count. Example: 8 entries → 12, 12
        // → 18.
        if (oldSize >= hashes.length) {
            // N = 4 covers a map still on the empty arrays, or one given a constructor capacity
            // below 4 that is now full.
            int N = 4;
            if (oldSize >= 8) {
                N = (oldSize >> 1) + oldSize;
            } else if (oldSize >= 4) {
                N = 8;
            }
            Object[] oldKeyValues=this.keyValues;
            int[] oldHashes=this.hashes;
            allocArrays(N);
            if (oldSize != this.count) {
                throw new ConcurrentModificationException();
            }

            if (this.hashes.length > 0) {
                // The whole old arrays are copied; they are full here, because growth happens only
                // when oldSize has reached their length.
                System.arraycopy(oldHashes, 0, this.hashes, 0, oldHashes.length);
                System.arraycopy(oldKeyValues, 0, this.keyValues, 0, oldKeyValues.length);
            }
            // The old arrays are cached only if their capacity is exactly 4 or 8.
            recycleArrays(oldHashes, oldKeyValues, oldSize);
        }
        // Shifts entries from the insertion point one slot right so hashes stay sorted.
        if (oldSize > hashIndex) {
            hashes=this.hashes;
            int nextIndex =hashIndex+1;

            // Continuing the example, 5 and 9 move to indexes 2 and 3, which frees index 1 for
            // hash 4.
            System.arraycopy(hashes, hashIndex, hashes,nextIndex,oldSize - hashIndex);

            Object[] keyValues=this.keyValues;
            System.arraycopy(keyValues,hashIndex << 1,keyValues,nextIndex << 1,(this.count - hashIndex) << 1);
        }
        // If count or capacity changed since the start, it is a concurrent modification. Otherwise
        // the entry is written and null returned.
        if (oldSize ==this.count&& this.hashes.length>hashIndex) {
            this.hashes[hashIndex] = hash;
            int keyIndex = hashIndex << 1;
            this.keyValues[keyIndex] = key;
            this.keyValues[keyIndex+1] = value;
            this.count++;
            return null;
        }
        throw new ConcurrentModificationException();
    }


    @Nullable
    public V putIfAbsent( K key,  V value) {
        // A key mapped to null counts as absent and is overwritten.
        V mapValue =(V) get(key);
        return mapValue == null ? put(key, value) : mapValue;
    }

    @Nullable
    public V remove( Object key) {
        // A missing key returns null, which looks the same as a key mapped to null.
        int index = indexOfKey(key);
        if (index >= 0) {
            return removeAt(index);
        }
        return null;
    }

    @Nullable
    public V replace( K key,  V newValue) {
        // A missing key is not added. null comes back both for a miss and for a key whose old
        // value was null.
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, newValue);
        }
        return null;
    }

    /**
     * Removes only when the current value is the same object or equals the given one; null matches
     * null.
     */
    public boolean remove(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            V v =  valueAt(index);
            if (value == v || (value != null && value.equals(v))) {
                removeAt(index);
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces only when the current value is the same object as, or equals, oldValue.
     */
    public boolean replace( K key,  V oldValue,  V newValue) {
        int index = indexOfKey(key);
        if (index >= 0) {
            V currentValue =  valueAt(index);
            if (currentValue == oldValue || (oldValue != null && oldValue.equals(currentValue))) {
                setValueAt(index, newValue);
                return true;
            }
        }
        return false;
    }


    /**
     * Capacity 0 shares the empty arrays; 4 and 8 may reuse cached arrays.
     */
    public SimpleArrayMap(int capacity) {
        if (capacity == 0) {
            this.hashes =ContainerArrays.EMPTY_INTS;
            this.keyValues=ContainerArrays.EMPTY_OBJECTS;
        } else {
            // Any other capacity allocates exactly that many slots; for example 10 gives 10 hashes
            // and 20 key/value slots.
            allocArrays(capacity);
        }
        this.count = 0;
    }

    /**
     * A null source gives an empty map.
     */
    public  SimpleArrayMap( SimpleArrayMap<K, V> array) {
       // this() leaves the map empty, so putAll takes its whole-array copy path and keeps the
       // source's order.
       this();
        if (array != null) {
            putAll(array);
        }
    }
    public SimpleArrayMap()
    {
        this(0);
    }
}
