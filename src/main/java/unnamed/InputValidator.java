/*
 * Singleton holding boolean string checks. Most of them reject any character below code 48 ('0'),
 * so spaces and punctuation such as '-', '.' or '/' fail, while digits, letters and wider
 * characters pass. Some checks also cap the length in bytes or in characters.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public class InputValidator {
    public static InputValidator getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean isValidDigitString(final String input) {
        final String empty = "";
        final boolean b = true;
        // The empty string passes before the null check, and null fails.
        if (empty.equals(input)) {
            return b;
        }
        if (input == null) {
            return false;
        }

        int limit = 160;
        final int minimum = 48;
        // Measures encoded bytes, not characters, so multibyte characters count more; "abc" is 3
        // bytes and passes if all characters are at least '0'.
        if (input.getBytes().length < limit) {
            if (areAllCharsAtLeast(input, minimum)) {
                return b;
            }
        }
        return false;
    }

    public final boolean areAllCharsAtLeast(String string, int minimum) {
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) < minimum) {
                return false;
            }
        }
        return true;
    }

    public boolean areValidSuffixes(List<String> list) {
        final boolean b = false;
        if (list == null) {
            return b;
        }

        // Index 0 is never checked, so lists of size 0 or 1 pass; for ["", "7"], the empty first
        // entry is skipped and the list passes.
        if (list.size() > 1) {
            for (int i = 1; i < list.size(); i++) {
                // An empty entry after the first fails the whole list.
                if (TextUtils.isEmpty(list.get(i))) {
                    return b;
                }

                String targetString = ((List)list).get(i)+"";
                int minimum = 48;
                if (!areAllCharsAtLeast(targetString, minimum)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Passes only a non-empty list whose summed byte lengths stay under 256; for example, entries
     * of 200 and 55 bytes give 255 and pass.
     */
    public boolean isTotalLengthValid(List<String> strings) {
        final boolean b = false;
        if (strings == null) {
            return b;
        }
        else if (strings.size() <= 0) {
            return b;
        }
        int totalLength = 0;
        for (String string : strings) {
            totalLength += string.getBytes().length;
        }
        if (totalLength < 256) {
            return true;
        }
        return b;
    }

    public boolean isValidCode(String code) {
        int minimum = 48;
        final boolean b = false;
        if (TextUtils.isEmpty(code)) {
            return b;
        }
        final int limit = 16;
        // Character count, not bytes: 15 characters pass and 16 fail.
        if (code.length() >= limit) {
            return b;
        }
        if (areAllCharsAtLeast(code, minimum)) {
            return true;
        }
        return false;
    }

    public int getSmallLimit() {
        return 8;
    }

    public int getMediumLimit() {
        return 128;
    }

    public int getLargeLimit() {
        return 512;
    }


    /**
     * The holder builds the instance during class initialisation, which the JVM runs once and in a
     * thread-safe way.
     */
    public static class InstanceHolder {
        public static final InputValidator INSTANCE;
        static {
            final InputValidator inputValidator = new InputValidator();
            INSTANCE = inputValidator;
        }
        public static InputValidator getInstance() {
            return INSTANCE;
        }
    }
}
