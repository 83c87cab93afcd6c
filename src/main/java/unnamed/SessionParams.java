/*
 * Registers one key and value as a Sensors Data super property, which is attached to later events;
 * registering the same key again replaces its value.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values sent with every later analytics event of this session (e.g. the sale center a user came
 * from).
 */
public class SessionParams {

    public static void put(String key, Object value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            // A JSONException from put is only logged, and then nothing is registered.
            e.printStackTrace();
        }
    }
}
