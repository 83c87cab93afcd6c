/*
 * Converts enums to and from the name of their constant. Serialize returns name(), and deserialize
 * looks the text up with Enum.valueOf.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Enum序列化，使用了Enum::name
 */
public final class EnumTypeAdapter implements Serializer, Deserializer {

    @Override
    public final Object serialize(Object src) {
        return ((Enum<?>) src).name();
    }

    @Override
    public final boolean supportsType(Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }

    @Override
    public final Object deserialize(Object src, Type runtimeType) {
        // Throws IllegalArgumentException when no constant has that name. Throws
        // ClassCastException when runtimeType is not a plain Class.
        return Enum.valueOf((Class) runtimeType, src.toString());
    }
}
