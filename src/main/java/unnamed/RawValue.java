/*
 * Holds a value that Jackson writes verbatim as raw JSON. Plain values go through writeRawValue,
 * while a value that is itself a TypedSerializer is handed on instead. serialize,
 * serializeWithType and _writeObjectOrValue all make this same choice, and _writeValue is their
 * shared raw-output path.
 */
package unnamed;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.util.ClassUtil;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/**
 * 包装一个原始值, 序列化时按原样写出.
 */
public class RawValue
    implements TypedSerializer
{
    /**
     * 这是一个"原始"的未编码的值, 将写为 Json 内容
     * 不加修改.
     */
    public Object _value;

    public RawValue(String v) {
        _value = v;
    }

    public void _writeValue(JsonGenerator g) throws IOException
    {
        // A SerializableString is written through its own raw form. Anything else goes through
        // String.valueOf, so a null value is written as the text null.
        if (_value instanceof SerializableString) {
            g.writeRawValue((SerializableString) _value);
        } else {
            g.writeRawValue(String.valueOf(_value));
        }
    }

    public void _writeObjectOrValue(JsonGenerator g) throws IOException
    {
        // Unlike serialize, this sends a TypedSerializer value through the generator's writeObject
        // rather than calling its own serialize method.
        if (_value instanceof TypedSerializer) {
            g.writeObject(_value);
        } else {
            _writeValue(g);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RawValue)) {
            return false;
        }
        RawValue other = (RawValue) o;
        // Two RawValues are equal when they hold the same reference (including both null) or equal
        // values. hashCode uses the same value, so the two stay consistent.
        return (_value == other._value)
                || ((_value != null) && (_value.equals(other._value)));
    }

    @Override
    public int hashCode() {
        return (_value == null) ? 0 : _value.hashCode();
    }

    /*
    /**********************************************************
    /* TypedSerializer 实现
    /**********************************************************
     */

    @Override
    public void serialize(JsonGenerator g, SerializerProvider ctxt) throws IOException
    {
        if (_value instanceof TypedSerializer) {
            ((TypedSerializer) _value).serialize(g, ctxt);
        } else {
            _writeValue(g);
        }
    }

    @Override
    public void serializeWithType(JsonGenerator g, SerializerProvider ctxt,
            TypeSerializerBase typeSer)
        throws IOException
    {
        // A TypedSerializer value receives the type info. Any other value is written without
        // it.
        if (_value instanceof TypedSerializer) {
            ((TypedSerializer) _value).serializeWithType(g, ctxt, typeSer);
        } else {
            serialize(g, ctxt);
        }
    }

    @Override
    public String toString() {
        // Reports only the value's class name, so the raw content never appears in the string.
        return String.format("[RawValue of type %s]", ClassUtil.classNameOf(_value));
    }
}
