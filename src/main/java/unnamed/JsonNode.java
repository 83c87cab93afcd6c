/*
 * Base for a tree of JSON values: each subclass reports its kind through getNodeType and overrides
 * only the accessors that fit it. The defaults here describe a node with no value. Numeric
 * accessors give zero, text, binary and number accessors give null, get gives null, and element
 * and field iteration give empty iterators.
 */
package unnamed;
import com.fasterxml.jackson.databind.util.ClassUtil;

import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;

public abstract class JsonNode extends TypedSerializer.DefaultSerializer implements JsonStreamState, Iterable<JsonNode>
{
    public abstract JsonNodeType getNodeType();

    public abstract String asText();

    public boolean isNull() { return false; }
    public boolean isBoolean() { return false; }

    /**
     * Final and derived from getNodeType, so a subclass changes these answers only by reporting a
     * different type.
     */
    public final boolean isNumber() {
        return getNodeType() == JsonNodeType.NUMBER;
    }

    public final boolean isBinary() {
        return getNodeType() == JsonNodeType.BINARY;
    }

    public final boolean isPojo() {
        return getNodeType() == JsonNodeType.POJO;
    }

    public int intValue() { return 0; }
    public long longValue() { return 0L; }
    public BigInteger bigIntegerValue() { return BigInteger.ZERO; }
    public double doubleValue() { return 0.0; }
    public BigDecimal decimalValue() { return BigDecimal.ZERO; }

    public String textValue() { return null; }
    public byte[] binaryValue() throws IOException { return null; }
    public Number numberValue() { return null; }

    public JsonNode get(String fieldName) {
        return null;
    }

    public Iterator<JsonNode> elements() {
        return ClassUtil.emptyIterator();
    }

    @Override
    public final Iterator<JsonNode> iterator() {
        return elements();
    }

    public Iterator<Map.Entry<String, JsonNode>> fields() {
        return ClassUtil.emptyIterator();
    }

    @Override
    public abstract String toString();
}
