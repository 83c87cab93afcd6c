/*
 * Pulls simple values out of a generic Answer: a list of blank indexes from a BlankFillingAnswer's
 * first blank, and the first choice of a ChoiceAnswer. Both helpers return a neutral value instead
 * of throwing when the answer has another type or holds nothing: an empty list or -1.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;

import java.util.LinkedList;
import java.util.List;

public class AnswerParser {
    public static List<Integer> parseBlankIndexes(Answer answer) {
        List<Integer> result = new LinkedList<>();
        if (!(answer instanceof BlankFillingAnswer)) {
            return result;
        }
        String[] blanks = ((BlankFillingAnswer) answer).getBlanks();
        if (CollectionUtils2.isEmpty(blanks)) {
            return result;
        }
        String tagsText = blanks[0];
        if (CollectionUtils2.isEmpty(tagsText)) {
            return result;
        }
        // The first blank is read as a comma list. For example, "2,x,,5" yields [2, -1, -1, 5],
        // because an empty or non-digit entry is recorded as -1 rather than skipped, which keeps
        // positions aligned.
        String[] tags = tagsText.split(",");
        if (CollectionUtils2.isEmpty(tags)) {
            return result;
        }

        for (String tag : tags) {
            if (TextUtils.isEmpty(tag) || !TextUtils.isDigitsOnly(tag)) {
                result.add(-1);
            } else {
                result.add(Integer.parseInt(tag));
            }
        }
        return result;
    }

    public static int getChoiceIndex(Answer answer) {
        if (!(answer instanceof ChoiceAnswer)) {
            return -1;
        }
        int[] choiceArr = ((ChoiceAnswer) answer).getChoiceArr();
        if (CollectionUtils2.isEmpty(choiceArr)) {
            return -1;
        }
        // Only the first selected choice is returned; any further entries in the array are
        // ignored.
        return choiceArr[0];
    }
}
