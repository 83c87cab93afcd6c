/*
 * Row model of a scanned answer card, wrapping a UserAnswer that edits change in place.
 */
package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;

/**
 * One row of a scanned answer card: the question's position in the sheet, its type and number of
 * options (or blanks), and the user's answer, which edits change in place.
 */
public class AnswerItemData {

    public final int index;
    public final int questionType;
    public final int optionCount;
    public final UserAnswer userAnswer;

    public AnswerItemData(int index, int questionType, int optionCount, UserAnswer userAnswer) {
        this.index = index;
        this.questionType = questionType;
        this.optionCount = optionCount;
        // The UserAnswer is kept as passed in, and setAnswer writes into it, so whoever else holds
        // it sees the change.
        this.userAnswer = userAnswer;
    }

    public int getIndex() {
        return index;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public Answer getAnswer() {
        // userAnswer must not be null, because every answer accessor dereferences it.
        return userAnswer.answer;
    }

    public void setAnswer(Answer answer) {
        userAnswer.answer = answer;
    }

    public boolean isDone() {
        // No answer counts as not done; otherwise Answer.isDone decides.
        return userAnswer.answer != null && userAnswer.answer.isDone();
    }
}
