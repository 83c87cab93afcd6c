package unnamed;
import com.google.android.exoplayer2.Timeline;

/**
 * This exposes both a raw value and its Timeline.
 */
public interface ValueHolder {
    /**
     * The return type is Object, so the caller must cast it.
     */
    Object getValue();

    Timeline getPlaylistMetadata();
}
