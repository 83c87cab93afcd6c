/*
 * Builds a SpannableStringBuilder holding '#', the name and '#', then colours each highlight range
 * that passes the bounds check. formatTitle passes a topic's highlights only when enabled.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/**
 * Writes a topic name as "#name#". Highlight ranges (start, end) index into the name and are
 * coloured; ranges outside the name are skipped.
 */
public class TopicTextFormatter {

    public static CharSequence format(String name, List<List<Integer>> highlights) {
        // A null name becomes empty, so the result is "##" and every range with an end above 0 is
        // skipped.
        if (name == null) {
            name = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("#").append(name).append("#");
        if (highlights != null) {
            for (List<Integer> range : highlights) {
                if (range == null || range.size() < 2) {
                    continue;
                }
                int start = range.get(0);
                int end = range.get(1);
                // Ranges are checked against the name alone. An end may equal name.length(), and
                // empty or reversed ranges are dropped.
                if (start < 0 || end > name.length() || start >= end) {
                    continue;
                }
                // Each index shifts by one for the leading '#': name "abc" with range [0, 2]
                // colours positions 1 to 3 of "#abc#", the letters "ab". Exclusive-exclusive means
                // text later inserted at either edge is not coloured.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3C7CFC")),
                        start + 1, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * A disabled topic is written without its highlights.
     */
    public static CharSequence formatTitle(com.vallenix.android.moment.topic.Topic topic, boolean enabled) {
        return format(topic.getName(), enabled ? topic.highlights : null);
    }
}
