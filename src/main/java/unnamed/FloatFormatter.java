/*
 * Contract for turning a float into non-null display text.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface FloatFormatter {
    /*
     * Format this float.
     */
    @NonNull String format(float v);
}
