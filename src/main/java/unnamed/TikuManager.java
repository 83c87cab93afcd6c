package unnamed;

/** The question bank (tiku) in use: the current course set of CourseManager2. */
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
        return CourseManager2.getInstance().getCourseSetId();
    }

    public String getTikuPrefix() {
        return CourseManager2.getInstance().getCourseSetPrefix();
    }
}
