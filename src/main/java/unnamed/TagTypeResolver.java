/*
 * Looks the tag up with ElementUtils.findTagType; the key does not change the result.
 */
package unnamed;

/**
 * Default tag-id mapping of an ElementUtils.Key: the built-in tag table.
 */
public final class TagTypeResolver {
    public static int resolve(ElementUtils.Key key, String tag) {
        return ElementUtils.findTagType(tag);
    }
}
