/*
 * Sets of characters that may stay unescaped. Each set keeps a 128-entry table for ASCII and a
 * string for any non-ASCII code points. The constructor splits the given characters between the
 * two. isAllowed reads the table for ASCII and searches the string otherwise. The "In" variants
 * also accept characters from an extra string. URL_SAFE allows ASCII letters, digits, '-' and '_'.
 */
package unnamed;

import java.util.Arrays;

public final class PercentEscaper {
    public static final PercentEscaper FIRST_SET = new PercentEscaper("");
    public static final PercentEscaper SECOND_SET;
    public static final PercentEscaper THIRD_SET;
    public static final PercentEscaper FOURTH_SET;
    public static final PercentEscaper FIFTH_SET;
    public static final PercentEscaper SIXTH_SET;
    public static final PercentEscaper URL_SAFE;

    static {
        new PercentEscaper("");
        SECOND_SET = new PercentEscaper("");
        THIRD_SET = new PercentEscaper("");
        FOURTH_SET = new PercentEscaper("");
        FIFTH_SET = new PercentEscaper("");
        SIXTH_SET = new PercentEscaper("");
        URL_SAFE = new PercentEscaper("abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-_");
    }

    public boolean hasNonAscii;

    public String nonAsciiChars;
    /**
     * Indexed directly by code points 0–127. A true entry means that character is allowed.
     */
    public boolean[] allowedAscii = new boolean[128];

    public PercentEscaper(String safeChars) {
        Arrays.fill(allowedAscii, false);

        StringBuilder nonAsciiBuilder = new StringBuilder();
        for (int i = 0; i < safeChars.length(); i++) {
            int codePoint = safeChars.codePointAt(i);
            // ASCII goes into the table and everything else into the builder. For example, 'a'
            // sets allowedAscii[97].
            if (codePoint < 128) {
                allowedAscii[codePoint] = true;
            }
            else {
                nonAsciiBuilder.appendCodePoint(codePoint);
            }
        }

        // When every safe character is ASCII, hasNonAscii stays false and nonAsciiChars stays
        // null. isAllowed checks the flag before searching the string.
        if (nonAsciiBuilder.length() > 0) {
            hasNonAscii = true;
            nonAsciiChars = nonAsciiBuilder.toString();
        }
    }

    public boolean isAllowed(int codePoint) {
        return (codePoint < 128) ? allowedAscii[codePoint] :
                (hasNonAscii && nonAsciiChars.indexOf(codePoint) != -1);
    }

    public boolean isAllowedIn(int codePoint, String additionalChars) {
        // Example: with URL_SAFE, '.' is not in the table, so isAllowedIn('.', ".~") is true only
        // because of the extra string.
        return isAllowed(codePoint) || additionalChars.indexOf(codePoint) != -1;
    }

    public boolean isNotAllowed(int codePoint) {
        return !this.isAllowed(codePoint);
    }

    public boolean isNotAllowedIn(int codePoint, String additionalChars) {
        return !isAllowedIn(codePoint, additionalChars);
    }
}
