/*
 * Describes tracks picked from one TrackGroup, addressed by selection-local index with mapping
 * back to group indices.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface SelectedTracks {
    TrackGroup getTrackGroup();

    int length();

    Format getFormat(int index);

    int getIndexInTrackGroup(int index);

    int indexOf(Format outputFormat);
}
