/*
 * Jackson deserializer that stores a NoClassDefFoundError given at construction and throws that
 * same error on every deserialize call, without reading from the parser.
 */
package unnamed;
import com.fasterxml.jackson.databind.JsonDeserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public class ErrorThrowingDeserializer extends JsonDeserializer<Object>
{
    public final Error error;

    public ErrorThrowingDeserializer(NoClassDefFoundError error) {
        this.error = error;
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        throw error;
    }
}
