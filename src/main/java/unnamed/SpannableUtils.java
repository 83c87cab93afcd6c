/*
 * Wraps a string in a SpannableString with a TextAppearanceSpan over one range.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

public class SpannableUtils {

    /** The text with the text appearance style applied from start to end. */
    public static SpannableString createStyledText(Context context, String text, int style, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // An out-of-range or empty range returns the text unstyled instead of throwing. For "abc",
        // start 1 and end 5 set no span.
        if (start >= 0 && end <= text.length() && start < end) {
            spannable.setSpan(new TextAppearanceSpan(context, style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
