/*
 * Builds one display string from nested lists of answer strings.
 */
package unnamed;

import java.util.List;

/**
 * Text of a key point's answers: the accepted answers of one blank joined by "/", the blanks
 * joined by "；". Null or empty entries are skipped.
 */
public class AnswerFormatter {
    public final List<List<String>> answers;

    public AnswerFormatter(List<List<String>> answers) {
        this.answers = answers;
    }

    public String format() {
        StringBuilder sb = new StringBuilder();
        // A null list gives the empty string.
        if (answers == null) {
            return "";
        }
        for (List<String> blank : answers) {
            if (blank == null || blank.isEmpty()) {
                continue;
            }
            StringBuilder one = new StringBuilder();
            for (String answer : blank) {
                if (answer == null || answer.isEmpty()) {
                    continue;
                }
                if (one.length() > 0) {
                    one.append('/');
                }
                one.append(answer);
            }
            // A blank whose entries were all null or empty adds nothing, not even a separator, so
            // [["a","b"],[null],["c"]] gives "a/b；c".
            if (one.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                // The separator between blanks is a full-width semicolon.
                sb.append('；');
            }
            sb.append(one);
        }
        return sb.toString();
    }
}
