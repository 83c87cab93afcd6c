package unnamed;

import java.lang.ref.SoftReference;

/**
 * Caches one recycler per thread behind a SoftReference, so memory pressure may clear it and a new
 * one is made on next use.
 */
public class ThreadLocalBufferPool {
    /**
     * Tracking is on only when the system property equals exactly "true"; otherwise this is null.
     */
    public static final SoftReferenceCache trackedRecycler = "true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers")) ? SoftReferenceCache.getInstance() : null;
    public static final ThreadLocal<SoftReference<ByteRecycler>> byteRecyclerCache = new ThreadLocal();
    public static final ThreadLocal<SoftReference<CharRecycler>> charRecyclerCache = new ThreadLocal();

    public static ByteRecycler getByteRecycler() {
        SoftReference<ByteRecycler> ref = (SoftReference) byteRecyclerCache.get();
        ByteRecycler br = ref == null ? null : (ByteRecycler) ref.get();
        if (br == null) {
            br = new ByteRecycler();
            if (trackedRecycler != null) {
                // With tracking on, the tracker produces the reference so it can follow byte
                // recyclers; char recyclers are never tracked.
                ref = trackedRecycler.add(br);
            } else {
                ref = new SoftReference(br);
            }
            byteRecyclerCache.set(ref);
        }
        return br;
    }

    public static CharRecycler getCharRecycler() {
        SoftReference<CharRecycler> ref = (SoftReference) charRecyclerCache.get();
        CharRecycler cr = ref == null ? null : (CharRecycler) ref.get();
        if (cr == null) {
            cr = new CharRecycler();
            charRecyclerCache.set(new SoftReference(cr));
        }
        return cr;
    }

    /**
     * All three encode helpers use the char recycler of the calling thread.
     */
    public static char[] encodeToChars(String s) {
        return getCharRecycler().encodeToChars(s);
    }

    public static byte[] encodeToBytes(String s) {
        return getCharRecycler().encodeToBytes(s);
    }

    public static byte[] encodeUtf8(String content) {
        return getCharRecycler().encodeUtf8(content);
    }
}
