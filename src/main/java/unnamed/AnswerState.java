/*
 * Holds the blank answers of one key point and flattens each blank's accepted answers into a
 * single display text. The expected answers come in through the constructor; userAnswers starts
 * empty, and getAnswers never reads it. getAnswers builds a fresh list on every call, so later
 * changes to answers show up only in the next iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The blanks of one recite key point: the expected answers and what the user has filled in.
 */
public class AnswerState {
    public final List<List<String>> answers;
    public final List<String> userAnswers = new ArrayList<>();

    public AnswerState(List<List<String>> answers) {
        // A null list becomes an empty one, so getAnswers yields no texts instead of throwing.
        this.answers = answers != null ? answers : new ArrayList<>();
    }

    /**
     * One text per blank, in blank order: the accepted answers of that blank joined by "/".
     */
    public Iterator<String> getAnswers() {
        List<String> texts = new ArrayList<>();
        for (List<String> blank : answers) {
            StringBuilder sb = new StringBuilder();
            // A null blank still adds one text, the empty string, so the texts stay aligned with
            // the blank order.
            if (blank != null) {
                for (String answer : blank) {
                    // Null and empty answers are skipped before the separator is added, so ["a",
                    // "", "b"] gives "a/b" rather than "a//b".
                    if (answer == null || answer.isEmpty()) {
                        continue;
                    }
                    if (sb.length() > 0) {
                        sb.append('/');
                    }
                    sb.append(answer);
                }
            }
            texts.add(sb.toString());
        }
        return texts.iterator();
    }

}
