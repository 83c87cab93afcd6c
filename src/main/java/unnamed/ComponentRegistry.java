/*
 * Holds a page's components in a mutable map keyed by class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Components attached to a page, by type. */
public class ComponentRegistry {
    public final Map<Class<?>, Object> components = new HashMap<>();
}
