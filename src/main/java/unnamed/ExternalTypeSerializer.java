package unnamed;
import com.fasterxml.jackson.databind.jsontype.impl.TypeSerializerBase;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.BeanProperty;

/**
 * The type id is always the fixed typeName. It is written as a property beside the value rather
 * than inside it.
 */
public class ExternalTypeSerializer extends TypeSerializerBase {
    public final String typeName;

    public ExternalTypeSerializer(TypeIdResolver2 idRes, BeanProperty property,
                                  String typeName)
    {
        super(idRes, property);
        this.typeName = typeName;
    }

    @Override
    public String getTypeId() {
        return typeName;
    }

    @Override
    public JsonTypeInfo.As getInclusion() {
        return JsonTypeInfo.As.EXTERNAL_PROPERTY;
    }

    @Override
    public ExternalTypeSerializer withProperty(BeanProperty prop) {
        // The same instance is reused when the property is the identical object.
        return (property == prop) ? this :
                new ExternalTypeSerializer(this.idResolver, prop, typeName);
    }
}
