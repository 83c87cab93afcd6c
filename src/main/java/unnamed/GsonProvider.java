/*
 * Holds one Gson built from a shared builder. registerTypeAdapter adds to that builder and
 * rebuilds, and every getter and the toJson/fromJson helpers read whichever instance is current at
 * call time.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.answer.Answer;

import java.lang.reflect.Type;

/** The app's shared Gson; answers and accessories are read by their "type" into their subclasses. */
public class GsonProvider {
    /**
     * HTML escaping is off, so characters such as < and & are written as themselves rather than as
     * unicode escapes.
     */
    public static final GsonBuilder builder = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Answer.class, new Answer.AnswerDeserializer())
            .registerTypeAdapter(Accessory.class, new Accessory.AccessoryDeserializer());
    public static volatile Gson gson = builder.create();

    /**
     * Adds a type adapter (serializer, deserializer or TypeAdapter) to the shared Gson.
     */
    public static synchronized void registerTypeAdapter(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        // The field is volatile, so other threads see the rebuilt instance. A Gson fetched earlier
        // keeps the adapters it was built with.
        gson = builder.create();
    }

    public static Gson getInstance() {
        return gson;
    }

    public static Gson getGson() {
        return gson;
    }

    public static Gson get() {
        return gson;
    }

    public static Gson gson() {
        return gson;
    }

    public static Gson defaultGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
