/*
 * Lazily builds one shared Gson and routes all parsing and serializing through it. getGson and
 * getSharedGson both return that same instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class JsonUtils2 {
    public static Gson gson;

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return getGson().fromJson(json, classOfT);
    }

    public static <T> T fromJsonWithType(String json, Type typeOfT) {
        return getGson().fromJson(json, typeOfT);
    }

    public static Gson getGson() {
        return getOrCreateGson();
    }

    /**
     * Synchronized so that concurrent first calls still build only one instance; later calls
     * return the cached field.
     */
    public static synchronized Gson getOrCreateGson() {
        if (gson == null) {
            // register gson adapter
            gson = new GsonBuilder()
                    .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                        @Override
                        public JsonElement serialize(Double src,
                                Type typeOfSrc,
                                JsonSerializationContext context) {
                            // 整数值的Double按Long输出
                            if (src == src.longValue()) {
                                return new JsonPrimitive(src.longValue());
                            }
                            return new JsonPrimitive(src);
                        }
                    })
                    .create();
        }
        return gson;
    }

    public static Gson getSharedGson() {
        return getOrCreateGson();
    }

    public static String toJson(Object obj) {
        // Null input returns an empty string rather than Gson's null literal.
        if (obj == null) {
            return "";
        }
        return getSharedGson().toJson(obj);
    }
}
