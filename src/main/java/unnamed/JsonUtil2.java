/*
 * Converts to and from JSON through JsonUtils2, offering two names for each direction.
 */
package unnamed;

/**
 * Json conversion through the app's shared Gson.
 */
public class JsonUtil2 {

    public static String toJson(Object object) {
        return JsonUtils2.getGson().toJson(object);
    }

    /**
     * Same result as toJson.
     */
    public static String toJson2(Object object) {
        return toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return JsonUtils2.fromJson(json, classOfT);
    }

    /**
     * Same result as fromJson.
     */
    public static <T> T fromJson2(String json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }
}
