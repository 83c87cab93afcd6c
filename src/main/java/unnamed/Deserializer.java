/*
 * Contract for turning a stored value into the requested type; supportsType tells which classes an
 * implementation handles.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Turns a stored plain value back into a value of the given runtime type.
 */
public interface Deserializer {
    Object deserialize(Object src, Type runtimeType);

    boolean supportsType(Class<?> type);
}
