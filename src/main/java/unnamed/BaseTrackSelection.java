/*
 * Holds a fixed, non-empty set of tracks from one TrackGroup, reordered so formats run from
 * highest to lowest bitrate, and answers index and format lookups over that order. The constructor
 * fills formats first and then rebuilds tracks from them, so tracks[i] is the group index found
 * for formats[i]. Subclasses supply getSelectedIndex. Equality and hashing depend on the group's
 * identity and the sorted track indices, and several lifecycle calls are forwarded to
 * PlayerCallbacks.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;

public abstract class BaseTrackSelection implements TrackSelection {
    public final TrackGroup trackGroup;
    public final int[] tracks;
    public final int length;
    public final Format[] formats;
    public int cachedHashCode;

    public BaseTrackSelection(TrackGroup group, int[] tracks, int playerSelectionMetadata) {
        int trackIndex = 0;
        boolean hasTracks;
        if (tracks.length > 0) {
            hasTracks = true;
        } else {
            hasTracks = false;
        }
        // hasTracks is true only for a non-empty tracks array, and it goes to
        // Assertions.checkState before any field is set.
        Assertions.checkState(hasTracks);
        this.trackGroup = (TrackGroup) Assertions.checkNotNull(group);
        this.length = tracks.length;

        this.formats = new Format[this.length];
        for (int i = 0; i < tracks.length; i++) {
            this.formats[i] = group.getFormat(tracks[i]);
        }
        // Highest bitrate first
        Arrays.sort(this.formats, (first, second) -> second.bitrate - first.bitrate);

        // Rebuilt from the sorted formats rather than copied from the argument: with input tracks
        // {0, 1} at bitrates 500 and 2000, formats becomes {2000, 500} and tracks becomes {1, 0}.
        this.tracks = new int[this.length];
        while (trackIndex < this.length) {
            this.tracks[trackIndex] = group.indexOf(this.formats[trackIndex]);
            trackIndex++;
        }

        long[] values = new long[this.length];
    }

    @Override
    public final int length() {
        return this.tracks.length;
    }

    @Override
    public final Format getFormat(int index) {
        return this.formats[index];
    }

    @Override
    public final int getTrackIndex(int index) {
        return this.tracks[index];
    }

    @Override
    public final int indexOfFormat(Format format) {
        // Compares by reference, not equals, so only the exact Format instances taken from the
        // group match; anything else yields -1.
        int i = 0;
        int result = -1;
        while (true) {
            if (i >= this.length) {
                break;
            } else if (this.formats[i] == format) {
                result = i;
                break;
            } else {
                i++;
            }
        }
        return result;
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final Format getSelectedFormat() {
        return this.formats[getSelectedIndex()];
    }

    @Override
    public int hashCode() {
        // Zero marks a hash that has not been computed yet, so a hash that happens to be zero is
        // recomputed on every call. The group contributes its identity hash, which matches the
        // reference comparison in equals.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = (System.identityHashCode(this.trackGroup) * 31) + Arrays.hashCode(this.tracks);
        }
        return this.cachedHashCode;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
        // Track order matters here. The constructor's sort makes the order follow bitrate, and
        // ties keep their input order because the object sort is stable.
        if (this.trackGroup != baseTrackSelection.trackGroup || !Arrays.equals(this.tracks, baseTrackSelection.tracks)) {
            return false;
        }
        return true;
    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }

    @Override
    public void onTrackSelectionCompleted() {
        PlayerCallbacks.onPlayerReleased(this);
    }

    @Override
    public void updateSelection() {
        PlayerCallbacks.onPlayerCreated(this);
    }

    @Override
    public void setPlaybackSpeed(float playbackSpeed) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        PlayerCallbacks.onPlayerStateChanged(this, playWhenReady);
    }
}
