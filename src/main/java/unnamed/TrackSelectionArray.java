/*
 * Holds a fixed array of SelectedTracks and compares by contents: two arrays are equal when their
 * elements are equal in order. The hash is computed from the elements once and then cached.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class TrackSelectionArray {
    public final int length;
    public final SelectedTracks[] trackGroups;

    /**
     * Holds the cached hash, with 0 marking it unset.
     */
    public int hashCache;

    /**
     * The array is stored as given, so changing it later changes equality and can make the cached
     * hash stale.
     */
    public TrackSelectionArray(SelectedTracks... trackGroups) {
        this.trackGroups = trackGroups;
        length = trackGroups.length;
    }

    @Nullable
    public SelectedTracks getTrackGroup(int group) {
        // Indexes straight into the array, so group must be from 0 to length - 1, and the element
        // returned may be null.
        return trackGroups[group];
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelectionArray other = (TrackSelectionArray) obj;
        return Arrays.equals(trackGroups, other.trackGroups);
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed"; a sum that is itself 0 is recomputed on every call.
        if (hashCache == 0) {
            // Seeding with 527 gives an empty array the hash 528, since Arrays.hashCode of an
            // empty array is 1.
            hashCache = 527 + Arrays.hashCode(trackGroups);
        }
        return hashCache;
    }
}
