/*
 * decodeBrackets turns the entities for square brackets back into brackets, and the two predicates
 * classify ASCII letters and spaces.
 */
package unnamed;

import android.text.TextUtils;

public class LatexCharUtils {

    public final static String[] replacements = {
            "&#91;",
            "\\[",
            "&#93;",
            "]"
    };

    public static String decodeBrackets(String s) {
        if(TextUtils.isEmpty(s)){
            return s;
        }

        String result = s;
        for (int i = 0; i < replacements.length - 1; i += 2) {
            result = result.replaceAll(replacements[i], replacements[i + 1]);
        }
        return result;
    }

    public static boolean isAsciiLetter(char ch) {
        return ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z';
    }

    public static boolean isSpaceChar(char ch) {
        // Counts the ASCII space, the full-width ideographic space and the no-break space.
        return ch == ' ' || ch == '　' || ch == '\u00A0';
    }
}
