/*
 * Holds, in one process-wide instance, the list of favorite quizzes shown on the question-bank
 * home. refreshFavorites fetches the list synchronously and replaces the held list, and readers
 * see the new one afterwards. getFavoriteIds derives quiz ids from whatever list is held at the
 * time.
 */
package unnamed;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The course sets and quizzes the user added to the question-bank home, one home card each.
 */
public class FavoriteManager {
    public static FavoriteManager instance;

    /**
     * Replaced as a whole on refresh and never changed in place here, so a list obtained earlier
     * keeps its old contents.
     */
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

    /**
     * Quiz ids of the favorites held; empty until they were loaded.
     */
    public List<Integer> getFavoriteIds() {
        List<Integer> ids = new ArrayList<>();
        for (FavoriteQuiz favoriteQuiz : favoriteQuizzes) {
            // Entries without a quiz are skipped, so there may be fewer ids than entries.
            if (favoriteQuiz != null && favoriteQuiz.getQuiz() != null) {
                ids.add(favoriteQuiz.getQuiz().getId());
            }
        }
        return ids;
    }

    /**
     * Loads the favorite list from the server on the calling thread (never the main one), then
     * runs onRefreshed if given. A failed request leaves the held list unchanged.
     */
    public void refreshFavorites(Runnable onRefreshed) throws IOException {
        // execute blocks the thread; a network IOException propagates, and onRefreshed then does
        // not run.
        retrofit2.Response<List<FavoriteQuiz>> response = TikuApiFactory2.getDefaultApi().getFavoriteQuizList().execute();
        if (response.isSuccessful() && response.body() != null) {
            favoriteQuizzes = new ArrayList<>(response.body());
        }
        // Runs after an unsuccessful response too, with the old list still held.
        if (onRefreshed != null) {
            onRefreshed.run();
        }
    }
}
