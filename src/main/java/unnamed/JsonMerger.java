/*
 * Merges two JSON objects into a new object, leaving both inputs unchanged.
 */
package unnamed;

import java.util.Iterator;

import com.blankj.utilcode.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {

    /**
     * 合并两个json，后者的同名键覆盖前者
     */
    public static JSONObject merge(JSONObject source, JSONObject target) {
        JSONObject merge = new JSONObject();
        try {
            JSONObject[] arrayOfJsonObject;
            JSONObject other = target;
            // Source keys are copied first and target keys second, so target wins on a shared key;
            // a null input is skipped, and two nulls give an empty object.
            for (JSONObject json : arrayOfJsonObject = new JSONObject[]{source, other}) {
                if (json == null) continue;
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    merge.put(key, json.get(key));
                }
            }
        } catch (JSONException e) {
            // On a JSONException the error is logged and the partly filled object is returned.
            LogUtils.d(e);
        }
        return merge;
    }

}
