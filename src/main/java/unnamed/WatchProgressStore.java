/*
 * Keeps resume positions in a SharedPreferences file whose name ends in the current user id (0
 * when there is none), so users on one device keep separate positions; keys are episode ids as
 * strings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The second each replay was left at, kept per user so the next play can resume there.
 */
public class WatchProgressStore {

    static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("video.watch.progress." + UserManager.getInstance().getUserIdOrZero(),
                Context.MODE_PRIVATE);
    }

    /**
     * 0 when nothing was saved.
     */
    public static int getProgress(long episodeId) {
        return prefs().getInt(String.valueOf(episodeId), 0);
    }

    public static void save(long episodeId, int seconds) {
        // apply writes in the background, while a read right after already sees the new value.
        prefs().edit().putInt(String.valueOf(episodeId), seconds).apply();
    }
}
