/*
 * Record of what the player reports about current playback: timeline, the current and loading
 * period ids, positions, state, error, tracks, metadata and flags. createIdle builds the starting
 * value. Each with* method makes a new instance through the one 19-argument constructor, copying
 * every field and replacing only the ones its parameters supply. Callers must keep the returned
 * instance, as @CheckResult signals. The receiver stays as it was, except for the three volatile
 * position fields; those can be written in place, and a copy takes whatever values they hold when
 * it is made.
 */
package unnamed;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Snapshot of player state. Apart from the three volatile position fields, it never changes after
 * construction; each with* method returns a new instance that differs in the named fields.
 */
public final class PlaybackInfo
{
	/**
	 * One shared instance, used by createIdle as both periodId and loadingMediaPeriodId.
	 */
	public static final MediaSource.MediaPeriodId DUMMY_MEDIA_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());
	/**
	 * Returns the same shared instance on every call, so it can be compared by identity with
	 * periodId or loadingMediaPeriodId.
	 */
	public static MediaSource.MediaPeriodId getDummyPeriodId()
	{
		return DUMMY_MEDIA_PERIOD_ID;
	}
	
	public final Timeline timeline;
	/**
	 * Kept apart from loadingMediaPeriodId: createIdle sets both to DUMMY_MEDIA_PERIOD_ID, and
	 * withPeriodId changes only the latter.
	 */
	public final MediaSource.MediaPeriodId periodId;
	public final long startPositionUs;
	public final long contentPositionUs;
	public final int playbackState;
	@Nullable public final ExoPlaybackException playbackError;
	public final boolean isLoading;
	public final TrackGroupArray trackGroups;
	public final TrackSelectorResult trackSelectorResult;
	/**
	 * The with* methods share this list with the instances they create rather than copying it;
	 * createIdle starts with an ImmutableList.
	 */
	public final List<Metadata> staticMetadata;
	public final MediaSource.MediaPeriodId loadingMediaPeriodId;
	public final boolean playWhenReady;
	public final int repeatMode;
	public final AudioAttributes2 playbackParameters;
	public final boolean sleepingForOffload;
	/**
	 * These are the only non-final fields, so positions can be updated without building a new
	 * state. Volatile makes those writes visible to other threads.
	 */
	public volatile long positionUs;
	public volatile long bufferedPositionUs;
	public volatile long totalBufferedDurationUs;
	/**
	 * Final, unlike the three positions above it, so it changes only by way of
	 * withOffloadSchedulingEnabled.
	 */
	public final boolean offloadSchedulingEnabled;
	
	/**
	 * Argument order differs from field order: bufferedPositionUs and totalBufferedDurationUs come
	 * before positionUs. Swapping them compiles silently because all three are long. The
	 * staticMetadata list is stored as given, not copied.
	 */
	public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long startPositionUs, long contentPositionUs,
			int playbackState, @Nullable ExoPlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata,
			MediaSource.MediaPeriodId loadingMediaPeriodId, boolean playWhenReady, int repeatMode, AudioAttributes2 playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs,
			long positionUs, boolean sleepingForOffload, boolean offloadSchedulingEnabled)
	{
		// No argument is checked or copied here.
		this.timeline = timeline;
		this.periodId = periodId;
		this.startPositionUs = startPositionUs;
		this.contentPositionUs = contentPositionUs;
		this.playbackState = playbackState;
		this.playbackError = playbackError;
		this.isLoading = isLoading;
		this.trackGroups = trackGroups;
		this.trackSelectorResult = trackSelectorResult;
		this.staticMetadata = staticMetadata;
		this.loadingMediaPeriodId = loadingMediaPeriodId;
		this.playWhenReady = playWhenReady;
		this.repeatMode = repeatMode;
		this.playbackParameters = playbackParameters;
		this.bufferedPositionUs = bufferedPositionUs;
		this.totalBufferedDurationUs = totalBufferedDurationUs;
		this.positionUs = positionUs;
		this.sleepingForOffload = sleepingForOffload;
		this.offloadSchedulingEnabled = offloadSchedulingEnabled;
	}
	
	/**
	 * Idle state: empty timeline and track groups, zero positions, not loading, no error, no
	 * static metadata.
	 */
	public static PlaybackInfo createIdle(TrackSelectorResult emptyTrackSelectorResult)
	{
		// The caller supplies only the track selector result; every other field is fixed, and both
		// period ids are the shared dummy.
		return new PlaybackInfo(Timeline.EMPTY, DUMMY_MEDIA_PERIOD_ID, /* startPositionUs= */ -9223372036854775807L, /* contentPositionUs= */ 0L, /* playbackState= */ 1, /* playbackError= */ null,
			/* isLoading= */ false, TrackGroupArray.EMPTY, emptyTrackSelectorResult, /* staticMetadata= */ ImmutableList.of(), DUMMY_MEDIA_PERIOD_ID, /* playWhenReady= */ false,
			/* repeatMode= */ 0, AudioAttributes2.DEFAULT, /* bufferedPositionUs= */ 0L, /* totalBufferedDurationUs= */ 0L, /* positionUs= */ 0L, /* sleepingForOffload= */ false,
			/* offloadSchedulingEnabled= */ false);
	}
	
	/**
	 * Like the other single-field with* methods, it passes every field through in constructor
	 * order. Adding a field means editing all of these calls, and a misplaced long still compiles.
	 */
	@CheckResult
	public PlaybackInfo withIsLoading(boolean isLoading)
	{
		return new PlaybackInfo(timeline, periodId, startPositionUs, contentPositionUs, playbackState, playbackError, isLoading, trackGroups,
			trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, repeatMode, playbackParameters, bufferedPositionUs, totalBufferedDurationUs,
			positionUs, sleepingForOffload, offloadSchedulingEnabled);
	}
	
	/**
	 * The given id becomes loadingMediaPeriodId. The current periodId goes through unchanged as
	 * this.periodId, because the parameter shadows the field.
	 */
	@CheckResult
	public PlaybackInfo withPeriodId(MediaSource.MediaPeriodId periodId)
	{
		return new PlaybackInfo(timeline, this.periodId, startPositionUs, contentPositionUs, playbackState, playbackError, isLoading, trackGroups,
			trackSelectorResult, staticMetadata, periodId, playWhenReady, repeatMode, playbackParameters, bufferedPositionUs, totalBufferedDurationUs,
			positionUs, sleepingForOffload, offloadSchedulingEnabled);
	}
	
	/**
	 * Replaces the playing period along with positionUs, startPositionUs, contentPositionUs,
	 * totalBufferedDurationUs, tracks and metadata; bufferedPositionUs and loadingMediaPeriodId
	 * stay as they were. Parameters shadow the fields, so each bare name here is the argument
	 * wherever one exists. The method's own parameter order, with positionUs before
	 * startPositionUs, differs from the constructor's.
	 */
	@CheckResult
	public PlaybackInfo withPeriodUpdate(MediaSource.MediaPeriodId periodId, long positionUs, long startPositionUs, long contentPositionUs, long totalBufferedDurationUs,
			TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata)
	{
		return new PlaybackInfo(timeline, periodId, startPositionUs, contentPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata,
			loadingMediaPeriodId, playWhenReady, repeatMode, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, sleepingForOffload,
			offloadSchedulingEnabled);
	}
	
	/**
	 * The offload flags are independent: this leaves offloadSchedulingEnabled as it is, and
	 * withOffloadSchedulingEnabled leaves this one alone.
	 */
	@CheckResult
	public PlaybackInfo withSleepingForOffload(boolean sleepingForOffload)
	{
		return new PlaybackInfo(timeline, periodId, startPositionUs, contentPositionUs, playbackState, playbackError, isLoading, trackGroups,
			trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, repeatMode, playbackParameters, bufferedPositionUs, totalBufferedDurationUs,
			positionUs, sleepingForOffload, offloadSchedulingEnabled);
	}
	
	@CheckResult
	public PlaybackInfo withPlayWhenReady(boolean playWhenReady, int playWhenReadyChangeReason)
	{
		return new PlaybackInfo(timeline, periodId, startPositionUs, contentPositionUs, playbackState, playbackError, isLoading, trackGroups,
			trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playWhenReadyChangeReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs,
			positionUs, sleepingForOffload, offloadSchedulingEnabled);
	}
	
	/**
	 * Passing null gives a state with the error cleared; the playback state is not changed with
	 * it.
	 */
	@CheckResult
	public PlaybackInfo withPlaybackError(@Nullable ExoPlaybackException playbackError)
	{
		return new PlaybackInfo(timeline, periodId, startPositionUs, contentPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata,
			loadingMediaPeriodId, playWhenReady, repeatMode, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, sleepingForOffload,
			offloadSchedulingEnabled);
	}
	
	/**
	 * Replaces playbackParameters only; createIdle starts it at AudioAttributes2.DEFAULT.
	 */
	@CheckResult
	public PlaybackInfo withPlaybackParameters(AudioAttributes2 playbackParameters)
	{
		return new PlaybackInfo(timeline, periodId, startPositionUs, contentPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata,
			loadingMediaPeriodId, playWhenReady, repeatMode, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, sleepingForOffload,
			offloadSchedulingEnabled);
	}
	
	/**
	 * Only the int code changes. The error, the loading flag and the positions are carried over,
	 * so a move to a new state does not reset them.
	 */
	@CheckResult
	public PlaybackInfo withPlaybackState(int playbackState)
	{
		return new PlaybackInfo(timeline, periodId, startPositionUs, contentPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata,
				loadingMediaPeriodId, playWhenReady, repeatMode, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, sleepingForOffload,
				offloadSchedulingEnabled);
	}
	
	@CheckResult
	public PlaybackInfo withOffloadSchedulingEnabled(boolean offloadSchedulingEnabled)
	{
		return new PlaybackInfo(timeline, periodId, startPositionUs, contentPositionUs, playbackState, playbackError, isLoading, trackGroups,
			trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, repeatMode, playbackParameters, bufferedPositionUs, totalBufferedDurationUs,
			positionUs, sleepingForOffload, offloadSchedulingEnabled);
	}
	
	/**
	 * Only the timeline is replaced; the period ids and positions are kept as they are, even
	 * though they were taken against the previous timeline.
	 */
	@CheckResult
	public PlaybackInfo withTimeline(Timeline timeline)
	{
		return new PlaybackInfo(timeline, periodId, startPositionUs, contentPositionUs, playbackState, playbackError, isLoading, trackGroups,
			trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, repeatMode, playbackParameters, bufferedPositionUs, totalBufferedDurationUs,
			positionUs, sleepingForOffload, offloadSchedulingEnabled);
	}
}
