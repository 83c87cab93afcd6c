/*
 * Turns an ExoPlayer DataSpec into a string key; FORMATTER is the default mapping, given as a
 * method reference.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DataSpec;

public interface CacheKeyFactory {
    /**
     * Default formatter that delegates to TextHelper.toText for the given node.
     */
    public static final CacheKeyFactory FORMATTER = TextHelper::toText;

    String format(DataSpec ubbNode);
}
