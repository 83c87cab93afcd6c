/*
 * Wraps Collections.singleton and returns an immutable one-element set; a null element is allowed
 * and stored as it is.
 */
package unnamed;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.Set;

public class SetUtils {

    public static final <T> Set<T> singleton(T t) {
        Set<T> ts = Collections.singleton(t);
        Preconditions.checkNotNull(ts, "java.util.Collections.singleton(element)");
        return ts;
    }
}
