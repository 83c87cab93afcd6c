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
            List<FavoriteQuiz> list = JsonMapper.getGson().fromJson(json, new TypeToken<List<FavoriteQuiz>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public void saveFavorites(List<FavoriteQuiz> favorites) {
        prefs().edit().putString(key(), JsonMapper.getGson().toJson(favorites == null ? new ArrayList<>() : favorites)).apply();
    }

    /**
     * The followed subjects for a list that is about to show them; they are read from the device,
     * where the subject picker saves them. The owner is not used.
     */
    public List<FavoriteQuiz> fetchFavorites(Object owner) {
        return getFavoriteQuizzes();
    }
}
