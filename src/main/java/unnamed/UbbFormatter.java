/*
 * Wraps text in a paragraph or an em colour tag, a null text counting as empty: colorize("a",
 * "#f00") gives [em=color:#f00]a[/em].
 */
package unnamed;

/**
 * Wraps plain text in ubb markup.
 */
public class UbbFormatter {

    public static String paragraph(String text) {
        return "[p]" + (text == null ? "" : text) + "[/p]";
    }

    public static String colorize(String text, String color) {
        return "[em=color:" + color + "]" + (text == null ? "" : text) + "[/em]";
    }
}
