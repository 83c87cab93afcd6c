/*
 * A single helper that gives a TextView's text a hanging indent as wide as a prefix is drawn.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

public class ButtonTextUtils {

    /**
     * Indents the wrapped lines of the view's current text by the width of prefix (as drawn with
     * the view's paint), so they line up with the text after a prefix such as "A. ".
     */
    public static void applyPrefixIndent(TextView textView, String prefix) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        // Width in pixels, truncated. For the prefix "A. " it is the drawn width of those three
        // characters at the view's current text size.
        int indent = (int) textView.getPaint().measureText(prefix);
        SpannableString spannable = new SpannableString(text);
        // The first line gets a margin of 0 and later lines get the indent; inclusive flags let
        // the span also cover text inserted at either end.
        spannable.setSpan(new LeadingMarginSpan.Standard(0, indent), 0, spannable.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
    }
}
