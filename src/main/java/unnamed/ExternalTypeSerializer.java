/*
 * A Jackson type serializer that writes the type id as an external property named by typeName,
 * relying on TypeSerializerBase for the resolver and the bound property.
 */
package unnamed;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.impl.TypeSerializerBase;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.BeanProperty;

public class ExternalTypeSerializer extends TypeSerializerBase {
    public final String typeName;

    public ExternalTypeSerializer(TypeIdResolver idRes, BeanProperty property,
                                  String typeName)
    {
        super(idRes, property);
        this.typeName = typeName;
    }

    @Override
    public String getPropertyName() {
        return typeName;
    }

    @Override
    public JsonTypeInfo.As getTypeInclusion() {
        return JsonTypeInfo.As.EXTERNAL_PROPERTY;
    }

    @Override
    public ExternalTypeSerializer forProperty(BeanProperty prop) {
        // Returns this instance when bound to the same property; otherwise it returns a copy for
        // the new property with the same resolver and name.
        return (_property == prop) ? this :
                new ExternalTypeSerializer(this._idResolver, prop, typeName);
    }
}
