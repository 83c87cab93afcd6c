/*
 * Holds no state of its own: every call reads the tiku id from QuizConfig and the prefix from
 * TikuCourseSetManager, so the prefix is "" until a course set is chosen.
 */
package unnamed;

/**
 * The question bank (tiku) in use: its id is the current quiz, its prefix that of the current
 * course set (CourseManager keeps course lists and choices per tiku and course set).
 */
public class TikuManager {
    public static TikuManager instance;

    public static TikuManager getInstance() {
        if (instance == null) {
            synchronized (TikuManager.class) {
                if (instance == null) {
                    instance = new TikuManager();
                }
            }
        }
        return instance;
    }

    public int getTikuId() {
        return QuizConfig.getInstance().getQuizId();
    }

    public String getTikuPrefix() {
        return TikuCourseSetManager.getInstance().getCourseSetPrefix();
    }
}
