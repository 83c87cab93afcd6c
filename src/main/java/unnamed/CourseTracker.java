/*
 * Static helpers for course page analytics. A goods click is passed to GoodsTracker's exposure
 * tracking with the caller's event name and args, and a page view sends a local
 * fb_course_page_view event.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.data.LectureCourse;

import java.util.Map;

/**
 * Events of the course list pages.
 */
public final class CourseTracker {

    private CourseTracker() {
    }

    public static void trackGoodsClick(Context context, String fromPage, Goods goods, String eventName, Map<String, Object> args) {
        GoodsTracker.trackExposure(context, fromPage, goods, eventName, args);
    }

    public static void trackPageView(Activity activity, String prefix, String pageName, LectureCourse course) {
        // The course id falls back to 0 when no course is given, so the event still goes out with
        // the course prefix and the page name.
        EventBuilder.obtain()
                .putString("course", prefix)
                .putString("page_name", pageName)
                .putNumber("course_id", course != null ? course.getId() : 0)
                .sendAndRecycleLocal("fb_course_page_view");
    }
}
