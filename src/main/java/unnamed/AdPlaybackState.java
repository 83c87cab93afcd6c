package unnamed;

import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Represents the ad playback state, consisting of ad groups and their states.
 *
 * <p>Instances are immutable.
 */
public final class AdPlaybackState {

    /**
     * One ad group: its position in the content and the per-ad states, URIs and durations.
     */
    public static final class AdGroup {

        public static final zf9<AdGroup> CREATOR = AdGroupBundler.INSTANCE;

        /** The number of ads in the ad group, or -1 if unknown. */
        public final int count;
        /** The position offset in the underlying content stream, in microseconds. */
        public final long timeUs;
        /** The duration of each ad in the ad group, in microseconds. */
        public final long[] durationsUs;
        /** The URI of each ad in the ad group. */
        public final Uri[] uris;
        /** The state of each ad in the ad group. */
        public final int[] states;
        public final long contentResumeOffsetUs;
        /** Whether this ad group is server-side inserted. */
        public final boolean isServerSideInserted;

        /**
         * Unknown count (-1) with no ads, so hasUnplayedAds and hasAdsLeftToPlay both return true.
         */
        public AdGroup(long timeUs) {
            this(
                    timeUs,
                    /* count= */ -1,
                    /* states= */ new int[0],
                    /* uris= */ new Uri[0],
                    /* durationsUs= */ new long[0],
                    /* contentResumeOffsetUs= */ 0,
                    /* isServerSideInserted= */ false);
        }

        public AdGroup(
                long timeUs,
                int count,
                int[] states,
                Uri[] uris,
                long[] durationsUs,
                long contentResumeOffsetUs,
                boolean isServerSideInserted) {
            // States and URIs must have the same length; durations are not checked here.
            k2a.a(states.length == uris.length);
            this.timeUs = timeUs;
            this.count = count;
            // Arrays are stored as given, so callers must not change them afterwards.
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }

        /** Returns the index of the first ad in the ad group that should be played. */
        public int getFirstAdIndexToPlay() {
            return getNextAdIndexToPlay(-1);
        }

        /**
         * Returns the index of the next ad in the ad group that should be played after playing {@code
         * lastPlayedAdIndex}.
         */
        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            // Pass -1 to start from the first ad. Only states 0 and 1 are playable, except that a
            // server-side inserted group stops at the very next index. With none left, this
            // returns states.length. Example: states [3, 2, 1] gives 2 and [3, 3] gives 2.
            int nextAdIndexToPlay = lastPlayedAdIndex + 1;
            while (nextAdIndexToPlay < states.length) {
                if (isServerSideInserted
                        || states[nextAdIndexToPlay] == 0
                        || states[nextAdIndexToPlay] == 1) {
                    break;
                }
                nextAdIndexToPlay++;
            }
            return nextAdIndexToPlay;
        }

        /** Returns whether the ad group has at least one ad still to play. */
        public boolean hasUnplayedAds() {
            // An unknown count always counts as unplayed. The loop reads states up to count, so
            // states must be at least count long.
            if (count == -1) {
                return true;
            }
            for (int i = 0; i < count; i++) {
                if (states[i] == 0 || states[i] == 1) {
                    return true;
                }
            }
            return false;
        }

        /** Returns whether the ad group has at least one ad still to play. */
        public boolean hasAdsLeftToPlay() {
            // Unlike hasUnplayedAds, this follows getNextAdIndexToPlay. A server-side group with
            // count 1 and states [3] returns true here but false there.
            return count == -1 || getFirstAdIndexToPlay() < count;
        }

