/*
 * Decides whether a fill-in answer array has real content. A null array, null entries and
 * whitespace-only entries all count as unanswered.
 */
package unnamed;

public class BlankAnswerUtils {

    /**
     * True when at least one blank holds non-blank text.
     */
    public static boolean hasAnswer(String[] blanks) {
        if (blanks == null) {
            return false;
        }
        for (String blank : blanks) {
            if (blank != null && blank.trim().length() > 0) {
                return true;
            }
        }
        return false;
    }
}
