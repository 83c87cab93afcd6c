/*
 * Stores followed subjects and starred questions in a private SharedPreferences file, under keys
 * that include the current user's id so each account sees its own. Subjects are saved as one JSON
 * string and read back through Gson. Starred questions are a string set of "exerciseId-questionId"
 * entries. Every read and write builds its key at the time of the call, so it follows whichever
 * user is signed in then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam subjects (course set and quiz) the signed-in user follows, kept on the device per user.
 */
public class FavoriteStore {

    public static final String PREFS = "favorite_quiz";

    public static FavoriteStore instance;

    public static FavoriteStore getInstance() {
        if (instance == null) {
            synchronized (FavoriteStore.class) {
                if (instance == null) {
                    instance = new FavoriteStore();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String key() {
        // Recomputed on every call, so switching users switches to that user's list.
        return "favorites-" + UserManager.getInstance().getUserIdOrZero();
    }

    /**
     * Empty when nothing has been saved for the user.
     */
    public List<FavoriteQuiz> getFavoriteQuizzes() {
        String json = prefs().getString(key(), null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            // A TypeToken is needed because the list's element type is erased at runtime.
            List<FavoriteQuiz> list = JsonMapper.getGson().fromJson(json, new TypeToken<List<FavoriteQuiz>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public void saveFavorites(List<FavoriteQuiz> favorites) {
        // apply writes in the background; a null list is saved as an empty JSON array.
        prefs().edit().putString(key(), JsonMapper.getGson().toJson(favorites == null ? new ArrayList<>() : favorites)).apply();
    }

    /**
     * The followed subjects for a list that is about to show them; they are read from the device,
     * where the subject picker saves them. The owner is not used.
     */
    public List<FavoriteQuiz> fetchFavorites(Object owner) {
        return getFavoriteQuizzes();
    }

    /**
     * Questions the user starred within an exercise, kept on the device per user.
     */
    public static boolean isFavorite(long exerciseId, long questionId) {
        // Entry format: exercise 12 with question 345 gives "12-345".
        return getInstance().favoriteQuestions().contains(exerciseId + "-" + questionId);
    }

    public static void setFavorite(long exerciseId, long questionId, boolean favorite) {
        FavoriteStore store = getInstance();
        // Copied before changing, because the set SharedPreferences returns must not be modified
        // in place.
        java.util.Set<String> set = new java.util.HashSet<>(store.favoriteQuestions());
        String key = exerciseId + "-" + questionId;
        if (favorite) {
            set.add(key);
        } else {
            set.remove(key);
        }
        // Writes the whole updated set back under the user's key.
        store.prefs().edit().putStringSet(store.questionsKey(), set).apply();
    }

    private java.util.Set<String> favoriteQuestions() {
        return prefs().getStringSet(questionsKey(), java.util.Collections.emptySet());
    }

    private String questionsKey() {
        return "favorite-questions-" + UserManager.getInstance().getUserIdOrZero();
    }
}
