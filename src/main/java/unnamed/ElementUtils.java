/*
 * Maps markup tag names to integer type codes through a static table filled once when the class
 * loads. parseTagType and findTagType look a name up and return -1 when it is absent, while
 * tagResolver hands each lookup to TagTypeResolver.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ElementUtils {

    public interface Key {
        int getTagId(String key);
    }

    /**
     * This map is public and mutable, so any entry added or replaced here changes every later
     * lookup.
     */
    public static Map<String, Integer> tagTypes;

    static {
        tagTypes = new HashMap<>();
        tagTypes.put("p", 1);
        tagTypes.put("b", 11);
        tagTypes.put("i", 12);
        tagTypes.put("u", 13);
        tagTypes.put("ud", 14);
        tagTypes.put("em", 15);
        tagTypes.put("color", 16);
        tagTypes.put("img", 21);
        tagTypes.put("imgspan_", 22);
        tagTypes.put("float_", 23);
        tagTypes.put("tex", 31);
        tagTypes.put("num", 41);
        tagTypes.put("input", 42);
        tagTypes.put("audio", 43);
        tagTypes.put("br", 91);
        tagTypes.put("ann", 101);
        tagTypes.put("flatex", 201);
        tagTypes.put("foption", 211);
        tagTypes.put("fblank", 221);
    }

    public static int parseTagType(String key) {
        return findTagType(key);
    }

    public static Key tagResolver = new Key() {

        @Override
        public int getTagId(String key) {
            return TagTypeResolver.resolve(this, key);
        }
    };

    public static int findTagType(String key) {
        Integer tagType = tagTypes.get(key);
        // An unknown or null key gives -1 instead of failing while unboxing a null Integer.
        return tagType != null ? tagType : -1;
    }
}
