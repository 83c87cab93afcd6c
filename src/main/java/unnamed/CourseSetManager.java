/*
 * Holds one current course set per user, stored as JSON in shared preferences under a key suffixed
 * with the user id. The constructor loads it once. setCourseSet replaces it, saves it and sends a
 * local "ke.courseset.change" broadcast. A pending course set stands in only while no stored one
 * exists.
 */
package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.vallenix.android.business.common.model.KeCourseSet;

// 说明：单例子的不能完全1对多， 同时只能管理一个courseset
public class CourseSetManager extends BaseManager {
    public static CourseSetManager instance;

    public static String PREF_KEY = "ke.coursest.curr";
    public KeCourseSet courseSet;
    public KeCourseSet pendingCourseSet;

    /**
     * Created lazily on the first call, under the class lock.
     */
    public static CourseSetManager getInstance() {
        if (instance == null) {
            synchronized (CourseSetManager.class) {
                if (instance == null) {
                    instance = new CourseSetManager();
                }
            }
        }
        return instance;
    }

    public static String buildPrefKey() {
        // The key reflects the user at call time, but courseSet is read only once, in the
        // constructor.
        return String.format("%s_%s", PREF_KEY, UserManager.getInstance().getUserIdOrZero());
    }

    public CourseSetManager() {
        courseSet = loadCourseSet();
    }

    public KeCourseSet getCourseSet() {
        // A loaded or set course set always wins, and pendingCourseSet is returned only when
        // courseSet is null.
        return this.courseSet == null ? pendingCourseSet : this.courseSet;
    }

    public String getPrefix() {
        KeCourseSet courseSet = getCourseSet();
        // Returns "" when neither the stored nor the pending course set exists.
        return courseSet != null ? courseSet.getPrefix() : "";
    }

    public final KeCourseSet loadCourseSet() {
        String str = SharedPrefs.getString("business.ke.pref", buildPrefKey(), "");
        // A missing or empty preference yields null, so getCourseSet falls back to the pending
        // value.
        if (StringUtils2.isEmpty(str)) {
            return null;
        }
        return GsonProvider.getGson().fromJson(str, KeCourseSet.class);
    }

    public void setCourseSet(KeCourseSet courseSet) {
        // Passing null is ignored, so the current course set can't be cleared through this method.
        if (courseSet == null) {
            return;
        }
        // 如果两者是同一个则没必要切换,防止没必要的发送切换广播
        if (courseSet.equals(this.courseSet)) {
            return;
        }
        this.courseSet = courseSet;
        // The value is saved before the broadcast, so receivers that reload it through
        // loadCourseSet see the new value.
        saveCourseSet(courseSet);
        AppContextHolder appContextHolder = AppContextHolder.getInstance();
        LocalBroadcastManager.getInstance(appContextHolder.getContext())
                .sendBroadcast(new Intent("ke.courseset.change"));
    }

    public void setPendingCourseSet (KeCourseSet pendingCourseSet) {
        // Only the field is set: nothing is saved and no broadcast is sent.
        this.pendingCourseSet = pendingCourseSet;
    }

    public final void saveCourseSet(KeCourseSet courseSet) {
        SharedPrefs.putString("business.ke.pref", buildPrefKey(), GsonProvider.getGson().toJson(courseSet));
    }
}
