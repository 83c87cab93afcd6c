/*
 * The class hierarchy of the target is walked from its own class upward, so that inherited
 * annotated fields are filled too. For each field, findKey picks a bundle key and convert adapts
 * the value to the field's type. Fields with no matching key are left untouched. A failure on one
 * field is printed and does not stop the remaining fields.
 */
package unnamed;

import android.os.Bundle;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Fills the @RequestParam and @PathVariable fields of a target (activity, fragment, route handler)
 * from a bundle. Route params arrive as strings (non-string values as Gson JSON, see Router.buildQuery)
 * and are converted to the field's type; values already of the field's type are set as they are.
 */
public class RequestParamBinder {

    public static void bindBundleFields(Bundle bundle, Object target) {
        // With a null bundle or a null target, nothing is bound.
        if (bundle == null || target == null) {
            return;
        }
        // Subclass fields are visited before superclass fields; Object itself is never scanned.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Only instance fields are bound.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String key = findKey(bundle, field);
                if (key == null) {
                    continue;
                }
                Object value = convert(bundle.get(key), field.getType(), field.getGenericType());
                // A primitive field cannot take null, so it keeps its current value instead of
                // failing in Field.set.
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // An object field whose value failed to convert is set to null here, which
                    // overwrites any default it had.
                    field.set(target, value);
                } catch (Exception e) {
                    // Printed and skipped, so binding goes on with the next field.
                    e.printStackTrace();
                }
            }
        }
    }

    private static String findKey(Bundle bundle, Field field) {
        RequestParam requestParam = field.getAnnotation(RequestParam.class);
        PathVariable pathVariable = field.getAnnotation(PathVariable.class);
        if (requestParam != null) {
            String name = StringUtils.isEmpty(requestParam.value()) ? field.getName() : requestParam.value();
            if (bundle.containsKey(name)) {
                return name;
            }
            for (String alternate : requestParam.alternate()) {
                if (bundle.containsKey(alternate)) {
                    return alternate;
                }
            }
        }
        if (pathVariable != null) {
            String name = field.getName();
            if (bundle.containsKey(name)) {
                return name;
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type, Type genericType) {
        if (value == null) {
            return null;
        }
        // Boxing lets an int field accept an Integer value as it is.
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) {
            return value;
        }
        // Anything else is converted through its string form, such as a route query value.
        String text = value.toString();
        try {
            if (boxed == String.class) {
                return text;
            } else if (boxed == Integer.class) {
                // Trimming lets " 42" parse as 42. Text that is not a number throws, and the catch
                // below turns that into null.
                return Integer.parseInt(text.trim());
            } else if (boxed == Long.class) {
                return Long.parseLong(text.trim());
            } else if (boxed == Boolean.class) {
                // parseBoolean never throws: any text other than "true", in any case, gives false.
                return Boolean.parseBoolean(text.trim());
            } else if (boxed == Float.class) {
                return Float.parseFloat(text.trim());
            } else if (boxed == Double.class) {
                return Double.parseDouble(text.trim());
            } else if (boxed == Short.class) {
                return Short.parseShort(text.trim());
            } else if (boxed == Byte.class) {
                return Byte.parseByte(text.trim());
            } else if (boxed == Character.class) {
                // Only the first character is kept. Empty text gives null, which a primitive char
                // field then skips.
                return text.isEmpty() ? null : text.charAt(0);
            }
            // Any other type is read as Gson JSON with the generic type, so a List<Long> field
            // keeps its element type.
            return Router.getGson().fromJson(text, genericType);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps each primitive to its wrapper; char is the only primitive left when the last line is
     * reached.
     */
    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
