/*
 * Helpers for multiple-choice answers stored as zero-based int choice ids. Comma-separated id
 * strings are parsed into sorted arrays without duplicates. The ids can be rendered as letters A,
 * B, C…, expanded into per-choice flag arrays, or joined back into strings. compareAnswers
 * classifies how two ChoiceAnswer selections relate.
 */
package unnamed;

import com.vallenix.android.business.question.data.answer.ChoiceAnswer;

import java.util.TreeSet;

/**
 * See {@link ChoiceAnswer}
 */
public class ChoiceAnswerUtils {
    /**
     * Null checks come first: a null first answer gives 10, and a null second answer or an equal
     * one gives 1. A second answer with exactly one choice gives -1 before any overlap is counted.
     * Otherwise the result is -1 when no id is shared and 0 when at least one id is.
     */
    public static int compareAnswers(ChoiceAnswer me, ChoiceAnswer another){
        if (me == null)
            return 10;
        if (another == null)
            return 1;
        if (me.equals(another))
            return 1;
        int[] otherChoiceArr = another.getChoiceArr();
        if (otherChoiceArr.length == 1)
            return -1;
        int intersections = 0;
        for (int id : me.getChoiceArr()) {
            for (int otherId : otherChoiceArr) {
                if (id == otherId) {
                    intersections++;
                    // Stops scanning the other array after the first match, so each id of the
                    // first answer is counted at most once.
                    break;
                }
            }
        }
        if (intersections == 0)
            return -1;
        // 0 means intersect
        return 0;
    }

    public static boolean containsChoice(int[] choiceIds, int choiceId) {
        if (ArrayHelper.isEmpty(choiceIds)) {
            return false;
        }
        for (int id : choiceIds) {
            if (id == choiceId) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return a int array containing the sorted and duplicate-removed input values from the parameter
     */
    public static int[] sortedUnique(int[] choiceIds) {
        // Empty input returns the shared empty array instead of allocating a new one.
        if (IntArrayHelper.isEmpty(choiceIds)) {
            return IntArrayHelper.EMPTY_INT_ARRAY;
        }
        // The TreeSet keeps ascending order and drops repeats, so [3, 1, 3] becomes [1, 3].
        TreeSet<Integer> set = new TreeSet<>();
        for (int id : choiceIds) {
            set.add(id);
        }
        return CollectionUtils.toIntArray(set);
    }

    public static int[] parseChoices(String str) {
        int[] arr = CollectionUtils.splitToInts(str, ",");
        return sortedUnique(arr);
    }

    public static String choiceToLetter(int choiceId) {
        // Offsets from 'A', so id 0 gives "A" and id 2 gives "C".
        return String.valueOf((char) ('A' + choiceId));
    }

    public static String formatChoices(String choices, String delimiter) {
        return joinLetters(parseChoices(choices), delimiter);
    }

    public static String joinLetters(int[] choiceIds, String delimiter) {
        StringBuilder sb = new StringBuilder();
        // The delimiter goes only between letters, so ids [0, 2] with ", " give "A, C" and an
        // empty array gives "".
        boolean firstWord = true;
        for (int id : choiceIds) {
            if (!firstWord) {
                sb.append(delimiter);
            }
            sb.append(choiceToLetter(id));
            firstWord = false;
        }
        return sb.toString();
    }

    public static boolean[] parseChoiceFlags(int choiceCount, String choices) {
        boolean[] flags = new boolean[choiceCount];
        for (int choiceId : parseChoices(choices)) {
            // Ids at or beyond choiceCount are skipped, so choiceCount 3 with "0,2,5" marks flags
            // 0 and 2 only.
            if (choiceId < choiceCount) {
                flags[choiceId] = true;
            }
        }
        return flags;
    }

    public static String formatChoiceIds(int[] choiceIds) {
        return CollectionUtils.join(sortedUnique(choiceIds), ",");
    }
}
