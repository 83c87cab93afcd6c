package unnamed;

import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.tiku.common.logic.CourseManager;

/** The quiz (exam) the user studies for within the current course set; saved per user and course set. */
public class QuizConfig {
    public static final String PREF_NAME = "business.tiku.pref";

    public static QuizConfig instance;

    public Quiz quiz;

    public static QuizConfig getInstance() {
        if (instance == null) {
            synchronized (QuizConfig.class) {
                if (instance == null) {
                    instance = new QuizConfig();
                }
            }
        }
        return instance;
    }

    public static String buildPrefKey(int courseSetId) {
        return String.format("%s_%s_%s", "quiz.curr", UserManager.getInstance().getUserIdOrZero(), courseSetId);
    }

    public Quiz getQuiz() {
        if (quiz == null) {
            String json = SharedPrefs.getString(PREF_NAME, buildPrefKey(getCourseSetId()), "");
            if (json != null && !json.isEmpty()) {
                quiz = GsonProvider.fromJson(json, Quiz.class);
            }
        }
        return quiz;
    }

    /** 0 when no quiz is chosen. */
    public int getQuizId() {
        Quiz current = getQuiz();
        return current == null ? 0 : current.getId();
    }

    public int getCourseSetId() {
        return CourseManager2.getInstance().getCourseSetId();
    }

    public String getCurrentCourse() {
        return CourseManager.getInstance().getCurrentPrefix();
    }

    /** Sets the quiz for this session only. */
    public void setQuiz(Quiz quiz) {
        this.quiz = quiz;
    }

    /** Sets the quiz and keeps it for the next start. */
    public void saveQuiz(Quiz quiz) {
        this.quiz = quiz;
        SharedPrefs.put(PREF_NAME, buildPrefKey(getCourseSetId()), quiz == null ? null : GsonProvider.toJson(quiz));
    }
}
