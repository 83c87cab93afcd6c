package unnamed;
import com.fasterxml.jackson.databind.JsonSerializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

/**
 * Base for number serializers; subclasses supply the output.
 */
public abstract class NumberSerializerBase extends JsonSerializer
        implements TypedSerializer
{
    @Override
    public abstract void serialize(JsonGenerator gen, SerializationContext context) throws IOException, JsonProcessingException;

    @Override
    public JsonParser.NumberType getNumberType() {
        // Reports no specific number type.
        return null;
    }
}
