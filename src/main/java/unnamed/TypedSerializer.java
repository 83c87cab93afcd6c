/*
 * Contract for objects that write themselves to a Jackson JsonGenerator, either plainly or with
 * the given type serializer; DefaultSerializer supplies isEmpty, which always reports false.
 */
package unnamed;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public interface TypedSerializer
{
    public void serialize(JsonGenerator gen, SerializerProvider serializers) throws IOException;

    public void serializeWithType(JsonGenerator gen, SerializerProvider serializers,
                                  TypeSerializerBase resolvedValueTypeSerializer) throws IOException;

    public abstract static class DefaultSerializer implements TypedSerializer
    {
        public boolean isEmpty(SerializerProvider serializers) { return false; }
    }
}
