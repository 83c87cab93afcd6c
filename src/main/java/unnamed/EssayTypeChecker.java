package unnamed;

import com.vallenix.android.business.question.data.Sheet;

public class EssayTypeChecker {

    /**
     * The sheet's exercise type; 0 for no sheet.
     */
    public static int getSheetType(Sheet sheet) {
        return sheet == null ? 0 : sheet.getType();
    }

    /** Shenlun (essay) sheets: lecture exercises, mkjx papers and passages, outline and keyword writing. */
    public static boolean isEssayType(int sheetType) {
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
        return sheetType == Sheet.SHEET_TYPE_JAM_RESIT_PAPER_EXERCISE
                || sheetType == Sheet.SHEET_TYPE_MKJX_JAM_SINGLE_QUESTION_EXERCISE
                || sheetType == Sheet.SHEET_TYPE_MKJX_NORMAL_SINGLE_QUESTION_EXERCISE;
    }
}
