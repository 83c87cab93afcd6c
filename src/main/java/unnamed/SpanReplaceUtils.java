/*
 * Sets a span on a Spannable, first removing any existing span of the same class with exactly the
 * same range and flags.
 */
package unnamed;

import android.text.Spannable;

public final class SpanReplaceUtils {
    /**
     * Only same-class spans with identical start, end and flags are removed first, so repeated
     * calls do not stack. All other spans are kept.
     */
    public static void replaceSpan(Spannable sb, Object what, int start, int end, int flags) {
        // getSpans returns every span of that class overlapping the range; the check below narrows
        // them to exact matches.
        Object[] spans = sb.getSpans(start, end, what.getClass());
        for (Object span : spans) {
            if(sb.getSpanStart(span) == start && sb.getSpanEnd(span) == end && sb.getSpanFlags(span) == flags) {
                sb.removeSpan(span);
            }
        }
        sb.setSpan(what, start, end, flags);
    }
}
