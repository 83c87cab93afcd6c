/*
 * Appends a coloured badge for a show type. The label is padded with one space on each side, and
 * that padded run gets a background colour, white text and 80% size. One unstyled space then
 * follows, separating the badge from text appended later.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Label put before a feed title or post text for its show type: 1 pinned, 3 hot, 5 new,
 * 8 recommended. Other types add nothing.
 */
public class ArticleTitleSpans {

    public static void appendShowType(int showType, SpannableStringBuilder builder) {
        String label;
        int color;
        switch (showType) {
            case 1:
                label = "置顶";
                color = Color.parseColor("#3C7CFC");
                break;
            case 3:
                label = "热门";
                color = Color.parseColor("#FF3938");
                break;
            case 5:
                label = "最新";
                color = Color.parseColor("#00B95E");
                break;
            case 8:
                label = "推荐";
                color = Color.parseColor("#FF7A00");
                break;
            default:
                return;
        }
        // start and end bracket only the padded label. With an empty builder and a two-character
        // label, start is 0 and end is 4, and the trailing space at index 4 stays outside the
        // spans.
        int start = builder.length();
        builder.append(" ").append(label).append(" ");
        int end = builder.length();
        // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the badge does not pick
        // up its styles.
        builder.setSpan(new BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.8F), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
    }
}
