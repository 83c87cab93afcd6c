package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

/** Empty player listener callbacks; each takes the listener as its first argument. */
public final class PlayerEventListeners {

  /**
   * The available-command set that is passed in is ignored.
   */
  public static void onAvailableCommandsChanged(Player2.Listener listener,
      Player2.Commands availableCommands) {}
  public static void onCues(Player2.Listener listener, List paramCueGroup) {}

  public static void onDeviceInfoChanged(Player2.Listener listener,
      DeviceInfo3 info) {}

  public static void onDeviceVolumeChanged(Player2.Listener listener,
      int volume,
      boolean muted) {}

  /**
   * Both the player and its batched events are accepted and then discarded.
   */
  public static void onTimelineChanged(Player2.Listener listener,
      Player2 player,
      Player2.Events events) {}

  public static void onLoadingChanged(Player2.Listener listener,
      boolean isLoading) {}

  public static void onIsPlayingChanged(Player2.Listener listener,
      boolean isPlaying) {}

  public static void onMediaItemTransition(Player2.Listener listener,
      MediaItem2 mediaItem,
      int reason) {}

  public static void onPlaybackParametersChanged(Player2.Listener listener,
      PlaybackParameters2 playbackParameters) {}

  public static void onMetadata(Player2.Listener listener,
      Metadata metadata) {}

  public static void onPlayWhenReadyChanged(Player2.Listener listener,
      boolean playWhenReady,
      int playbackState) {}

  public static void onAudioAttributesChanged(Player2.Listener listener,
      AudioAttributes2 audioAttributes) {}

  public static void onPlaybackStateChanged(Player2.Listener listener,
      int playbackState) {}

  public static void onAudioSessionIdChanged(Player2.Listener listener,
      int audioSessionId) {}

  /**
   * Errors reaching this method are dropped, with no log and no rethrow.
   */
  public static void onPlayerError(Player2.Listener listener,
      PlaybackException error) {}

  public static void onPlayerErrorChanged(Player2.Listener listener,
      PlaybackException error) {}

  /**
   * The old and new positions and the reason code are all ignored.
   */
  public static void onPositionDiscontinuity(Player2.Listener listener,
      Player2.PositionInfo oldPosition,
      Player2.PositionInfo newPosition,
      int reason) {}

  public static void onSeekProcessed(Player2.Listener listener) {}

  public static void onRepeatModeChanged(Player2.Listener listener,
      int repeatMode) {}

  public static void onShuffleModeEnabledChanged(Player2.Listener listener,
      boolean shuffleModeEnabled) {}

  public static void onSkipSilenceEnabledChanged(Player2.Listener listener,
      boolean skipSilenceEnabled) {}

  public static void onPlaylistMetadataChanged(Player2.Listener listener,
      PlaylistMetadata mediaMetadata, int sourceMetadata) {}

  /**
   * Width and height are taken as plain ints and no check is made on them.
   */
  public static void  onVideoSizeChanged(
          Player2.Listener listener,
          int width,
          int height) {
  }

  public static void onTracksChanged(
      Player2.Listener listener,
      TrackGroupArray trackGroups, TrackGroupArray2 trackSelections) {
  }

  /**
   * The size object is never read.
   */
  public static void onSurfaceSizeChanged(
      Player2.Listener listener,
      VideoSize2 sizeVideo) {
  }


  /**
   * The volume value is ignored.
   */
  public static void onVolumeChanged(
          Player2.Listener listener,
          float volume
  ) {

  }

}
