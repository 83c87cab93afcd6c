/*
 * Turns a tag name into its integer type through ElementUtils.parseTagType; the result depends
 * only on name.
 */
package unnamed;

public final class KeyDelegate {
    public static int resolveKey(ElementUtils.Key key, String name) {
        return ElementUtils.parseTagType(name);
    }
}
