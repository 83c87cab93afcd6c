/*
 * Static helpers that build an exam's exercise and solution endpoint URLs by formatting onto
 * ExerciseApiPaths.apiPath. The exception is getShenlunExerciseUrl, which builds on
 * shenlunApiPath. No argument is checked or encoded, so a null examKey appears as "null" in the
 * path.
 */
package unnamed;

public class ExamExerciseUrls {
    /**
     * 生成习题列表的完整URL
     */
    public static String getExercisesUrl(String examKey) {
        // Every URL here is built from ExerciseApiPaths.apiPath plus the exam key, for example
        // "<apiPath>/<examKey>/exercises".
        return String.format("%s/%s/exercises", ExerciseApiPaths.apiPath, examKey);
    }

    /**
     * 根据习题ID生成获取单个习题详情的URL
     */
    public static String getExerciseUrl(String examKey, long exerciseId) {
        // The id is formatted with %s, so it appears as plain decimal, e.g. 123 gives
        // ".../exercises/123".
        return String.format("%s/%s/exercises/%s", ExerciseApiPaths.apiPath, examKey, exerciseId);
    }

    /**
     * 根据试卷ID生成获取对应试卷解析的URL
     */
    public static String getPaperSolutionUrl(String examKey, long paperId) {
        // Same pattern as getExerciseUrl; e.g. paper 7 gives
        // "<apiPath>/<examKey>/solution/papers/7".
        return String.format("%s/%s/solution/papers/%s", ExerciseApiPaths.apiPath, examKey, paperId);
    }

    /**
     * 生成获取多个问题解析的URL
     */
    public static String getSolutionQuestionsUrl(String examKey) {
        // Takes no id, so the result ends at "/solution/questions".
        return String.format("%s/%s/solution/questions", ExerciseApiPaths.apiPath, examKey);
    }

    /**
     * 根据问题ID生成获取单个问题解析的URL
     */
    public static String getSolutionQuestionUrl(String examKey, long questionId) {
        // The single-question form of getSolutionQuestionsUrl, with the id appended.
        return String.format("%s/%s/solution/questions/%s", ExerciseApiPaths.apiPath, examKey, questionId);
    }

    /**
     * 生成获取纯净解析的URL
     */
    public static String getPureSolutionsUrl(String examKey) {
        // Ends in "/pure/solutions" and takes no id.
        return String.format("%s/%s/pure/solutions", ExerciseApiPaths.apiPath, examKey);
    }

    /**
     * 生成申论习题的URL
     */
    public static String getShenlunExerciseUrl() {
        // Uses the separate shenlun base path and takes no exam key.
        return String.format("%s/shenlunExercise", ExerciseApiPaths.shenlunApiPath);
    }
}
