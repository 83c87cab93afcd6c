/*
 * Builds a two-part span with SpanUtils: the current number bold in white, then a slash and the
 * total in a second colour. For example, 3 and 12 give "3/12".
 */
package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

/**
 * "current/total" with the current number stressed, e.g. for the keynote page counter.
 */
public class SeatCountSpanFactory {

    public static CharSequence buildCountSpan(TextView textView, int current, int total) {
        return SpanUtils.with(textView)
                .append(String.valueOf(current)).setForegroundColor(Color.WHITE).setBold()
                .append("/" + total).setForegroundColor(0xB3FFFFFF)
                .create();
    }
}
