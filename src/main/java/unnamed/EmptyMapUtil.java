/*
 * Returns the immutable empty map from Collections whatever DataSource is passed; putting entries
 * into it throws UnsupportedOperationException.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapUtil {
    public static Map emptyMap(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
