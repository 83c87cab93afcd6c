package unnamed;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;

import java.util.ArrayList;
import java.util.List;

/**
 * The course sets and quizzes the user added to the question-bank home, one home card each.
 */
public class FavoriteManager {
    public static FavoriteManager instance;

    public List<FavoriteQuiz> favoriteQuizzes = new ArrayList<>();

    public static FavoriteManager getInstance() {
        if (instance == null) {
            synchronized (FavoriteManager.class) {
                if (instance == null) {
                    instance = new FavoriteManager();
                }
            }
        }
        return instance;
    }

    public List<FavoriteQuiz> getFavoriteQuizzes() {
        return favoriteQuizzes;
    }
}
