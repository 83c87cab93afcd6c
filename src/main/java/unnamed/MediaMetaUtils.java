/*
 * Chooses the MediaMeta to play by a quality preference order, falling back to the first entry of
 * the list.
 */
package unnamed;

import com.vallenix.android.business.ke.data.MediaMeta;

import java.util.List;

/**
 * Picks the media file of an episode to play.
 */
public class MediaMetaUtils {

    /**
     * The first file whose format (quality) comes earliest in qualityOrder; a format not in the
     * order is taken only when nothing else is there. Null for no files.
     */
    public static MediaMeta selectMediaMeta(List<MediaMeta> mediaMetas, List<Integer> qualityOrder) {
        if (mediaMetas == null || mediaMetas.isEmpty()) {
            return null;
        }
        if (qualityOrder != null) {
            for (Integer quality : qualityOrder) {
                for (MediaMeta mediaMeta : mediaMetas) {
                    // Null metas and null qualities never match. With qualityOrder [2, 0] and
                    // metas of formats 0 and 2, the format-2 meta wins because qualities are tried
                    // before list positions. A null qualityOrder returns the first meta.
                    if (mediaMeta != null && quality != null && mediaMeta.getFormat() == quality) {
                        return mediaMeta;
                    }
                }
            }
        }
        return mediaMetas.get(0);
    }
}
