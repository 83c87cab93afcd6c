/*
 * Holds the chosen course set in a lazily created singleton, loads it from preferences when
 * created and writes it back on every change. When the id differs it also sends a local
 * "tiku.courseset.change" broadcast. The prefix and id getters all read the same field and give ""
 * and 0 when nothing is chosen.
 */
package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.business.common.model.CourseSet;

/**
 * The question bank's current course set (the exam category the home card shows), kept per user.
 */
public class TikuCourseSetManager {
    public static final String PREF_NAME = "business.tiku.pref";
    public static final String PREF_KEY = "tiku.courseset.curr";

    public static TikuCourseSetManager instance;

    public CourseSet courseSet;

    public static TikuCourseSetManager getInstance() {
        if (instance == null) {
            synchronized (TikuCourseSetManager.class) {
                if (instance == null) {
                    instance = new TikuCourseSetManager();
                }
            }
        }
        return instance;
    }

    /**
     * One key per user; for example, user 123 gives "tiku.courseset.curr_123".
     */
    public static String buildPrefKey() {
        return String.format("%s_%s", PREF_KEY, UserManager.getInstance().getUserIdOrZero());
    }

    public TikuCourseSetManager() {
        // The key is built only here on load, so the loaded set belongs to the user signed in when
        // the singleton is first created.
        String json = SharedPrefs.getString(PREF_NAME, buildPrefKey(), "");
        if (json != null && !json.isEmpty()) {
            courseSet = GsonProvider.fromJson(json, CourseSet.class);
        }
    }

    public CourseSet getCourseSet() {
        return courseSet;
    }

    public void setCourseSet(CourseSet courseSet) {
        // Null is ignored, so the current choice can't be cleared through this method.
        if (courseSet == null) {
            return;
        }
        // Change is judged by id only: saving a set with the same id still replaces the field and
        // the stored JSON, but sends no broadcast.
        boolean changed = this.courseSet == null || this.courseSet.getId() != courseSet.getId();
        this.courseSet = courseSet;
        SharedPrefs.put(PREF_NAME, buildPrefKey(), GsonProvider.toJson(courseSet));
        if (changed) {
            LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getApplication())
                    .sendBroadcast(new Intent("tiku.courseset.change"));
        }
    }

    /** 0 when no course set has been chosen yet. */
    public int getCourseSetId() {
        return courseSet == null ? 0 : courseSet.getId();
    }

    public int getCurrentCourseSetId() {
        return getCourseSetId();
    }

    public String getCourseSetPrefix() {
        return courseSet == null || courseSet.getPrefix() == null ? "" : courseSet.getPrefix();
    }

    public String getPrefix() {
        return getCourseSetPrefix();
    }

    public String getCoursePrefix() {
        return getCourseSetPrefix();
    }

    /** The current course set for logs: its prefix, or "" when none is chosen. */
    public String getCurrent() {
        return getCourseSetPrefix();
    }

    /** The current course set's id as text, "0" when none is chosen. */
    public String getCurrentId() {
        return String.valueOf(getCourseSetId());
    }
}
