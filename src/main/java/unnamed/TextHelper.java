/*
 * Returns the data spec's key, or its URI as text when the key is null.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class TextHelper {
    public static String toText(DataSpec ubbNode) {
        return ubbNode.key == null ? ubbNode.uri.toString() : ubbNode.key;
    }
}
