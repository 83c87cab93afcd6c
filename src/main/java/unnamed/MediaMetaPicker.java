/*
 * Chooses one MediaMeta by walking a preference list of formats, falling back to the list's first
 * entry.
 */
package unnamed;

import com.vallenix.android.business.ke.data.MediaMeta;

import java.util.List;

/** Picks the stream to play from an episode's media metas, by a preference list of formats. */
public class MediaMetaPicker {

    /** The first meta whose format comes earliest in formats; the first meta when none matches; null for none. */
    public static MediaMeta pick(List<MediaMeta> mediaMetas, List<Integer> formats) {
        if (CollectionUtils2.isEmpty(mediaMetas)) {
            return null;
        }
        if (formats != null) {
            // formats is the outer loop, so preference beats list order. With formats [3, 1] and
            // metas of formats 1 then 3, the format-3 meta is returned. Null entries in formats
            // are skipped.
            for (Integer format : formats) {
                for (MediaMeta mediaMeta : mediaMetas) {
                    if (format != null && mediaMeta.getFormat() == format) {
                        return mediaMeta;
                    }
                }
            }
        }
        return mediaMetas.get(0);
    }
}
