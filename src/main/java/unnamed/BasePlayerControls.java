/*
 * Derives window navigation, available commands, buffered percentage and relative seeks from the
 * subclass's timeline, current window index, repeat and shuffle mode, position and duration. Every
 * seek ends in seekTo(windowIndex, positionMs), which the subclass supplies. Neighbour lookups go
 * through getRepeatModeForSeek rather than the raw repeat mode, and each current-window query
 * refills the shared window object.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Player;

public abstract class BasePlayerControls implements Player {
    /**
     * Reused by every getWindow call here; each call overwrites it.
     */
    public final Timeline.Window window;

    public BasePlayerControls() {
        this.window = new Timeline.Window();
    }

    /**
     * Each conditional command is added only while no ad is playing, with the live, dynamic and
     * neighbour checks read from the current timeline at call time.
     */
    public Player.Commands getAvailableCommands(Player.Commands permanentAvailableCommands) {
        Player.Commands.Builder commandsBuilder = new Player.Commands.Builder();
        commandsBuilder.addAll(permanentAvailableCommands);
        commandsBuilder.addIf(3, !isPlayingAd());
        commandsBuilder.addIf(4, isCurrentMediaItemLive() && !isPlayingAd());
        commandsBuilder.addIf(5, this.hasPreviousWindow() && !isPlayingAd());
        // An empty timeline leaves this out; otherwise it needs a previous window, a non-dynamic
        // window or a live item.
        commandsBuilder.addIf(6, !getCurrentTimeline().isEmpty() && (this.hasPreviousWindow() || !isCurrentWindowDynamic() || isCurrentMediaItemLive()) && !isPlayingAd());
        commandsBuilder.addIf(7, this.hasNextWindow() && !isPlayingAd());
        // Needs a next window, or a current window that is both dynamic and seekable, which are
        // the same cases in which seekToNext acts.
        commandsBuilder.addIf(8, !getCurrentTimeline().isEmpty() && (this.hasNextWindow() || isCurrentWindowDynamic() && isCurrentWindowSeekable()) && !isPlayingAd());
        commandsBuilder.addIf(9, !isPlayingAd());
        commandsBuilder.addIf(10, isCurrentMediaItemLive() && !isPlayingAd());
        commandsBuilder.addIf(11, isCurrentMediaItemLive() && !isPlayingAd());
        return commandsBuilder.build();
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        return getAvailableCommands().contains(command);
    }

    public final int getPreviousWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        // An empty timeline gives -1, the value that hasPreviousWindow and seekToPreviousWindow
        // test for.
        return timeline.isEmpty() ? -1 : timeline.getPreviousWindowIndex(getCurrentWindowIndex(), getRepeatModeForSeek(), getShuffleModeEnabled());
    }

    public final long getCurrentWindowDuration() {
        Timeline timeline = getCurrentTimeline();
        return timeline.isEmpty() ? -9223372036854775807L : timeline.getWindow(getCurrentWindowIndex(), window).getDurationMs();
    }

    public final int getRepeatModeForSeek() {
        int repeatMode = getRepeatMode();
        // Mode 1 reaches the timeline as 0; other modes pass unchanged.
        return (repeatMode == 1) ? 0 : repeatMode;
    }

    public final boolean hasPreviousWindow() {
        return getPreviousWindowIndex() != -1;
    }

    public final boolean isCurrentWindowDynamic() {
        Timeline playlistMetadata = getCurrentTimeline();
        return !playlistMetadata.isEmpty() && playlistMetadata.getWindow(getCurrentWindowIndex(), window).isDynamic;
    }

    public final boolean isCurrentWindowSeekable() {
        Timeline playlistMetadata = getCurrentTimeline();
        return !playlistMetadata.isEmpty() && playlistMetadata.getWindow(getCurrentWindowIndex(), window).isSeekable;
    }

    @Override
    public final boolean isPlaying() {
        return getPlaybackState() == 3
                && getPlayWhenReady()
                && getPlaybackSuppressionReason() == 0;
    }

    public final void seekToDefaultPosition() {
        seekToWindow(getCurrentWindowIndex());
    }

    public final void seekToWindow(int windowIndex) {
        // Passes the same sentinel that getCurrentWindowDuration returns for an empty timeline.
        seekTo(windowIndex, -9223372036854775807L);
    }

    @Override
    public final int getBufferedPercentage() {
        long bufferedPosition = getBufferedPosition();
        long duration = getDuration();
        // Either value equal to the sentinel gives 0, and a zero duration gives 100 before any
        // division. Otherwise the long product is divided, then clamped: buffered 4500 of 9000
        // gives 450000 / 9000 = 50, and a buffered position past the duration is capped at 100.
        return bufferedPosition == -9223372036854775807L || duration == -9223372036854775807L
                ? 0
                : duration == 0
                ? 100
                : Util.constrainValue(
                (int) (bufferedPosition * 100 / duration), 0, 100);
    }

    public final void seekToNextWindow() {
        int nextWindowIndex = getNextWindowIndex();
        if (nextWindowIndex != -1) {
            seekToWindow(nextWindowIndex);
        }
    }

    public final int getNextWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        return timeline.isEmpty()
                ? -1
                : timeline.getNextWindowIndex(getCurrentWindowIndex(), getRepeatModeForSeek(), getShuffleModeEnabled());
    }

    public final boolean hasNextWindow() {
        return getNextWindowIndex() != -1;
    }

    @Override
    public final boolean isCurrentMediaItemLive() {
        Timeline playlistMetadata = getCurrentTimeline();
        return !playlistMetadata.isEmpty()
                && playlistMetadata.getWindow(getCurrentWindowIndex(), window).isLive;
    }

    @Override
    public final void seekForward() {
        seekByOffset(getSeekForwardIncrement());
    }

    @Override
    public final void seekBack() {
        seekByOffset(-getSeekBackIncrement());
    }

    public final void seekByOffset(long offset) {
        // Adds the offset, caps it at the duration only when one is known, then floors it at 0.
        // Position 58000 with offset 5000 and duration 60000 seeks to 60000; position 3000 with
        // offset -10000 seeks to 0.
        long newSeekPositionMs = getCurrentPosition() + offset;
        long duration = getDuration();
        if (duration != -9223372036854775807L) {
            newSeekPositionMs = Math.min(newSeekPositionMs, duration);
        }
        seekTo(Math.max(newSeekPositionMs, 0));
    }

    public final void seekToPreviousWindow() {
        int previousWindowIndex = getPreviousWindowIndex();
        if (previousWindowIndex != -1) {
            seekToWindow(previousWindowIndex);
        }
    }

    @Override
    public final void seekToPrevious() {
        if (!getCurrentTimeline().isEmpty()
                && !isPlayingAd()) {
            boolean hasPreviousWindow = hasPreviousWindow();
            // A dynamic window that is not live only moves to an existing previous window and
            // never restarts at 0.
            if (isCurrentWindowDynamic()
                    && !isCurrentMediaItemLive()) {
                if (hasPreviousWindow) {
                    seekToPreviousWindow();
                }
            } else if (hasPreviousWindow && getCurrentPosition() <= getMaxSeekToPreviousPosition()) {
                seekToPreviousWindow();
            } else {
                seekTo(0);
            }
        }
    }

    @Override
    public final void seekTo(long positionMs) {
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    @Override
    public final void seekToNext() {
        if (!getCurrentTimeline().isEmpty()
                && !isPlayingAd()) {
            if (hasNextWindow()) {
                seekToNextWindow();
            } else if (isCurrentWindowDynamic() && isCurrentWindowSeekable()) {
                seekToDefaultPosition();
            }
        }
    }
}
