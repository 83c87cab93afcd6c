/*
 * Base for serializers that write type ids. Subclasses decide how the id is included and write the
 * prefix and suffix around a value, and createTypeId builds the WritableTypeId descriptor those
 * writes take. The other two factory methods start from createTypeId and then fill in an explicit
 * id or the value class.
 */
package unnamed;
import com.fasterxml.jackson.core.util.VersionUtil;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

import java.io.IOException;

public abstract class TypeSerializerBase
{
    public abstract TypeSerializerBase forProperty(BeanProperty prop);

    /**
     * Accessor for id indicating mechanism serializer uses
     * for including type information.
     */
    public abstract JsonTypeInfo.As getInclusion();

    public abstract String getPropertyName();

    public abstract WritableTypeId writeTypePrefix(JsonGenerator g,
            WritableTypeId typeId) throws IOException;

    public abstract WritableTypeId writeTypeSuffix(JsonGenerator g,
            WritableTypeId typeId) throws IOException;

    /**
     * Factory method used when producing type ids for serialization; maps the
     * inclusion mechanism to the matching {@link WritableTypeId.Inclusion}.
     */
    public WritableTypeId createTypeId(Object typedValue, JsonToken valueShape)
    {
        WritableTypeId typeId = new WritableTypeId(typedValue, valueShape);
        // Property-based inclusions also record getPropertyName() as the property to use, while
        // the two wrapper styles need no name; for example, PROPERTY becomes METADATA_PROPERTY
        // with that name.
        switch (getInclusion()) {
        case EXTERNAL_PROPERTY:
            typeId.include = WritableTypeId.Inclusion.PARENT_PROPERTY;
            typeId.asProperty = getPropertyName();
            break;
        case EXISTING_PROPERTY:
            typeId.include = WritableTypeId.Inclusion.PAYLOAD_PROPERTY;
            typeId.asProperty = getPropertyName();
            break;
        case PROPERTY:
            typeId.include = WritableTypeId.Inclusion.METADATA_PROPERTY;
            typeId.asProperty = getPropertyName();
            break;
        case WRAPPER_ARRAY:
            typeId.include = WritableTypeId.Inclusion.WRAPPER_ARRAY;
            break;
        case WRAPPER_OBJECT:
            typeId.include = WritableTypeId.Inclusion.WRAPPER_OBJECT;
            break;
        default:
            // throwInternal raises an internal-error exception, so the throw null after it is
            // never reached and only closes the branch.
            VersionUtil.throwInternal();
            throw null;
        }
        return typeId;
    }
    
    public WritableTypeId createTypeIdWithId(Object typedValue, JsonToken valueShape,
            Object id)
    {
        WritableTypeId typeId = createTypeId(typedValue, valueShape);
        // createTypeId leaves the id unset, so it is filled in here.
        typeId.id = id;
        return typeId;
    }
    
    public WritableTypeId createTypeIdForClass(Object typedValue,
            Class<?> clz, JsonToken valueShape)
    {
        WritableTypeId typeId = createTypeId(typedValue, valueShape);
        typeId.forValueType = clz;
        return typeId;
    }
}
