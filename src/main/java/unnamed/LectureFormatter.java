/*
 * Builds a lecture card's subtitle from millisecond start and end times and a brief, joined by " |
 * " when both parts are present.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text lines of lecture cards.
 */
public class LectureFormatter {

    /**
     * The class period, e.g. "3月5日 19:00-21:00", followed by the brief when there is one. Times
     * that are not set (0) leave the period out.
     */
    public static String buildSubTitle(long classStartTime, long classEndTime, String brief) {
        StringBuilder builder = new StringBuilder();
        // A start with no end gives only "3月5日 19:00". An end with no start is ignored. A brief
        // alone comes with no separator, and with neither part the result is an empty string.
        if (classStartTime > 0) {
            // SimpleDateFormat uses the device's default time zone; Locale.CHINA only fixes the
            // month and day text.
            builder.append(new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(new Date(classStartTime)));
            if (classEndTime > 0) {
                builder.append('-').append(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(classEndTime)));
            }
        }
        if (!TextUtils.isEmpty(brief)) {
            if (builder.length() > 0) {
                builder.append(" | ");
            }
            builder.append(brief);
        }
        return builder.toString();
    }
}
