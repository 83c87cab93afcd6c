/*
 * Null-safe equals, hash and toString helpers that delegate to java.util.Objects from API 19 and
 * compute the same results by hand below it.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Objects;

public class ObjectsCompat {
    public static boolean objectsEquals(@Nullable Object a, @Nullable Object b) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.equals(a, b);
        }
        // Two nulls are equal; equals runs only on a non-null a.
        return a == b || (a != null && a.equals(b));
    }

    public static int hashObjects(@Nullable Object... values) {
        if(Build.VERSION.SDK_INT >= 19) {
            return Objects.hash(values);
        }
        return Arrays.hashCode(values);
    }

    @Nullable
    public static String toStringOrDefault(@Nullable Object o, @Nullable String valueIfNull) {
        return o != null ? o.toString() : valueIfNull;
    }
}
