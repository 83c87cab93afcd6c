/*
 * Jackson type serializer that reports WRAPPER_ARRAY as its inclusion style and inherits the rest
 * from TypeSerializerBase.
 */
package unnamed;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.impl.TypeSerializerBase;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.BeanProperty;

public class WrapperArrayTypeSerializer extends TypeSerializerBase {
    public WrapperArrayTypeSerializer(TypeIdResolver idRes, BeanProperty property) {
        super(idRes, property);
    }

    @Override
    public JsonTypeInfo.As getTypeInclusion() {
        return JsonTypeInfo.As.WRAPPER_ARRAY;
    }

    @Override
    public WrapperArrayTypeSerializer forProperty(BeanProperty prop) {
        // Reference check: the same property returns this instance, and any other property gets a
        // new serializer that shares the same id resolver.
        if (this._property == prop) {
            return this;
        }
        return new WrapperArrayTypeSerializer(this._idResolver, prop);
    }
}
