/*
 * Parses a comma separated string into Long ids, keeping their original order and any duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Question ids passed in a route as one comma separated string ("12,34,56").
 */
public class IdListParser {

    /** Blank parts and parts that are not numbers are skipped; null gives an empty list. */
    public static List<Long> parseIds(String ids) {
        List<Long> list = new ArrayList<>();
        if (ids == null) {
            return list;
        }
        // For example, " 12, ,x,34" gives [12, 34]: each part is trimmed, and the blank part and
        // "x" are skipped.
        for (String part : ids.split(",")) {
            String id = part.trim();
            if (id.isEmpty()) {
                continue;
            }
            try {
                // Values outside the long range also throw NumberFormatException and are skipped
                // the same way.
                list.add(Long.parseLong(id));
            } catch (NumberFormatException e) {
                // not an id
            }
        }
        return list;
    }
}
