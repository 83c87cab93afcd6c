/*
 * Holds an immutable string value; the constructor does not keep its map argument.
 */
package unnamed;

import java.util.Map;

public class ValueWrapper {
    public final String value;

    public ValueWrapper(String value, Map<String, String> placePointMap) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
