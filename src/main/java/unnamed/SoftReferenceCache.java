/*
 * Process-wide registry of soft references to Jackson BufferRecycler objects, created lazily
 * through a holder class. Each added recycler is wrapped in a SoftReference tied to one shared
 * queue and kept as a key in a concurrent map. Once the garbage collector clears a reference and
 * enqueues it, the next add removes it from the map.
 */
package unnamed;

import com.fasterxml.jackson.core.util.BufferRecycler;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SoftReferenceCache {

    /**
     * Used as a concurrent set: the Boolean value only marks presence.
     */
    public final Map<SoftReference<BufferRecycler>, Boolean> references = new ConcurrentHashMap<>();

    public final ReferenceQueue<BufferRecycler> referenceQueue = new ReferenceQueue<>();

    public static final class InstanceHolder {
        public static final SoftReferenceCache instance = new SoftReferenceCache();
    }

    public static SoftReferenceCache getInstance() {
        return InstanceHolder.instance;
    }

    public final void expungeStaleReferences() {
        SoftReference<? extends BufferRecycler> ref;
        while ((ref = (SoftReference<? extends BufferRecycler>) referenceQueue.poll()) != null) references.remove(ref);
    }

    public SoftReference<BufferRecycler> add(BufferRecycler byteRecycler) {
        SoftReference<BufferRecycler> byteRecyclerSoftReference = new SoftReference<>(byteRecycler, referenceQueue);
        references.put(byteRecyclerSoftReference, true);
        // Cleanup runs on every add, so cleared references stay in the map until the next add.
        expungeStaleReferences();
        return byteRecyclerSoftReference;
    }
}
