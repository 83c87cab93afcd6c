/*
 * Sends lecture analytics through EventBuilder. Each method takes a builder from obtain(), adds
 * named fields, adds optional extra fields through putExtra, and finishes with sendAndRecycleLocal
 * and the event name. Methods given a null course or lecture return without sending.
 * logCourseSwitch also stores the course in LogContext before sending.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import android.app.Activity;

import com.vallenix.android.ke.data.LectureCourse;

import java.util.Map;

/**
 * Events of the lecture home tab.
 */
public final class LectureTracker {

    private LectureTracker() {
    }

    /**
     * This overload sends the home-click event with the course; the overload that takes a Context
     * sends the detail-click event with no course.
     */
    public static void logClick(String elementName, String coursePrefix, Map<String, Object> extra) {
        EventBuilder builder = EventBuilder.obtain()
                .putString("element_name", elementName)
                .putString("course", coursePrefix);
        // Extra fields are added after the fixed ones, so a key such as "course" in extra is
        // passed to the builder again after the fixed value.
        putExtra(builder, extra);
        builder.sendAndRecycleLocal("fb_lecture_home_click");
    }

    // A click on the lecture detail page.
    public static void logClick(Context context, String elementName) {
        EventBuilder.obtain()
                .putString("element_name", elementName)
                .sendAndRecycleLocal("fb_lecture_detail_click");
    }

    public static void logCourseView(LectureCourse course, Map<String, Object> extra) {
        if (course == null) {
            return;
        }
        EventBuilder builder = EventBuilder.obtain()
                .putString("course", course.getPrefix())
                .putNumber("course_id", course.getId());
        putExtra(builder, extra);
        builder.sendAndRecycleLocal("fb_lecture_course_view");
    }

    public static void logCourseSwitch(Activity activity, String coursePrefix) {
        LogContext.putString("course", coursePrefix);
        EventBuilder.obtain()
                .putString("course", coursePrefix)
                .sendAndRecycleLocal("fb_lecture_course_switch");
    }

    public static void logPageView(Activity activity, String coursePrefix, String pageName, Map<String, Object> extra) {
        EventBuilder builder = EventBuilder.obtain()
                .putString("course", coursePrefix)
                .putString("current_page", pageName);
        putExtra(builder, extra);
        builder.sendAndRecycleLocal("fb_lecture_page_view");
    }

    public static void logDetailView(String coursePrefix, LectureSPUDetail.LectureForSale lecture, Intent intent, String contentType, String source) {
        if (lecture == null) {
            return;
        }
        EventBuilder.obtain()
                .putString("course", coursePrefix)
                .putString("content_type", contentType)
                .putString("content_id", String.valueOf(lecture.getId()))
                .putString("fb_source", source)
                .putString("keyfrom", intent != null ? intent.getStringExtra("keyfrom") : null)
                .sendAndRecycleLocal("fb_lecture_detail_view");
    }

    public static void putExtra(EventBuilder builder, Map<String, Object> extra) {
        if (extra == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : extra.entrySet()) {
            Object value = entry.getValue();
            // Numbers keep their number type, other non-null values are sent as their string form,
            // and null values are dropped; for example, {"pos": 3, "tab": "hot", "x": null} adds
            // pos as a number and tab as a string.
            if (value instanceof Number) {
                builder.putNumber(entry.getKey(), (Number) value);
            } else if (value != null) {
                builder.putString(entry.getKey(), String.valueOf(value));
            }
        }
    }
}
