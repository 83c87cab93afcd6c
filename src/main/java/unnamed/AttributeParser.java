/*
 * Stores a tag's attributes by name in a HashMap. A repeated name keeps only the last value, and
 * an absent name reads as null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a Ubb tag's parsed attributes: every attribute is kept by name, and subclasses pick out
 * the ones they understand.
 */
public class AttributeParser {
    public final Map<String, String> attributes = new HashMap<>();

    public void parseAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }
}
