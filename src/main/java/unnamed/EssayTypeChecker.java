/*
 * Sorts shenlun sheet types into groups, each a fixed set of Sheet constants tested by a switch,
 * an equality chain or the in helper. The groups overlap, so one type can pass several checks. For
 * example, SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PAPER passes isPaper, isManual, isTimed and
 * isManualReview. Callers get the int from getSheetType and then ask whichever checks they need;
 * nothing is cached.
 */
package unnamed;

import com.vallenix.android.business.question.data.Sheet;

public class EssayTypeChecker {

    /**
     * The sheet's exercise type; 0 for no sheet.
     */
    public static int getSheetType(Sheet sheet) {
        // A null sheet gives 0 instead of throwing, and the checks then compare 0 against their
        // constants like any other type.
        return sheet == null ? 0 : sheet.getType();
    }

    /** Shenlun (essay) sheets: lecture exercises, mkjx papers and passages, outline and keyword writing. */
    public static boolean isEssayType(int sheetType) {
        // A switch on int needs distinct constant case labels, so adding a constant whose value is
        // already listed fails to compile. Only the untimed lecture-exercise types appear here,
        // alongside the mkjx, outline and keyword types.
        switch (sheetType) {
            case Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_SINGLE:
            case Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PAPER:
            case Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PIANDUAN:
            case Sheet.SHEET_TYPE_MKJX_JAM_PAPER_EXERCISE:
            case Sheet.SHEET_TYPE_MKJX_NORMAL_PAPER_EXERCISE:
            case Sheet.SHEET_TYPE_MKJX_JAM_PIANDUAN_EXERCISE:
            case Sheet.SHEET_TYPE_MKJX_NORMAL_PIANDUAN_EXERCISE:
            case Sheet.SHEET_TYPE_SKETCH_EXERCISE:
            case Sheet.SHEET_TYPE_KEY_WORD_WRITING_EXERCISE:
            case Sheet.SHEET_TYPE_TIKU_KEY_WORD_WRITING_EXERCISE:
                return true;
            default:
                return false;
        }
    }

    /** Sheets of subjective questions a teacher marks: the mkjx resit paper and single questions. */
    public static boolean isSubjectiveType(int sheetType) {
        // Plain equality chain; no other check in this class names these three constants.
        return sheetType == Sheet.SHEET_TYPE_JAM_RESIT_PAPER_EXERCISE
                || sheetType == Sheet.SHEET_TYPE_MKJX_JAM_SINGLE_QUESTION_EXERCISE
                || sheetType == Sheet.SHEET_TYPE_MKJX_NORMAL_SINGLE_QUESTION_EXERCISE;
    }

