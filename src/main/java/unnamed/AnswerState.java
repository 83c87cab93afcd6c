package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The blanks of one recite key point: the expected answers and what the user has filled in.
 */
public class AnswerState {
    public final List<List<String>> answers;
    public final List<String> userAnswers = new ArrayList<>();

    public AnswerState(List<List<String>> answers) {
        this.answers = answers != null ? answers : new ArrayList<>();
    }

    public List<List<String>> getAnswers() {
        return answers;
    }
}
