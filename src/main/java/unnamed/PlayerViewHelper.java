/*
 * Static renderers for the player bottom bars; the render* methods forward to the set* ones, so
 * both sets of names produce the same views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Fills the play button, speed label and progress text of the player bottom bars.
 */
public class PlayerViewHelper {

    /**
     * The play button's drawable switches on the selected state: selected while playing.
     */
    public static void setPlayState(View playView, boolean playing) {
        playView.setSelected(playing);
    }

    /**
     * 1.0 shows as "倍速", any other speed as its value, e.g. "1.5X".
     */
    public static void setSpeedText(TextView speedView, float speed) {
        // The exact comparison works because 1.0 is held exactly as a float; a computed 0.999
        // would show as a number.
        if (speed == 1.0f) {
            speedView.setText("倍速");
        } else {
            // Float concatenation prints Java's own form, so 2 shows as "2.0X" and 0.75 as
            // "0.75X".
            speedView.setText(speed + "X");
        }
    }

    public static void renderPlayState(View playView, boolean playing) {
        setPlayState(playView, playing);
    }

    public static void renderSpeed(TextView speedView, float speed) {
        setSpeedText(speedView, speed);
    }

    public static void renderProgress(TextView progressView, int watchedSeconds, int totalSeconds) {
        setProgressText(progressView, watchedSeconds, totalSeconds);
    }

    /**
     * Shows "watched/total" in minutes and seconds, hours only when the total reaches an hour.
     */
    public static void setProgressText(TextView progressView, int watchedSeconds, int totalSeconds) {
        // The hour test uses the total for both halves, so they share one format: a total of 3600
        // s or more gives both an hour field, even while the watched time is under an hour.
        boolean showHour = totalSeconds >= 3600;
        // Multiplying by 1000L makes the product a long, so large second counts don't overflow
        // int.
        progressView.setText(String.format("%s/%s",
                TimeUtils2.formatClock(watchedSeconds * 1000L, showHour),
                TimeUtils2.formatClock(totalSeconds * 1000L, showHour)));
    }
}
