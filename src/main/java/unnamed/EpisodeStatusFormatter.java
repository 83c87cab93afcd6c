/*
 * Formats the text shown for an episode in article training rows: its live time span, play status,
 * watch progress, durations and suggested minutes. Each method reads only the episode or number it
 * is given, so callers may use them in any order.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts shown for an episode in article training rows: live status, watch progress, times.
 */
public class EpisodeStatusFormatter {

    /** Start and end of a live episode that has not started. */
    public static String format(Episode episode) {
        // A null episode or a start time of 0 or less shows "未开始" instead of a time span.
        if (episode == null || episode.getStartTime() <= 0) {
            return "未开始";
        }
        return getTimeText(episode);
    }

    public static String getTimeText(Episode episode) {
        // Fresh formatters on each call mean no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat date = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Start and end are epoch milliseconds; the start shows month, day and time, and the end
        // shows only the time of day, joined by a dash.
        return String.format("%s-%s", date.format(new Date(episode.getStartTime())),
                time.format(new Date(episode.getEndTime())));
    }

    public static String getTitle(Episode episode) {
        return episode.getTitle();
    }

    /** Live status: 0 not started, 1 live, 2 transcoding, 3 replay, anything else expired. */
    public static String getStatusText(Episode episode) {
        switch (episode.getPlayStatus()) {
            case 0:
                return "未开始";
            case 1:
                return "直播中";
            case 2:
                return "转码中";
            case 3:
                return "看回放";
            default:
                return "已过期";
        }
    }

    /** Watch progress of a recorded episode. */
    public static String getPlayStatusText(Episode episode) {
        Episode.EpisodeWatch watch = episode.getEpisodeWatch();
        // A missing record or a percent of 0 or less counts as unwatched.
        if (watch == null || watch.getWatchedPercent() <= 0) {
            return "未观看";
        }
        // The percent is a fraction: 0.42 is 42%.
        if (watch.getWatchedPercent() >= 1) {
            return "已看完";
        }
        // The fraction is truncated, not rounded: 0.425 becomes 42, giving "已看42%".
        return String.format(Locale.getDefault(), "已看%d%%", (int) (watch.getWatchedPercent() * 100));
    }

    /** Seconds as "m分s秒", or "h小时m分" from an hour on. */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            // 3725 seconds gives "1小时2分", and leftover seconds are dropped from the hour form.
            return String.format(Locale.getDefault(), "%d小时%d分", seconds / 3600, seconds % 3600 / 60);
        }
        // 125 seconds gives "2分5秒".
        return String.format(Locale.getDefault(), "%d分%d秒", seconds / 60, seconds % 60);
    }

    /** Suggested time in seconds as whole minutes, at least one. */
    public static String formatSuggestTime(long seconds) {
        // Rounds up to whole minutes, so 61 seconds gives "2分钟". Zero or negative input still
        // shows "1分钟".
        return String.format(Locale.getDefault(), "%d分钟", Math.max(1, (seconds + 59) / 60));
    }
}