    /**
     * Linear scan over the varargs array, which is built anew on every call; an empty list gives
     * false.
     */
    private static boolean in(int type, int... types) {
        for (int t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /** Whole papers (整卷). */
    public static boolean isPaper(int sheetType) {
        // Covers the timed and untimed forms of each paper kind, including the lecture-exercise
        // and system paper exercises.
        return in(sheetType, Sheet.SHEET_TYPE_SHENLUN_PAPER, Sheet.SHEET_TYPE_SHENLUN_MANUAL_PAPER,
                Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PAPER, Sheet.SHEET_TYPE_SHENLUN_SMART_PAPER,
                Sheet.SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PAPER, Sheet.SHEET_TYPE_SHENLUN_ONE2ONE_PAPER,
                Sheet.SHEET_TYPE_SHENLUN_PRIME_SMART_HOMEWORK_PAPER, Sheet.SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_PAPER,
                Sheet.SHEET_TYPE_SHENLUN_PRIME_MANUAL_PAPER, Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PAPER,
                Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PAPER_TIME_LIMIT, Sheet.SHEET_TYPE_SYSTEM_SHENLUN_PAPER_EXERCISE,
                Sheet.SHEET_TYPE_SYSTEM_SHENLUN_PAPER_LIMIT_TIME_EXERCISE);
    }

    /** Single questions (单题). */
    public static boolean isSingleQuestion(int sheetType) {
        // Also counts PRIME_MANUAL_DAZUOWEN and the one-to-one before and after questions as
        // single questions. The two smart single-question types here are the ones
        // isSingleCorrection accepts.
        return in(sheetType, Sheet.SHEET_TYPE_SHENLUN_SINGLE_QUESTION, Sheet.SHEET_TYPE_SHENLUN_CAMP_SINGLE_QUESTION,
                Sheet.SHEET_TYPE_SHENLUN_MANUAL_SINGLE_QUESTION, Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_SINGLE_QUESTION,
                Sheet.SHEET_TYPE_SHENLUN_SMART_SINGLE_QUESTION, Sheet.SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_SINGLE_QUESTION,
                Sheet.SHEET_TYPE_SHENLUN_ONE2ONE_LECTURE_SINGLE_QUESTION, Sheet.SHEET_TYPE_SHENLUN_ONE2ONE_QUESTION_BEFORE,
                Sheet.SHEET_TYPE_SHENLUN_ONE2ONE_QUESTION_AFTER, Sheet.SHEET_TYPE_SHENLUN_PRIME_MANUAL_SINGLE_QUESTION,
                Sheet.SHEET_TYPE_SHENLUN_PRIME_SMART_HOMEWORK_SINGLE_QUESTION,
                Sheet.SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_SINGLE_QUESTION,
                Sheet.SHEET_TYPE_SHENLUN_PRIME_MANUAL_DAZUOWEN, Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_SINGLE,
                Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_SINGLE_TIME_LIMIT);
    }

    /** Passages (篇段) and single questions taken from a passage. */
    public static boolean isFragment(int sheetType) {
        // Lists whole passages together with their single-question (_SINGLE) forms, timed or not.
        return in(sheetType, Sheet.SHEET_TYPE_SHENLUN_PIAN_DUAN, Sheet.SHEET_TYPE_SHENLUN_MANUAL_PIAN_DUAN,
                Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PIAN_DUAN, Sheet.SHEET_TYPE_SHENLUN_SMART_PIAN_DUAN,
                Sheet.SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PIAN_DUAN, Sheet.SHEET_TYPE_SHENLUN_MANUAL_PIAN_DUAN_SINGLE,
                Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PIAN_DUAN_SINGLE, Sheet.SHEET_TYPE_SHENLUN_SMART_PIAN_DUAN_SINGLE,
                Sheet.SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PIAN_DUAN_SINGLE, Sheet.SHEET_TYPE_SHENLUN_ONE2ONE_LECTURE_PIAN_DUAN,
                Sheet.SHEET_TYPE_SHENLUN_ONE2ONE_LECTURE_PIAN_DUAN_SINGLE, Sheet.SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_BEFORE,
                Sheet.SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_AFTER, Sheet.SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_BEFORE_SINGLE,
                Sheet.SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_AFTER_SINGLE, Sheet.SHEET_TYPE_SHENLUN_PRIME_SMART_HOMEWORK_PIAN_DUAN,
                Sheet.SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_PIAN_DUAN, Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PIANDUAN,
                Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PIANDUAN_TIME_LIMIT);
    }

    /** Several questions picked by the system (多小题). */
    public static boolean isQuestionGroup(int sheetType) {
        // Only the system-picked multi-question exercise, timed or untimed.
        return in(sheetType, Sheet.SHEET_TYPE_SYSTEM_SHENLUN_MULTIPLE_QUESTION_EXERCISE,
                Sheet.SHEET_TYPE_SYSTEM_SHENLUN_MULTIPLE_QUESTION_LIMIT_TIME_EXERCISE);
    }

    /** Sheets the prime (大学) course corrects by hand. */
    public static boolean isPrimeManual(int sheetType) {
        // These three types also pass isManualReview, while isManual does not list them.
        return in(sheetType, Sheet.SHEET_TYPE_SHENLUN_PRIME_MANUAL_SINGLE_QUESTION,
                Sheet.SHEET_TYPE_SHENLUN_PRIME_MANUAL_DAZUOWEN, Sheet.SHEET_TYPE_SHENLUN_PRIME_MANUAL_PAPER);
    }

    /** Sheets corrected by hand (人工批改). */
    public static boolean isManual(int sheetType) {
        // Eight types: the manual single question, paper, passage and passage question, each in a
        // timed and an untimed form.
        return in(sheetType, Sheet.SHEET_TYPE_SHENLUN_MANUAL_SINGLE_QUESTION, Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_SINGLE_QUESTION,
                Sheet.SHEET_TYPE_SHENLUN_MANUAL_PAPER, Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PAPER,
                Sheet.SHEET_TYPE_SHENLUN_MANUAL_PIAN_DUAN, Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PIAN_DUAN,
                Sheet.SHEET_TYPE_SHENLUN_MANUAL_PIAN_DUAN_SINGLE, Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PIAN_DUAN_SINGLE);
    }

    /** Mock exams (模考). */
    public static boolean isMockExam(int sheetType) {
        // Only the mini jam type counts.
        return sheetType == Sheet.SHEET_TYPE_SHENLUN_MINI_JAM;
    }

    /** Sheets with a time limit (限时). */
    public static boolean isTimed(int sheetType) {
        // Every timed type across the manual, smart, prime homework, lecture and system sheets.
        return in(sheetType, Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_SINGLE_QUESTION, Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PAPER,
                Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PIAN_DUAN, Sheet.SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PIAN_DUAN_SINGLE,
                Sheet.SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_SINGLE_QUESTION, Sheet.SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PAPER,
                Sheet.SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PIAN_DUAN, Sheet.SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PIAN_DUAN_SINGLE,
                Sheet.SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_SINGLE_QUESTION,
                Sheet.SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_PAPER,
                Sheet.SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_PIAN_DUAN,
                Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_SINGLE_TIME_LIMIT, Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PAPER_TIME_LIMIT,
                Sheet.SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PIANDUAN_TIME_LIMIT,
                Sheet.SHEET_TYPE_SYSTEM_SHENLUN_MULTIPLE_QUESTION_LIMIT_TIME_EXERCISE,
                Sheet.SHEET_TYPE_SYSTEM_SHENLUN_PAPER_LIMIT_TIME_EXERCISE);
    }

    /** Hand-corrected sheets without a time limit. */
    public static boolean isUntimed(int sheetType) {
        // Together with isUntimedVariant, this covers the four untimed types that isManual lists.
        return in(sheetType, Sheet.SHEET_TYPE_SHENLUN_MANUAL_SINGLE_QUESTION, Sheet.SHEET_TYPE_SHENLUN_MANUAL_PAPER,
                Sheet.SHEET_TYPE_SHENLUN_MANUAL_PIAN_DUAN);
    }

    /** The untimed passage-question variant of the hand-corrected sheets. */
    public static boolean isUntimedVariant(int sheetType) {
        // The manual passage-question type, which isUntimed does not include.
        return sheetType == Sheet.SHEET_TYPE_SHENLUN_MANUAL_PIAN_DUAN_SINGLE;
    }

    /**
     * Gives the same answer as isSingleQuestion.
     */
    public static boolean isSingleQuestionType(int sheetType) {
        return isSingleQuestion(sheetType);
    }

    /** Single questions corrected by the machine (单题批改). */
    public static boolean isSingleCorrection(int sheetType) {
        // Both types also pass isSingleQuestion, and the timed one also passes isTimed.
        return sheetType == Sheet.SHEET_TYPE_SHENLUN_SMART_SINGLE_QUESTION
                || sheetType == Sheet.SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_SINGLE_QUESTION;
    }

    /**
     * Gives the same answer as isSingleCorrection.
     */
    public static boolean isSingleCorrectionType(int sheetType) {
        return isSingleCorrection(sheetType);
    }

    /** Sheets whose answer a teacher reviews by hand (人工批改), the prime course's included. */
    public static boolean isManualReview(int sheetType) {
        // Union of isManual and isPrimeManual; e.g. PRIME_MANUAL_PAPER passes through
        // isPrimeManual alone.
        return isManual(sheetType) || isPrimeManual(sheetType);
    }
}
