package unnamed;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.MediaItem;

/**
 * This is a single-method interface, so it can be given as a lambda.
 */
public interface DrmSessionManagerProvider {

    /**
     * Given a media item, the function returns a {@link DrmSessionManager} instance.
     *
     * @param mediaItem The {@link MediaItem} to get the {@link DrmSessionManager}.
     * @return The {@link DrmSessionManager} according to the media item.
     */
    DrmSessionManager convert(MediaItem mediaItem);
}
