/*
 * Abstract JSON node base that leaves writing itself to subclasses through serialize and reports
 * no numeric type, since getNumberType returns null.
 */
package unnamed;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

public abstract class NumberSerializerBase extends JsonNode
        implements TypedSerializer
{
    @Override
    public abstract void serialize(JsonGenerator gen, SerializerProvider context) throws IOException, JsonProcessingException;

    @Override
    public JsonParser.NumberType getNumberType() {
        return null;
    }
}
