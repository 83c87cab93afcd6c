/*
 * Reflection helpers: one reduces a Type to its raw Class, and one tests for primitives, String,
 * the boxed wrapper types and Void.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {
    public static Class<?> getRawClass(Type type) {
        // Example: List<String> unwraps to List.class. A wildcard, type variable or generic array
        // type throws IllegalArgumentException.
        while (!(type instanceof Class<?>)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
        return (Class<?>) type;
    }

    public static boolean isSimpleType(Class<?> type) {
        // Class.isPrimitive is also true for void.class.
        if (type.isPrimitive()) return true;
        if (type.equals(String.class)) return true;
        if (type.equals(Integer.class)) return true;
        if (type.equals(Long.class)) return true;
        if (type.equals(Double.class)) return true;
        if (type.equals(Float.class)) return true;
        if (type.equals(Boolean.class)) return true;
        if (type.equals(Short.class)) return true;
        if (type.equals(Character.class)) return true;
        if (type.equals(Byte.class)) return true;
        if (type.equals(Void.class)) return true;

        return false;
    }
}
