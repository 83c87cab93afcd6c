/*
 * Keeps each user's marks per question in the app's shared key-value cache. The key joins user id,
 * course, solution and question with underscores, for example 7_1_200_3001. Every change reads the
 * stored list, rebuilds it through MarkListUtils and writes the whole list back under the same
 * key.
 */
package unnamed;

import com.vallenix.android.ubb.MarkInfo;

import java.util.List;

public class QuestionMarkStore {

    public static QuestionMarkStore instance;

    public static String buildPrefix(int tiCourse, long solutionId) {
        return String.format("%s_%s_%s", UserManager.getInstance().getUserIdOrZero(), tiCourse, solutionId);
    }

    public static String buildKey(int tiCourse, long solutionId, long questionId) {
        return String.format("%s_%s", buildPrefix(tiCourse, solutionId), questionId);
    }

    /**
     * The instance is created on the first call, and the lock keeps two threads from both creating
     * it.
     */
    public static QuestionMarkStore getInstance() {
        if (instance == null) {
            synchronized (QuestionMarkStore.class) {
                if (instance == null) {
                    instance = new QuestionMarkStore();
                }
            }
        }
        return instance;
    }

    public void addMarks(int tiCourse, long solutionId, long questionId, MarkInfo markInfo) {
        List<MarkInfo> marks = getMarks(tiCourse, solutionId, questionId);
        List<MarkInfo> markList = MarkListUtils.add(marks, markInfo);
        createStore().putObject(buildKey(tiCourse, solutionId, questionId), markList);
    }

    /**
     * This does the same as addMarks: it adds to the stored list rather than replacing it.
     */
    public void setMarks(int tiCourse, long solutionId, long questionId, MarkInfo markInfo) {
        List<MarkInfo> marks = getMarks(tiCourse, solutionId, questionId);
        List<MarkInfo> markList = MarkListUtils.add(marks, markInfo);
        createStore().putObject(buildKey(tiCourse, solutionId, questionId), markList);
    }

    public void removeMarks(int tiCourse, long solutionId, long questionId, MarkInfo markInfo) {
        List<MarkInfo> marks = getMarks(tiCourse, solutionId, questionId);
        createStore().putObject(buildKey(tiCourse, solutionId, questionId), MarkListUtils.remove(marks, markInfo));
    }

    /**
     * The shared key-value cache of the app database.
     */
    public final KvCache createStore() {
        // Each call fetches the shared cache again from DbHost, so no handle is held between
        // calls.
        return DbHost.getInstance().getKvCache();
    }

    public List<MarkInfo> getMarks(int tiCourse, long solutionId, long questionId) {
        return createStore().getList(buildKey(tiCourse, solutionId, questionId), MarkInfo.class);
    }
}
