/*
 * A null collection gives an empty string; otherwise StringUtils2.join with "," builds the value.
 */
package unnamed;

import java.util.Collection;

/**
 * Question ids as the comma separated query value the question APIs take.
 */
public class IdListFormatter {

    public static String format(Collection<?> ids) {
        return ids == null ? "" : StringUtils2.join(ids, ",");
    }
}
