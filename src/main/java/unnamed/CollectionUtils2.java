/*
 * Static, null-tolerant emptiness checks for collections, maps, arrays, text and Gson elements.
 * Many methods are other names for one test, so isEmptyList, isCollectionEmpty and
 * isEmpty(Collection) always agree. Only isBlank and isInvalidId test something beyond null and
 * size.
 */
package unnamed;

import com.google.gson.JsonElement;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils2 {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static <T> boolean isNotEmpty(T[] array) {
        return !isEmpty(array);
    }

    /**
     * Empty means length zero, so whitespace-only text such as " " is not empty here, unlike with
     * isBlank.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isAvailable(JsonElement element) {
        // A JsonNull counts the same as a Java null.
        return element != null && !element.isJsonNull();
    }

    /**
     * This checks only the length, so "  " counts as text; isBlank is the test that treats
     * whitespace as empty.
     */
    public static boolean hasText(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        // trim removes every character up to the space, including tabs and newlines, so "\t\n" is
        // blank.
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isEmptyString(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNotEmptyText(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isNotEmptyCollection(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmptyList(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isNotEmptyList(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * A String[] reaches this through array covariance and goes on to isEmpty(T[]).
     */
    public static boolean isEmptyArray(Object[] array) {
        return isEmpty(array);
    }

    public static boolean isNotEmptyArray(Object[] array) {
        return !isEmpty(array);
    }

    public static boolean isEmptyArray(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmptyArray(int[] array) {
        return !isEmptyArray(array);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Ids start at 1; zero or a negative value means none.
     */
    public static boolean isInvalidId(long id) {
        return id <= 0;
    }
}
