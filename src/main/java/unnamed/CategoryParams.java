/*
 * Joins the course and the quiz id into one string for a cache id.
 */
package unnamed;

/**
 * Cache id sent with per-course requests whose answers depend on the quiz (categories, user
 * report), so cached answers of one quiz are not served for another.
 */
public class CategoryParams {

    public static String buildParams(String tiCourse, int quizId) {
        // For example, course "abc" with quiz 12 gives "abc_12", and a null course prints as
        // "null".
        return String.format("%s_%s", tiCourse, quizId);
    }
}
