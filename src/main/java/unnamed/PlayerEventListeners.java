/*
 * Provides static no-op counterparts of player listener callbacks, covering playback state,
 * errors, media items, position, audio, video, tracks and metadata events. Each method receives
 * the event's values after the listener, but no body reads them, keeps state or calls anything, so
 * routing an event here has no effect. The class is final, so these static methods cannot be
 * extended through a subclass.
 */
package unnamed;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

/** Empty player listener callbacks; each takes the listener as its first argument. */
public final class PlayerEventListeners {

  public static void onAvailableCommandsChanged(Player.Listener listener,
      Player.Commands availableCommands) {}
  /**
   * Cues arrive as a raw, untyped List.
   */
  public static void onCues(Player.Listener listener, List paramCueGroup) {}

  public static void onDeviceInfoChanged(Player.Listener listener,
      PlaybackDeviceInfo info) {}

  public static void onDeviceVolumeChanged(Player.Listener listener,
      int volume,
      boolean muted) {}

  /**
   * Receives the player and its event set rather than a timeline value.
   */
  public static void onTimelineChanged(Player.Listener listener,
      Player player,
      Player.Events events) {}

  public static void onLoadingChanged(Player.Listener listener,
      boolean isLoading) {}

  public static void onIsPlayingChanged(Player.Listener listener,
      boolean isPlaying) {}

  public static void onMediaItemTransition(Player.Listener listener,
      MediaItem mediaItem,
      int reason) {}

  public static void onPlaybackParametersChanged(Player.Listener listener,
      PlaybackParameters playbackParameters) {}

  public static void onMetadata(Player.Listener listener,
      Metadata metadata) {}

  /**
   * Carries both the play-when-ready flag and the playback state in one call.
   */
  public static void onPlayWhenReadyChanged(Player.Listener listener,
      boolean playWhenReady,
      int playbackState) {}

  public static void onAudioAttributesChanged(Player.Listener listener,
      AudioAttributes2 audioAttributes) {}

  public static void onPlaybackStateChanged(Player.Listener listener,
      int playbackState) {}

  public static void onAudioSessionIdChanged(Player.Listener listener,
      int audioSessionId) {}

  public static void onPlayerError(Player.Listener listener,
      PlaybackException error) {}

  public static void onPlayerErrorChanged(Player.Listener listener,
      PlaybackException error) {}

  /**
   * Gets the positions before and after the discontinuity along with its reason code.
   */
  public static void onPositionDiscontinuity(Player.Listener listener,
      Player.PositionInfo oldPosition,
      Player.PositionInfo newPosition,
      int reason) {}

  public static void onSeekProcessed(Player.Listener listener) {}

  public static void onRepeatModeChanged(Player.Listener listener,
      int repeatMode) {}

  public static void onShuffleModeEnabledChanged(Player.Listener listener,
      boolean shuffleModeEnabled) {}

  public static void onSkipSilenceEnabledChanged(Player.Listener listener,
      boolean skipSilenceEnabled) {}

  /**
   * Takes a Timeline and an int for the playlist metadata change.
   */
  public static void onPlaylistMetadataChanged(Player.Listener listener,
      Timeline mediaMetadata, int sourceMetadata) {}

  /**
   * Video size arrives here as separate width and height ints, while the surface-size handler
   * below takes a VideoSize object.
   */
  public static void  onVideoSizeChanged(
          Player.Listener listener,
          int width,
          int height) {
  }

  /**
   * Gets both the track groups and the current track selections.
   */
  public static void onTracksChanged(
      Player.Listener listener,
      TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
  }

  public static void onSurfaceSizeChanged(
      Player.Listener listener,
      VideoSize sizeVideo) {
  }


  /**
   * Volume is a float here, while the device volume handler takes an int together with a muted
   * flag.
   */
  public static void onVolumeChanged(
          Player.Listener listener,
          float volume
  ) {

  }

}
