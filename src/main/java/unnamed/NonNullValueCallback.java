/*
 * Callback base: subclasses must implement onValue and may override onStart. The annotation limits
 * its use to the library group.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class NonNullValueCallback<S> {

    /**
     * A no-op unless overridden. onValue is always given a non-null value.
     */
    public void onStart() {
    }

    public abstract void onValue(@NonNull S s);

}
