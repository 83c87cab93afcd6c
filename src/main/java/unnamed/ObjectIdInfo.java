/*
 * Immutable description of how an object id is written: its declared type, property name,
 * generator, optional serializer, and whether the object is always written as an id. Instances are
 * built directly or through create, and the with-methods return an adjusted copy instead of
 * changing fields.
 */
package unnamed;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.JsonSerializer;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyName;

public final class ObjectIdInfo {
    /**
     * Declared type of Object Id property
     */
    public final JavaType valueType;

    /**
     * Logical name of Object Id property
     */
    public final SerializableString name;

    /**
     * Generator for Objects being referenced
     */
    public final ObjectIdGenerator<?> generator;

    public final JsonSerializer<Object> serializer;

    public final boolean alwaysAsId;

    @SuppressWarnings("unchecked")
    public ObjectIdInfo(JavaType type, SerializableString name, ObjectIdGenerator<?> gen, JsonSerializer<?> ser, boolean alwaysAsId)
    {
        valueType = type;
        this.name = name;
        generator = gen;
        // The unchecked cast stores a serializer of any type so it can later be invoked with plain
        // Object values.
        serializer = (JsonSerializer<Object>) ser;
        this.alwaysAsId = alwaysAsId;
    }

    /**
     * Factory method without a serializer.
     */
    public static ObjectIdInfo create(JavaType scope, PropertyName name,
                                      ObjectIdGenerator<?> gen, boolean alwaysAsId)
    {

        // A null PropertyName, or one whose simple name is null, leaves name null instead of
        // wrapping it in a SerializedString.
        String simpleName = (name == null) ? null : name.getSimpleName();
        SerializedString sstr = (simpleName == null) ? null : new SerializedString(simpleName);

        return new ObjectIdInfo(scope, sstr, gen, null, alwaysAsId);
    }

    /*
    /**********************************************************************
    /* Fluent factories, reconfiguring instances
    /**********************************************************************
     */

    public ObjectIdInfo withAlwaysAsId(boolean newState)
    {
        // Returns this unchanged when the flag already matches, so callers cannot rely on
        // receiving a new instance.
        if (newState == this.alwaysAsId) {
            return this;
        }
        return new ObjectIdInfo(valueType, name, generator, serializer, newState);
    }

    public ObjectIdInfo withSerializer(JsonSerializer<?> ser)
    {
        // Always builds a new instance, even when the same serializer is passed again.
        return new ObjectIdInfo(valueType, name, generator, ser, alwaysAsId);
    }
}
