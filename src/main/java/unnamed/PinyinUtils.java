/*
 * Converts Chinese text to lower-case pinyin with one shared ICU transliterator. Index helpers
 * build on it, such as the initial letter used to group names.
 */
package unnamed;

import android.icu.text.Transliterator;

import java.util.Locale;

public class PinyinUtils {

    /**
     * Built lazily on the first toPinyin call and reused after that. Creation and use are guarded
     * by the synchronized toPinyin.
     */
    private static Transliterator transliterator;

    /**
     * Lower-case pinyin of the text without tones or spaces ("北京" gives "beijing"); other
     * characters are kept. Null gives an empty string.
     */
    public static synchronized String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (transliterator == null) {
            // Han-Latin produces pinyin with tone marks and spaces between syllables. Latin-ASCII
            // then strips the marks.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /**
     * Upper-case first letter of the pinyin, "#" when it does not start with a letter.
     */
    public static String getInitial(String text) {
        String pinyin = toPinyin(text);
        // For example, "3号" gives "3hao", which starts with a digit, so the result is "#". Null or
        // empty text also gives "#".
        if (pinyin.isEmpty() || !Character.isLetter(pinyin.charAt(0))) {
            return "#";
        }
        return pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
    }
}
