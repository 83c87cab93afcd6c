/*
 * Static checks that sort question type codes into overlapping groups, plus a display label for
 * each type. The groups are not exclusive: ESSAY_WRITING is both an essay type and a composition
 * type. The three WRITING codes are both composition and writing. Every essay type is also rich
 * text. isChoice is the union of the three choice groups, so the choice helpers agree with each
 * other.
 */
package unnamed;

import com.vallenix.android.business.question.data.Question;

/**
 * Groups of question type codes (see the constants in Question).
 */
public class QuestionTypes {

    public static boolean isSingleChoice(int type) {
        // Cloze and seven-choose-five are counted with single choice, so they get single-choice
        // handling wherever this check is used.
        return type == Question.SINGLE_CHOICE || type == Question.CLOZE
                || type == Question.READING_COMPREHENSION_5_IN_7;
    }

    public static boolean isMultiChoice(int type) {
        return type == Question.MULTI_CHOICE || type == Question.UNCERTAIN_CHOICE;
    }

    public static boolean isTrueOrFalse(int type) {
        return type == Question.TRUE_OR_FALSE;
    }

    public static boolean isChoice(int type) {
        return isSingleChoice(type) || isMultiChoice(type) || isTrueOrFalse(type);
    }

    public static boolean isEssayType(int type) {
        return type == Question.ESSAY_SUMMARIZE || type == Question.ESSAY_ANALYSIS
                || type == Question.ESSAY_STRATEGY || type == Question.ESSAY_OFFICIAL
                || type == Question.ESSAY_WRITING || type == Question.FREE_SUBJECTIVE;
    }

    public static boolean isCompositionType(int type) {
        return type == Question.ESSAY_WRITING || type == Question.WRITING_LONG
                || type == Question.WRITING_SHORT || type == Question.WRITING_PDPG;
    }

    public static boolean isWriting(int type) {
        return type == Question.TRANSLATION || type == Question.WRITING_LONG
                || type == Question.WRITING_SHORT || type == Question.WRITING_PDPG;
    }

    public static boolean isRichText(int type) {
        // Delegates to isEssayType, so a code added to the essay group also becomes rich text.
        return type == Question.PROOF || type == Question.ESSAY || type == Question.CALCULATION
                || type == Question.READING_COMPREHENSION || type == Question.ANALYSIS
                || type == Question.CORRECTION || type == Question.OTHER || isEssayType(type);
    }

    /**
     * Returns the Chinese display label of a type. Several codes used by the group checks have no
     * case here, among them OTHER, FREE_SUBJECTIVE and BLANK_FILLING_TYPE_SHENLUN. Those codes,
     * and any unknown code, get an empty string, so callers must handle "" as "no label".
     */
    public static String getTypeName(int type) {
        switch (type) {
            case Question.SINGLE_CHOICE:
                return "单选题";
            case Question.MULTI_CHOICE:
                return "多选题";
            case Question.UNCERTAIN_CHOICE:
                return "不定项";
            case Question.CLOZE:
                return "完形填空";
            case Question.TRUE_OR_FALSE:
                return "判断题";
            case Question.READING_COMPREHENSION_5_IN_7:
                return "七选五";
            case Question.PROOF:
                return "证明题";
            case Question.ESSAY:
                return "问答题";
            case Question.CALCULATION:
                return "计算题";
            case Question.READING_COMPREHENSION:
                return "阅读理解";
            case Question.ANALYSIS:
                return "分析题";
            case Question.CORRECTION:
                return "改错题";
            case Question.ESSAY_SUMMARIZE:
                return "归纳概括";
            case Question.ESSAY_ANALYSIS:
                return "综合分析";
            case Question.ESSAY_STRATEGY:
                return "提出对策";
            case Question.ESSAY_OFFICIAL:
                return "贯彻执行";
            case Question.ESSAY_WRITING:
                return "文章写作";
            case Question.BLANK_FILLING:
                return "填空题";
            case Question.TRANSLATION:
                return "翻译";
            case Question.WRITING_LONG:
            // The three writing variants share one label, so the label alone cannot tell them
            // apart.
            case Question.WRITING_SHORT:
            case Question.WRITING_PDPG:
                return "写作";
            default:
                return "";
        }
    }

    /**
     * Returns the same result as getTypeName.
     */
    public static String typeName(int type) {
        return getTypeName(type);
    }
}
