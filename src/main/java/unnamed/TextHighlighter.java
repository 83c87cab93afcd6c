/*
 * Rewrites a TextView's text so that each regex match is replaced by highlightText. The text
 * between matches is copied unchanged, and the tail after the last match is appended. The result
 * is built with SpanUtils and set back on the view. For example, text "a1b22c" with regex "\\d+"
 * and highlightText "#" becomes "a#b#c".
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlighter {

    public static void highlight(
            @NonNull TextView textView,
            @NonNull String regex,
            @NonNull CharSequence highlightText) {
        CharSequence text = textView.getText();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        int lastEndIndex = 0;
        SpanUtils spanUtils = new SpanUtils();
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // The plain text from the end of the previous match up to this match's start is kept;
            // the match itself is dropped.
            CharSequence chars = text.subSequence(lastEndIndex, start);
            spanUtils.append(chars);
            spanUtils.append(highlightText);
            lastEndIndex = end;
        }
        // The text after the last match, or all of it when nothing matched, is appended.
        CharSequence otherPart = text.subSequence(lastEndIndex, text.length());
        spanUtils.append(otherPart);
        textView.setText(spanUtils.create());
    }

}
