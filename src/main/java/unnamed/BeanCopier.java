/*
 * Copies a bean by writing it to JSON and reading it back as clazz. A null source gives null.
 */
package unnamed;

/**
 * Deep copy of a data bean through a JSON round trip.
 */
public class BeanCopier {

    public static <T> T copy(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        return JsonUtils2.fromJson(JsonUtils2.toJson(source), clazz);
    }
}
