package unnamed;
import com.google.android.exoplayer2.upstream.DataSpec;

public interface TextFormatter2 {
    /**
     * Default formatter that delegates to TextHelper.toText for the given node.
     */
    public static final TextFormatter2 FORMATTER = TextHelper::toText;

    String format(DataSpec ubbNode);
}
