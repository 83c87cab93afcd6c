/*
 * Per-thread caches of a Jackson BufferRecycler and a JsonStringEncoder, each held through a
 * SoftReference and rebuilt lazily when absent or cleared by the garbage collector. When the
 * tracking system property is "true", new byte recyclers are registered with SoftReferenceCache,
 * which supplies the reference. The encode helpers all reuse the current thread's encoder.
 */
package unnamed;
import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.core.util.BufferRecycler;

import java.lang.ref.SoftReference;

public class ThreadLocalBufferPool {
    /**
     * Null unless the property is exactly "true"; the value is read once, when the class is
     * loaded.
     */
    public static final SoftReferenceCache trackedRecycler = "true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers")) ? SoftReferenceCache.getInstance() : null;
    public static final ThreadLocal<SoftReference<BufferRecycler>> byteRecyclerCache = new ThreadLocal();
    public static final ThreadLocal<SoftReference<JsonStringEncoder>> charRecyclerCache = new ThreadLocal();

    public static BufferRecycler getByteRecycler() {
        SoftReference<BufferRecycler> ref = (SoftReference) byteRecyclerCache.get();
        BufferRecycler br = ref == null ? null : ref.get();
        if (br == null) {
            br = new BufferRecycler();
            if (trackedRecycler != null) {
                ref = trackedRecycler.add(br);
            } else {
                ref = new SoftReference(br);
            }
            byteRecyclerCache.set(ref);
        }
        return br;
    }

    public static JsonStringEncoder getCharRecycler() {
        SoftReference<JsonStringEncoder> ref = (SoftReference) charRecyclerCache.get();
        JsonStringEncoder cr = ref == null ? null : ref.get();
        // Encoders are never registered with the tracking cache, unlike byte recyclers.
        if (cr == null) {
            cr = new JsonStringEncoder();
            charRecyclerCache.set(new SoftReference(cr));
        }
        return cr;
    }

    /**
     * Escapes the text for a JSON string literal, so a quote becomes backslash plus quote, and
     * returns chars.
     */
    public static char[] encodeToChars(String s) {
        return getCharRecycler().quoteAsString(s);
    }

    /**
     * Same escaping as encodeToChars, with the result encoded as UTF-8 bytes.
     */
    public static byte[] encodeToBytes(String s) {
        return getCharRecycler().quoteAsUTF8(s);
    }

    /**
     * Plain UTF-8 encoding with no JSON escaping.
     */
    public static byte[] encodeUtf8(String content) {
        return getCharRecycler().encodeAsUTF8(content);
    }
}
