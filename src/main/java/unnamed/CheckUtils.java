/*
 * Null-tolerant checks: a null collection counts as empty, and text counts only when StringUtils2
 * does not find it blank.
 */
package unnamed;

import java.util.Collection;

/**
 * Checks used by data classes to tell whether they hold anything to show.
 */
public final class CheckUtils {

    private CheckUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean hasText(CharSequence text) {
        return !StringUtils2.isBlank(text);
    }

    /**
     * Returns its argument unchanged.
     */
    public static boolean isTrue(boolean condition) {
        return condition;
    }
}
