/*
 * Remembers and restores the last viewed question in a solution browser, keyed by user, scene, key
 * and study id in the "module_gwy_question" preferences. savePosition writes the question id under
 * an order-specific key; findPosition reads it back through resolvePosition, which falls back to
 * two older key formats and turns the id into a list index.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public class QuestionPositionHelper {

    @Deprecated
    public static String buildIndexKey(String scene, long studyId, String key) {
        // For user 42, scene "exam", key "k" and study 7 this gives
        // "42_exam_browse.solution.index_k_7".
        return String.format("%s_%s_%s_" + key + "_%s", UserManager.getInstance().getUserIdOrZero(), scene, "browse.solution.index", studyId);
    }

    @Deprecated
    public static String buildQuestionKey(String scene, long studyId, String key) {
        return String.format("%s_%s_%s_" + key + "_%s", UserManager.getInstance().getUserIdOrZero(), scene, "browse.solution.question", studyId);
    }

    public static String buildQuestionKeyWithSuffix(String scene, long studyId, String key, String suffix) {
        // Same layout as buildQuestionKey with the suffix appended, e.g.
        // "42_exam_browse.solution.question_k_7_asc".
        return String.format("%s_%s_%s_" + key + "_%s_%s", UserManager.getInstance().getUserIdOrZero(), scene, "browse.solution.question", studyId, suffix);
    }

    public static int findPosition(List<Long> questionIds, String scene, long studyId, String order, String key) {
        return resolvePosition(questionIds,
                buildQuestionKeyWithSuffix(scene, studyId, key, order),
                buildQuestionKey(scene, studyId, key),
                buildIndexKey(scene, studyId, key));
    }

    public static int resolvePosition(List<Long> questionIds, String key, String oldKey, String oldIndexKey) {
        if (CollectionUtils2.isEmpty(questionIds)) {
            return 0;
        }

        long questionId = SharedPrefs.get("module_gwy_question", key, -1L);
        // -1 means nothing is stored under the new key, so the older unsuffixed key is tried.
        if (questionId < 0) {
            questionId = SharedPrefs.get("module_gwy_question", oldKey, -1L);
        }
        // A stored 0, as savePosition writes for the opposite order, gives index 0 without
        // consulting the old index key.
        int index = questionId > 0 ? questionIds.indexOf(questionId) : 0;
        // An id missing from the list falls back to the saved index, default 0.
        if (index < 0) {
            index = SharedPrefs.get("module_gwy_question", oldIndexKey, 0);
        }
        // Clamped to the last question.
        if (index >= questionIds.size()) {
            index = questionIds.size() - 1;
        }
        return index;
    }

    public static void savePosition(String scene, long studyId, String key, String order, long id) {
        // Switching order zeroes the other order's saved id, so that order later opens at index 0.
        if (TextUtils.equals(order, "desc")) {
            SharedPrefs.put("module_gwy_question", buildQuestionKeyWithSuffix(scene, studyId, key, "asc"), 0L);
        }
        if (TextUtils.equals(order, "asc")) {
            SharedPrefs.put("module_gwy_question", buildQuestionKeyWithSuffix(scene, studyId, key, "desc"), 0L);
        }
        SharedPrefs.put("module_gwy_question", buildQuestionKeyWithSuffix(scene, studyId, key, order), id);
    }
}
