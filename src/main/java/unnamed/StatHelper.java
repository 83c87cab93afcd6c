package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class StatHelper {

    /**
     * A property sent with every later analytics event, such as the current course.
     */
    public static void putProperty(String key, Object value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
