package unnamed;

import com.vallenix.android.business.ke.data.BaseEpisode;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TextFormatter {
    public static String formatDateTime(long time) {
        // A new formatter with default locale and time zone on each call; a time on March 5 at
        // 14:07 prints as 03月05日14:07.
        return new SimpleDateFormat("MM月dd日HH:mm").format(time);
    }

    public static String formatSuggestedDuration(long duration) {
        // Milliseconds become whole seconds, then whole minutes. 5,400,000 ms gives 5400 s, then
        // 90 minutes, shown as 1小时30分钟. Under one minute, only the label is returned.
        duration /= 1000;
        int minute = (int) duration;
        minute /= 60;

        int min = minute % 60;
        int h = minute / 60;
        StringBuilder sb = new StringBuilder();
        sb.append("建议用时：");
        if (h > 0) {
            sb.append(h);
            sb.append("小时");
        }
        if (min > 0) {
            sb.append(min);
            sb.append("分钟");
        }
        return sb.toString();
    }

    public static String formatBadgeCount(int count) {
        if (count <= 0) {
            return "";
        }
        // Zero or negative counts give an empty string, and 100 or more gives 99+.
        if (count >= 100) {
            return "99+";
        }
        return String.valueOf(count);
    }

    public static String formatWatchProgress(BaseEpisode episode) {
        if (episode == null
                || episode.getEpisodeWatch() == null
                || episode.getEpisodeWatch().getWatchedPercent() == 0) {
            return "未观看";
        }
        // The watched share is a fraction from 0 to 1. Exactly 1 means finished; other values are
        // truncated, so 0.456 prints as 已看45%, with %% producing the percent sign.
        if (episode.getEpisodeWatch().getWatchedPercent() == 1) {
            return "已看完";
        }
        return String.format(
                Locale.getDefault(),
                "已看%d%%",
                (int) (episode.getEpisodeWatch().getWatchedPercent() * 100)
        );
    }
}
