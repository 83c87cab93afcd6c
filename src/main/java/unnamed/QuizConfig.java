/*
 * A process-wide holder for the chosen quiz. getQuiz prefers the quiz on the signed-in user and
 * falls back to the one kept for this session. setQuiz writes to both places. saveQuiz does the
 * same and then persists the user. Without a user, the choice lives only as long as this object.
 * The course set id and current course are read from their own managers, not kept here.
 */
package unnamed;

import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.logic.CourseManager;

/**
 * The quiz (exam) the user studies for, kept on the signed-in user; without a user it is kept for
 * this session only.
 */
public class QuizConfig {
    public static QuizConfig instance;

    public Quiz sessionQuiz;

    public static QuizConfig getInstance() {
        // The null check is done twice, outside and inside the lock. Threads that find the
        // instance already made skip locking, and only one thread creates it.
        if (instance == null) {
            synchronized (QuizConfig.class) {
                if (instance == null) {
                    instance = new QuizConfig();
                }
            }
        }
        return instance;
    }

    public Quiz getQuiz() {
        User user = UserManager.getInstance().getUser();
        // A user with no quiz falls through to sessionQuiz. A quiz chosen before signing in can
        // still apply then.
        if (user != null && user.getQuiz() != null) {
            return user.getQuiz();
        }
        return sessionQuiz;
    }

    /** 0 when no quiz is chosen. */
    public int getQuizId() {
        Quiz quiz = getQuiz();
        return quiz == null ? 0 : quiz.getId();
    }

    public int getCourseSetId() {
        return TikuCourseSetManager.getInstance().getCourseSetId();
    }

    public String getCurrentCourse() {
        return CourseManager.getInstance().getCurrentPrefix();
    }

    /** Sets the quiz without saving the user. */
    public void setQuiz(Quiz quiz) {
        // Kept in the session too, so the choice still holds if the user signs out.
        sessionQuiz = quiz;
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            user.setQuiz(quiz);
        }
    }

    /** Sets the quiz and saves it with the user. */
    public void saveQuiz(Quiz quiz) {
        setQuiz(quiz);
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            UserManager.getInstance().saveUser(user);
        }
    }
}
