/*
 * Creates ExoPlayer track selections and precomputes a list of Segment checkpoints for each
 * adaptive definition. Factory.createTrackSelections calls getAdaptationTracks once for the whole
 * definition array. It then gives each multi-track definition a BitrateAdaptiveSelection with its
 * own checkpoint list, and each single-track definition a FixedTrackSelection.
 * createAdaptationSegments builds the checkpoints: it sorts the bitrates of each definition, and
 * computeSwitchOrder decides which definition steps up next. After every step, appendTotalDuration
 * records the summed current bitrates of all definitions, paired with each definition's own
 * current bitrate.
 */
package unnamed;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.MultimapBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BitrateAdaptiveSelection extends BaseTrackSelection {
    public int selectedIndex;

    /**
     * One checkpoint. As appendTotalDuration builds it, startTimeUs receives the sum of the
     * current bitrates of all definitions, and bitrate receives the owning definition's own
     * current bitrate.
     */
    public static final class Segment {

        public final long bitrate;

        public final long startTimeUs;

        public Segment(long startTimeUs, long bitrate) {
            this.startTimeUs = startTimeUs;
            this.bitrate = bitrate;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Segment)) {
                return false;
            }
            Segment segment = (Segment) other;
            return startTimeUs == segment.startTimeUs && bitrate == segment.bitrate;
        }

        @Override
        public int hashCode() {
            // Both longs are cut to int before mixing, so values that differ only above the low 32
            // bits share a hash. Equal segments still hash equally.
            return (int) startTimeUs * 31 + (int) bitrate;
        }

    }

    /**
     * Keeps no per-call state: every createTrackSelections call derives fresh checkpoints from the
     * definitions passed in.
     */
    public static class Factory implements TrackSelection.Factory {
        public final DefaultSignalState clock;
        public final int minDurationForQualityIncreaseMs;
        public final int maxDurationForQualityDecreaseMs;
        public final int minDurationToRetainAfterDiscardMs;
        public final float bandwidthFraction;
        public final float bufferedFractionToSelect;

        /**
         * Defaults are 10000 ms for quality increase, 25000 ms for both the decrease and retain
         * durations, bandwidth fraction 0.7, buffered fraction 0.75 and
         * DefaultSignalState.DEFAULT.
         */
        public Factory() {
            this (
                    10000,
                    25000,
                    25000,
                    0.7f,
                    0.75f,
                    DefaultSignalState.DEFAULT
            );
        }

        public Factory(
                int minDurationForQualityIncreaseMs,
                int maxDurationForQualityDecreaseMs,
                int minDurationToRetainAfterDiscardMs,
                float bandwidthFraction,
                float bufferedFractionToSelect,
                DefaultSignalState clock) {
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            this.bandwidthFraction = bandwidthFraction;
            this.bufferedFractionToSelect = bufferedFractionToSelect;
            this.clock = clock;
        }

        @Override
        public final TrackSelection[] createTrackSelections(
                TrackSelection.Definition[] definitions,
                BandwidthMeter bandwidthMeter,
                MediaSource.MediaPeriodId mediaPeriodId,
                PlaylistMetadata playlistMetadata) {
            // Computed once for all definitions because each checkpoint sums bitrates across every
            // definition. The result has one entry per definition, so get(i) below lines up with
            // definitions[i].
            ImmutableList<ImmutableList<Segment>> adaptationCheckpoints = getAdaptationTracks(definitions);
            TrackSelection[] selections = new TrackSelection[definitions.length];
            for (int i = 0; i < definitions.length; i++) {
                TrackSelection.Definition definition = definitions[i];
                // A null or empty definition leaves a null slot in the returned array.
                if (definition == null || definition.tracks.length == 0) {
                    continue;
                } else if (definition.tracks.length == 1) {
                    selections[i] =
                            new FixedTrackSelection(definition.group, definition.tracks[0], definition.reason);
                } else {
                    selections[i] =
                            createAdaptiveTrackSelection(
                                    definition.group,
                                    definition.tracks,
                                    definition.reason,
                                    bandwidthMeter,
                                    adaptationCheckpoints.get(i));
                }
            }
            return selections;
        }

        public BitrateAdaptiveSelection createAdaptiveTrackSelection(
                TrackGroup group,
                int[] tracks,
                int type,
                BandwidthMeter bandwidthMeter,
                ImmutableList<Segment> adaptationCheckpoints) {
            return new BitrateAdaptiveSelection(
                    group,
                    tracks,
                    type,
                    bandwidthMeter,
                    minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs,
                    bandwidthFraction,
                    bufferedFractionToSelect,
                    adaptationCheckpoints,
                    clock);
        }
    }

    public BitrateAdaptiveSelection(
            TrackGroup group,
            int[] tracks,
            int type,
            BandwidthMeter bandwidthMeter,
            long minDurationForQualityIncreaseMs,
            long maxDurationForQualityDecreaseMs,
            long minDurationToRetainAfterDiscardMs,
            float bandwidthFraction,
            float bufferedFractionToSelect,
            List<Segment> adaptationCheckpoints,
            DefaultSignalState clock) {
        super(group, tracks, type);
        // Logs a warning when the retain duration is below the increase threshold, for example
        // 5000 against 10000. Construction goes on either way.
        if (minDurationToRetainAfterDiscardMs < minDurationForQualityIncreaseMs) {
            CacheLog.warn(
                    "AdaptiveTrackSelection",
                    "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
        }
        ImmutableList.copyOf(adaptationCheckpoints);
    }

    @CallSuper
    @Override
    public void enable() {
    }

    @CallSuper
    @Override
    public void disable() {
    }

    @Override
    public void setPlaybackSpeed(float playbackSpeed) {
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns one ascending array per definition holding the bitrates of its selected tracks. A
     * null definition gets an empty array so the indexes stay aligned with the input.
     */
    public static long[][] getSortedBitrates(TrackSelection.Definition[] trackSelectionDefinitions) {
        long[][] sortedBitrates = new long[trackSelectionDefinitions.length][];
        for (int i = 0; i < trackSelectionDefinitions.length; i++) {
            TrackSelection.Definition definition = trackSelectionDefinitions[i];
            if (definition != null) {
                sortedBitrates[i] = new long[definition.tracks.length];
                for (int j = 0; j < definition.tracks.length; j++) {
                    sortedBitrates[i][j] = definition.group.getFormat(definition.tracks[j]).bitrate;
                }
                // A bitrate of -1 sorts before every real value, so it stays at index 0.
                Arrays.sort(sortedBitrates[i]);
            } else {
                sortedBitrates[i] = new long[0];
            }
        }
        return sortedBitrates;
    }

    /**
     * For each definition with at least two bitrates, keys every gap between neighbouring bitrates
     * by its log-scale midpoint, scaled to 0..1 of that definition's span. Returns the definition
     * indexes in the multimap's value order. Example: bitrates 100, 400 and 1600 give logs 4.61,
     * 5.99 and 7.38, and the keys 0.25 and 0.75.
     */
    public static ImmutableList<Integer> computeSwitchOrder(long[][] sortedBitrates) {
        final OrderedMultimap switchPoints = MultimapBuilder.a().a().c();
        for (int i = 0; i < sortedBitrates.length; i++) {
            if (sortedBitrates[i].length > 1) {
                double[] logBitrates = new double[sortedBitrates[i].length];
                for (int j = 0; j < sortedBitrates[i].length; j++) {
                    // -1 is mapped to log value 0, because Math.log(-1) would give NaN.
                    logBitrates[j] = sortedBitrates[i][j] == -1 ? 0 : Math.log(sortedBitrates[i][j]);
                }
                double totalBitrateDiff = logBitrates[logBitrates.length - 1] - logBitrates[0];
                for (int j = 0; j < logBitrates.length - 1; j++) {
                    double switchPoint = (logBitrates[j] + logBitrates[j + 1]) * 0.5;
                    // When all bitrates of a definition are equal, the span is 0 and every gap
                    // gets key 1.0 instead of 0/0, which is NaN.
                    switchPoints.put(
                            totalBitrateDiff == 0 ? 1.0 : (switchPoint - logBitrates[0]) / totalBitrateDiff, i);
                }
            }
        }
        return ImmutableList.copyOf(switchPoints.values());
    }

    /**
     * Sums the values in switchOrderPointer and adds one Segment(sum, own value) to each non-null
     * builder, so all adaptive definitions gain a checkpoint at the same step. Example: values
     * [100, 50] with builders [b, null] add Segment(150, 100) to b only.
     */
    public static void appendTotalDuration(
            List<ImmutableList.Builder<Segment>> adaptationCheckpointBuilders,
            long[] switchOrderPointer) {
        long totalDuration = 0;
        for (int j = 0; j < switchOrderPointer.length; j++) {
            totalDuration += switchOrderPointer[j];
        }
        for (int i = 0; i < adaptationCheckpointBuilders.size(); i++) {
            ImmutableList.Builder<Segment> adaptationCheckpointBuilder = adaptationCheckpointBuilders.get(i);
            if (adaptationCheckpointBuilder != null) {
                adaptationCheckpointBuilder.add(
                        new Segment(
                                totalDuration,
                                switchOrderPointer[i]));
            }
        }
    }

    /**
     * Builds one checkpoint list per definition. Each list starts with Segment(0, 0) and gets an
     * entry at the lowest bitrates. It gets one more entry per step-up in switch order, and a
     * final one with the adaptive bitrates doubled. Example for a lone definition with 100, 400
     * and 1600: (0,0), (100,100), (400,400), (1600,1600), (3200,3200).
     */
    public static ImmutableList<ImmutableList<Segment>> createAdaptationSegments(
            TrackSelection.Definition[] definitions) {
        List<ImmutableList.Builder<Segment>> adaptationCheckpointBuilders = new ArrayList<>();
        for (int i = 0; i < definitions.length; i++) {
            // Only definitions with more than one track get a builder. A single-track definition
            // still adds its bitrate to every sum; with an extra 50, the checkpoints above become
            // (150,100), (450,400) and so on.
            if (definitions[i] != null && definitions[i].tracks.length > 1) {
                ImmutableList.Builder<Segment> builder = ImmutableList.builder();
                builder.add(new Segment(0, 0));
                adaptationCheckpointBuilders.add(builder);
            } else {
                adaptationCheckpointBuilders.add(null);
            }
        }
        long[][] sortedBitrates = getSortedBitrates(definitions);
        // switchOrderPointer holds each definition's index into its sorted bitrates, and
        // totalDuration holds its current bitrate. Both start at the lowest bitrate.
        int[] switchOrderPointer = new int[sortedBitrates.length];
        long[] totalDuration = new long[sortedBitrates.length];
        for (int i = 0; i < sortedBitrates.length; i++) {
            // A null definition has no bitrates and contributes 0 to every sum.
            if (sortedBitrates[i].length == 0) {
                totalDuration[i] = 0;
                continue;
            }
            totalDuration[i] = sortedBitrates[i][0];
        }
        appendTotalDuration(adaptationCheckpointBuilders, totalDuration);
        ImmutableList<Integer> switchOrder = computeSwitchOrder(sortedBitrates);
        // Each entry moves that definition one step up its sorted bitrates, then records a
        // checkpoint for all adaptive definitions.
        for (int i = 0; i < switchOrder.size(); i++) {
            int trackIndex = switchOrder.get(i);
            int bitrateIndex = ++switchOrderPointer[trackIndex];
            totalDuration[trackIndex] = sortedBitrates[trackIndex][bitrateIndex];
            appendTotalDuration(adaptationCheckpointBuilders, totalDuration);
        }
        // the max as checkpoint
        for (int i = 0; i < definitions.length; i++) {
            // Only adaptive definitions are doubled, so single-track bitrates enter the last sum
            // unchanged.
            if (adaptationCheckpointBuilders.get(i) != null) {
                // 最高为2倍
                totalDuration[i] = 2 * totalDuration[i];
            }
        }
        appendTotalDuration(adaptationCheckpointBuilders,totalDuration );
        ImmutableList.Builder<ImmutableList<Segment>> adaptationCheckpoints = ImmutableList.builder();
        for (int i = 0; i < adaptationCheckpointBuilders.size(); i++) {
            ImmutableList.Builder<Segment> adaptationCheckpointBuilder = adaptationCheckpointBuilders.get(i);
            // A null builder becomes an empty list, which keeps one slot per definition in the
            // outer list.
            adaptationCheckpoints.add(
                    adaptationCheckpointBuilder == null ? ImmutableList.of() : adaptationCheckpointBuilder.build());
        }
        return adaptationCheckpoints.build();
    }
    public static ImmutableList<ImmutableList<Segment>> getAdaptationTracks(
            TrackSelection.Definition[] definitions) {
        return createAdaptationSegments(definitions);
    }

}
