/*
 * A mutable rich-text node: a tag, a text value and a map of named attributes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A tagged rich-text node with attributes and a value.
 */
public class RichNode {
    public String tag;
    public String value;
    /**
     * Starts empty; putAttribute replaces any earlier value stored under the same name.
     */
    public Map<String, String> attributes = new HashMap<>();

    public void putAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setValue(String value) {
        this.value = value;
    }
}
