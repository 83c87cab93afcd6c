/*
 * Returns its argument unchanged when it is not null and otherwise throws a NullPointerException,
 * so it can be used inline in expressions.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class NonNullPreconditions {

    @NonNull
    public static <T> T requireNonNull(@NonNull T obj) {
        if (obj == null) {
            // throw null raises a NullPointerException, so null is never returned.
            throw null;
        }
        return obj;
    }
}
