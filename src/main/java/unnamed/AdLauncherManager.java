/*
 * Keeps the launch-screen ad list in one shared-preferences entry. The fetch saves it with
 * saveResult, and a later launch reads it back with getCachedImages, which drops entries that are
 * not currently valid. Each save replaces the whole list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.sundries.welcome.AdLauncherApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The launch-screen ads last fetched from AdLauncherApi, kept as JSON in shared preferences so the
 * welcome page can show one without waiting for the network.
 */
public class AdLauncherManager {
    public static final String PREF_NAME = "ad.launcher";
    public static final String KEY_RESULT = "launch.images";
    public static AdLauncherManager instance;

    public static AdLauncherManager getInstance() {
        if (instance == null) {
            synchronized (AdLauncherManager.class) {
                if (instance == null) {
                    instance = new AdLauncherManager();
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveResult(Context context, AdLauncherApi.ApiResult result) {
        // apply writes to disk in the background; the new value is readable right away in this
        // process.
        getPreferences(context).edit().putString(KEY_RESULT, GsonProvider.toJson(result)).apply();
    }

    /** The cached ads whose time window holds the current time, in the order the server gave. */
    public List<AdLauncherApi.ApiResult.DatasEntity> getCachedImages(Context context) {
        List<AdLauncherApi.ApiResult.DatasEntity> images = new ArrayList<>();
        String json = getPreferences(context).getString(KEY_RESULT, null);
        // A missing entry, unparsable JSON and an empty result all give an empty list, never null.
        if (json == null) {
            return images;
        }
        AdLauncherApi.ApiResult result;
        try {
            result = GsonProvider.fromJson(json, AdLauncherApi.ApiResult.class);
        } catch (Exception e) {
            LogFacade.logError(this, "bad cached launch images", e);
            return images;
        }
        if (result == null || result.getDatas() == null) {
            return images;
        }
        // The bounds are compared with System.currentTimeMillis, so they must be epoch
        // milliseconds.
        long now = System.currentTimeMillis();
        for (AdLauncherApi.ApiResult.DatasEntity entity : result.getDatas()) {
            // Both ends of the window are inclusive: with start 100 and end 200, an entry is kept
            // at 200 and dropped at 201.
            if (entity != null && entity.getImageUrl() != null
                    && entity.getStartTime() <= now && now <= entity.getEndTime()) {
                images.add(entity);
            }
        }
        return images;
    }
}
