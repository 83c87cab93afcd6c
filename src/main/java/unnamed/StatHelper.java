/*
 * Analytics helpers. Super properties are registered to go with every later event, and
 * lecture-card clicks are reported as one tracked event whose properties are flattened into
 * alternating keys and values. Filter selections are turned into comma-joined name strings, so the
 * caller can add them to such an event.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.search.filter.FilterData;

import org.json.JSONException;
import org.json.JSONObject;

public class StatHelper {

    /**
     * A property sent with every later analytics event, such as the current course.
     */
    public static void putProperty(String key, Object value) {
        // A new one-key object is built per call, so each call registers or overwrites just that
        // one super property.
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A click on a lecture card of a search or list page.
     */
    public static void logCardClick(LectureCourse course, Goods.ContentLecture lecture, String element) {
        Map<String, Object> params = new HashMap<>();
        // A null course or lecture is not skipped: its keys still go in with null values.
        params.put("course", course == null ? null : course.getPrefix());
        params.put("lecture_id", lecture == null ? null : lecture.getId());
        params.put("lecture_name", lecture == null ? null : lecture.getTitle());
        logEvent(element, course == null ? null : course.getPrefix(), params);
    }

    public static void logEvent(String element, String coursePrefix, Map<String, Object> params) {
        // There are two slots for element and course, then two per parameter. For example, three
        // parameters give 4 + 6 = 10 slots, filled in order as key, value, key, value.
        Object[] args = new Object[4 + (params == null ? 0 : params.size() * 2)];
        int i = 0;
        args[i++] = "element";
        args[i++] = element;
        args[i++] = "course";
        args[i++] = coursePrefix;
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                args[i++] = entry.getKey();
                args[i++] = entry.getValue();
            }
        }
        // Every event sent from here goes under the same event name; the element value is what
        // tells them apart.
        StatisticsLogger.track("fb_lecture_search_click", args);
    }

    /**
     * The selected filter names, one entry per filter group that has a selection.
     */
    public static Map<String, Object> getFilterParams(FilterData filterData) {
        // The map is always returned, never null; it stays empty when there is no filter data.
        Map<String, Object> params = new HashMap<>();
        if (filterData == null) {
            return params;
        }
        // A group with nothing selected adds no key, so its absence means "no filter" rather than
        // an empty string.
        putSelected(params, "target_exam_type", filterData.getTargetExamTypes());
        putSelected(params, "lecture_type", filterData.getLectureTypes());
        putSelected(params, "teach_channel", filterData.getTeachChannelTypes());
        putSelected(params, "price_type", filterData.getPriceTypes());
        return params;
    }

    public static void putSelected(Map<String, Object> params, String key, List<FilterData.FilterItem> items) {
        if (items == null) {
            return;
        }
        StringBuilder names = new StringBuilder();
        for (FilterData.FilterItem item : items) {
            // Any non-zero select counts as chosen. If items "A" and "C" are chosen, the value
            // becomes "A,C", and the comma is added only once a name is already there.
            if (item.select != 0) {
                names.append(names.length() == 0 ? "" : ",").append(item.name);
            }
        }
        if (names.length() > 0) {
            params.put(key, names.toString());
        }
    }
}