        /** Returns a new instance with an ad count set to the given {@code count}. */
        @CheckResult
        public AdGroup withAdCount(int count) {
            // New slots start in state 0, with null URIs and the fill value for durations. Count
            // must not be below states.length: the URIs would be truncated while states kept their
            // length, and the constructor check would fail.
            int[] states = copyStatesWithSpaceFor(this.states, count);
            long[] durationsUs = copyDurationsUsWithSpaceFor(this.durationsUs, count);
            Uri[] uris = Arrays.copyOf(this.uris, count);
            return new AdGroup(
                    timeUs, count, states, uris, durationsUs, contentResumeOffsetUs, isServerSideInserted);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || AdGroup.class != obj.getClass()) {
                return false;
            }
            AdGroup other = (AdGroup) obj;
            return this.timeUs == other.timeUs
                    && this.count == other.count
                    && Arrays.equals(this.uris, other.uris)
                    && Arrays.equals(this.states, other.states)
                    && Arrays.equals(this.durationsUs, other.durationsUs)
                    && this.contentResumeOffsetUs == other.contentResumeOffsetUs
                    && this.isServerSideInserted == other.isServerSideInserted;
        }

        @Override
        public int hashCode() {
            int result = count;
            result = 31 * result + (int) (timeUs ^ (timeUs >>> 32));
            result = 31 * result + Arrays.hashCode(uris);
            result = 31 * result + Arrays.hashCode(states);
            result = 31 * result + Arrays.hashCode(durationsUs);
            result = 31 * result + (int) (contentResumeOffsetUs ^ (contentResumeOffsetUs >>> 32));
            result = 31 * result + (isServerSideInserted ? 1 : 0);
            return result;
        }

        @CheckResult
        public static int[] copyStatesWithSpaceFor(int[] states, int count) {
            int oldStateCount = states.length;
            int newStateCount = Math.max(count, oldStateCount);
            states = Arrays.copyOf(states, newStateCount);
            Arrays.fill(states, oldStateCount, newStateCount, 0);
            return states;
        }

        @CheckResult
        public static long[] copyDurationsUsWithSpaceFor(long[] durationsUs, int count) {
            int oldDurationsUsCount = durationsUs.length;
            int newDurationsUsCount = Math.max(count, oldDurationsUsCount);
            durationsUs = Arrays.copyOf(durationsUs, newDurationsUsCount);
            Arrays.fill(durationsUs, oldDurationsUsCount, newDurationsUsCount, -9223372036854775807L);
            return durationsUs;
        }
    }

    /** The empty ad playback state with no ad groups. */
    public static final AdPlaybackState NONE =
            new AdPlaybackState(
                    /* adsId= */ null,
                    /* adGroups= */ new AdGroup[0],
                    /* adResumePositionUs= */ 0,
                    /* contentDurationUs= */ -9223372036854775807L,
                    /* removedAdGroupCount= */ 0);

    /**
     * Count 0 and no ads, so neither hasUnplayedAds nor hasAdsLeftToPlay is true. It stands in for
     * every removed group.
     */
    public static final AdGroup EMPTY_AD_GROUP = new AdGroup(0).withAdCount(0);

    public static final zf9<AdPlaybackState> CREATOR = AdPlaybackStateBundler.INSTANCE;

    /** The identifier of the ads. */
    @Nullable
    public final Object adsId;

    /** The number of ad groups in the ad playback state, including any removed ad groups. */
    public final int adGroupCount;
    /** The ad resume position, in microseconds. */
    public final long adResumePositionUs;
    /** The duration of the content, in microseconds. */
    public final long contentDurationUs;

    // Array of ad groups.
    public final AdGroup[] adGroups;

    // Number of ad groups removed.
    public final int removedAdGroupCount;

    /**
     * Creates a new ad playback state with the given ad groups. Indices below {@code
     * removedAdGroupCount} refer to removed ad groups.
     */
    public AdPlaybackState(@Nullable Object adsId, AdGroup[] adGroups, long adResumePositionUs,
                           long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        // Removed groups still count. Example: 3 stored groups with 2 removed gives 5; indices 0–1
        // are removed and 2–4 map to adGroups[0..2].
        this.adGroupCount = adGroups.length + removedAdGroupCount;
        this.adGroups = adGroups;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public AdGroup getAdGroup(int adGroupIndex) {
        return adGroupIndex < removedAdGroupCount ? EMPTY_AD_GROUP : adGroups[adGroupIndex - removedAdGroupCount];
    }

    /** Returns the index of the first ad group after {@code positionUs} that still has ads left to
     * play, or -1 if there is none. */
    public int getAdGroupIndexAfterPositionUs(long positionUs, long durationUs) {
        // A position of Long.MIN_VALUE, or one at or past a given duration, has no group after it.
        if (positionUs == Long.MIN_VALUE || (durationUs != -9223372036854775807L && positionUs >= durationUs)) {
            // The position is at or after the end of the content.
            return -1;
        }
        int index;
        // Starts after the removed groups and skips groups at or before the position and groups
        // with nothing left. A group timed at Long.MIN_VALUE is skipped only when it has nothing
        // left. The first group kept is the next one only if groups are in ascending time order.
        for (index = removedAdGroupCount;
             index < adGroupCount &&
                     ((getAdGroup(index).timeUs != Long.MIN_VALUE && getAdGroup(index).timeUs <= positionUs) || !getAdGroup(index).hasAdsLeftToPlay());
             index++) {
            // Do nothing.
        }
        return index < adGroupCount ? index : -1;
    }

    /**
     * Returns the index of the latest ad group at or before {@code periodPositionUs} if it has unplayed
     * ads, or -1 otherwise.
     */
    public int getAdGroupIndexForPositionUs(long periodPositionUs, long periodDurationUs) {
        // Walks back from the last group and stops at the first one not after the position. If
        // that group has nothing unplayed, the result is -1 and earlier groups are not checked.
        for (int index = adGroupCount - 1; index >= 0; index--) {
            if (isPositionBeforeAdGroup(periodPositionUs, periodDurationUs, index)) {
                // The position is before the group at index.
                continue;
            }
            // If this group has unplayed ads then it should be returned.
            return !getAdGroup(index).hasUnplayedAds() ? -1 : index;
        }
        return -1;
    }

    public final boolean isPositionBeforeAdGroup(long positionUs, long periodDurationUs, int adGroupIndex) {
        if (positionUs == Long.MIN_VALUE) {
            // The end of the content is not before any ad group.
            return false;
        }
        long adGroupPositionUs = getAdGroup(adGroupIndex).timeUs;
        // A group timed at Long.MIN_VALUE counts as ahead of any position unless a duration is
        // given and the position has reached it.
        if (adGroupPositionUs == Long.MIN_VALUE) {
            // The group is at the end of the content.
            return periodDurationUs == -9223372036854775807L || positionUs < periodDurationUs;
        }
        return positionUs < adGroupPositionUs;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdPlaybackState other = (AdPlaybackState) obj;
        return t3a.b(adsId, other.adsId) &&
                adGroupCount == other.adGroupCount &&
                adResumePositionUs == other.adResumePositionUs &&
                contentDurationUs == other.contentDurationUs &&
                removedAdGroupCount == other.removedAdGroupCount &&
                Arrays.equals(adGroups, other.adGroups);
    }

    @Override
    public int hashCode() {
        int result = adGroupCount;
        result = 31 * result + (adsId == null ? 0 : adsId.hashCode());
        // Long fields are truncated to int here; equal objects still get equal hashes.
        result = 31 * result + (int) adResumePositionUs;
        result = 31 * result + (int) contentDurationUs;
        result = 31 * result + removedAdGroupCount;
        result = 31 * result + Arrays.hashCode(adGroups);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the stored groups, not removed ones. Each group's durations must be at least
        // as long as its states.
        StringBuilder result = new StringBuilder();
        result.append("AdPlaybackState(");
        result.append("adsId=").append(adsId);
        result.append(", adResumePositionUs=").append(adResumePositionUs);
        result.append(", adGroups=[");
        for (int i = 0; i < adGroups.length; i++) {
            result.append("adGroup(");
            result.append("timeUs=").append(adGroups[i].timeUs);
            result.append(", ");
            result.append("ads=[");
            for (int j = 0; j < adGroups[i].states.length; j++) {
                result.append("ad(");
                result.append("state=");
                switch (adGroups[i].states[j]) {
                    case 0: result.append('_'); break;
                    case 1: result.append('R'); break;
                    case 2: result.append('S'); break;
                    case 3: result.append('P'); break;
                    case 4: result.append('!'); break;
                    default: result.append('?'); break;
                }
                result.append(", durationUs=").append(adGroups[i].durationsUs[j]);
                result.append(')');
                if (j < adGroups[i].states.length - 1) {
                    result.append(", ");
                }
            }
            result.append("])");
            if (i < adGroups.length - 1) {
                result.append(", ");
            }
        }
        result.append("])");
        return result.toString();
    }
}
