/*
 * Immutable JSON boolean node for a Jackson-based tree. It reports the VALUE_TRUE or VALUE_FALSE
 * token, renders as "true" or "false" and writes itself through a JsonGenerator, optionally
 * wrapped in a type id. Shared TRUE and FALSE instances exist, but equals compares the value, so
 * separately built nodes with the same value are equal.
 */
package unnamed;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;

public class JsonBooleanNode extends JsonNode {
    public final static JsonBooleanNode TRUE = new JsonBooleanNode(true);
    public final static JsonBooleanNode FALSE = new JsonBooleanNode(false);
    public final boolean value;

    public JsonBooleanNode(boolean value) {
        this.value = value;
    }

    public static JsonBooleanNode getFalse() {
        return FALSE;
    }

    public static JsonBooleanNode getTrue() {
        return TRUE;
    }

    @Override
    public JsonToken getCurrentToken() {
        return value ? JsonToken.VALUE_TRUE : JsonToken.VALUE_FALSE;
    }

    @Override
    public String asText() {
        return value ? "true" : "false";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (!(o instanceof JsonBooleanNode)) return false;
        return (value == ((JsonBooleanNode) o).value);
    }

    @Override
    public int hashCode() {
        // Fixed, distinct codes for the two values keep hashCode consistent with equals.
        return value ? 0x3 : 0x1;
    }

    @Override
    public JsonNodeType getNodeType() {
        return JsonNodeType.BOOLEAN;
    }

    @Override
    public final void serialize(JsonGenerator jacksonGenerator, SerializerProvider provider) throws IOException {
        jacksonGenerator.writeBoolean(value);
    }

    @Override
    public JsonParser.NumberType getNumberType() {
        // A boolean node is not numeric, so it has no number type.
        return null;
    }

    @Override
    public String toString() {
        return asText();
    }

    /**
     * Writes the type prefix first, passing the current token as the value's shape, then the plain
     * value, then the suffix that matches the returned WritableTypeId.
     */
    @Override
    public void serializeWithType(JsonGenerator g, SerializerProvider provider, TypeSerializerBase typeSer) throws IOException {
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(g, typeSer.createTypeId(this, getCurrentToken()));
        serialize(g, provider);
        typeSer.writeTypeSuffix(g, typeIdDef);
    }
}
