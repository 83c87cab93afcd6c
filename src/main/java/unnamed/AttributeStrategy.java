/*
 * Pools bitmaps by exact width, height and config: put and get each fill a Key from the KeyPool
 * and use it to file or look up bitmaps in the GroupedLinkedMap, and removeLast pulls from that
 * same map. Key equality covers all three fields, so keys built from the same width, height and
 * config compare equal. getKey and toString render the same "[WxH], config" text.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

public class AttributeStrategy implements BitmapStrategy {

    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<Key, Bitmap> groupedMap = new GroupedLinkedMap<>();

    /**
     * Example: 100, 50 and ARGB_8888 give "[100x50], ARGB_8888"; a null config prints as "null".
     */
    public static String formatKey(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    public static String toBitmapKey(Bitmap value) {
        return formatKey(value.getWidth(), value.getHeight(), value.getConfig());
    }

    @Override
    public String getKey(Bitmap value) {
        return toBitmapKey(value);
    }

    @Override
    public String getKey(int width, int height, Bitmap.Config config) {
        return formatKey(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // The key is filled from the bitmap's own attributes, so a later get with the same width,
        // height and config builds an equal key.
        Key                key          = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        GroupedLinkedMap<Key, Bitmap> groupedMap = this.groupedMap;
        groupedMap.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        Key                key          = keyPool.get(width, height, config);
        GroupedLinkedMap<Key, Bitmap> groupedMap = this.groupedMap;
        return groupedMap.get(key);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Logger2.getBitmapSize(bitmap);
    }

    @Override
    public Bitmap removeLast() {
        return groupedMap.removeLast();
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groupedMap;
    }

    @VisibleForTesting
    public static class Key implements Poolable {
        public final KeyPool pool;
        public int width , height;
        public Bitmap.Config config;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void release() {
            // Returns this key to the KeyPool that created it through offer.
            pool.offer(this);
        }

        public void init(int width, int height, Bitmap.Config config) {
            this.width  = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key) {
                Key other = (Key) o;
                // Reference comparison of config is enough because Bitmap.Config is an enum.
                return width == other.width && height == other.height && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash: width 100 and height 50 give 100*31+50 = 3150, then
            // 3150*31 plus the config hash, or plus 0 when config is null.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return formatKey(width, height, config);
        }
    }

    @VisibleForTesting
    public static class KeyPool extends ObjectPool<Key> {
        @Override
        public Key create() {
            return new Key(this);
        }

        /**
         * init overwrites all three fields, so no value from an earlier use of the instance
         * survives.
         */
        public Key get(int width, int height, Bitmap.Config config) {
            Key result = take();
            result.init(width, height, config);
            return result;
        }
    }
}
