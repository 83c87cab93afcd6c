/*
 * Appends text to a spannable builder and colours the given ranges within it.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Appends text to a builder and colours the search hits in it. Each highlight is a (start, end)
 * pair indexing into the text; start is the builder position where the text begins.
 */
public class ContentHighlighter {

    public static void appendHighlights(int[][] highlights, int color, SpannableStringBuilder builder, int start, String text) {
        // Empty text appends nothing and colours nothing; start should be the builder length
        // before this call.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        builder.append(text);
        if (highlights == null) {
            return;
        }
        for (int[] range : highlights) {
            // Ranges are checked against the text, not the builder. For "hello" at start 10, {1,3}
            // colours builder positions 11 to 13 (end exclusive), while {3,3}, {-1,2} or {2,9} are
            // skipped.
            if (range == null || range.length < 2 || range[0] < 0 || range[0] >= range[1] || range[1] > text.length()) {
                continue;
            }
            builder.setSpan(new ForegroundColorSpan(color), start + range[0], start + range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
