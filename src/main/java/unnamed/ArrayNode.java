/*
 * Represents a JSON array as an ordered, growable list of child nodes, and derives equality and
 * hash code from that list. Two arrays are therefore equal exactly when their children are equal
 * in the same order. Plain serialization writes the start marker with a size hint, then each child
 * in list order, then the end marker. The typed form wraps the same child loop in a prefix and
 * suffix from the type serializer. The add methods append to the list and return this for
 * chaining; the null-tolerant ones append nullNode() in place of Java null.
 */
package unnamed;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArrayNode extends ContainerNode<ArrayNode>
{
    /**
     * List order is array order; equals, hashCode, serialize and toString all read this list
     * directly.
     */
    public final List<JsonNode> children;

    public ArrayNode(JsonNodeFactory nc) {
        super(nc);
        children = new ArrayList<JsonNode>();
    }

    /**
     * The capacity only presizes the backing ArrayList; the array still starts with zero children.
     */
    public ArrayNode(JsonNodeFactory nc, int capacity) {
        super(nc);
        children = new ArrayList<JsonNode>(capacity);
    }

    /*
    /**********************************************************
    /* Overrides
    /**********************************************************
     */

    @Override
    public JsonToken asToken() {
        return JsonToken.START_ARRAY;
    }

    @Override
    public boolean isEmpty(SerializerProvider serializers) {
        return children.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof ArrayNode) {
            return children.equals(((ArrayNode) o).children);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }

    // // Implementation of abstract methods from base class


    @Override public boolean isBoolean() { return false; }

    /**
     * Arrays have no named fields, so lookup by name always returns null.
     */
    @Override
    public JsonNode get(String fieldName) { return null; }


    @Override
    public Iterator<JsonNode> elements() {
        return children.iterator();
    }

    @Override
    public JsonNodeType getNodeType() { return JsonNodeType.ARRAY; }

    @Override
    public void serialize(JsonGenerator jg, SerializerProvider provider)
            throws IOException
    {
        final List<JsonNode> c = children;
        final int size = c.size();
        // The size is passed to the generator as a hint for the element count about to be written.
        jg.writeStartArray(size);
        // Each child is cast to NumberSerializerBase before it is written, so every element must
        // be of that type or a ClassCastException is thrown.
        for (int i = 0; i < size; ++i) {
            JsonNode n = c.get(i);
            ((NumberSerializerBase)n).serialize(jg, provider);
        }
        jg.writeEndArray();
    }

    @Override
    public void serializeWithType(JsonGenerator g, SerializerProvider provider, TypeSerializerBase typeSer)
            throws IOException
    {
        WritableTypeId typeId = typeSer.createTypeId(this, JsonToken.START_ARRAY);
        typeId = typeSer.writeTypePrefix(g, typeId);
        for (JsonNode n : children) {
            ((NumberSerializerBase)n).serialize(g, provider);
        }
        typeSer.writeTypeSuffix(g, typeId);
    }

    @Override
    public int size() {
        return children.size();
    }

    @Override
    public String toString()
    {
        // The initial capacity guesses 16 characters per element plus 16 in all; for example, 3
        // children give 64.
        final StringBuilder sb = new StringBuilder(16 + (size() << 4));
        sb.append('[');
        for (int i = 0, len = children.size(); i < len; ++i) {
            JsonNode n = children.get(i);
            // A comma goes before every element except the first, so "[a,b]" never gets a trailing
            // comma.
            if (i > 0) {
                sb.append(',');
            }
            sb.append(n.toString());
        }
        sb.append(']');
        return sb.toString();
    }


    public ArrayNode addItem(JsonNode n) {
        children.add(n);
        return this;
    }

    public ArrayNode addItemOrNull(JsonNode n) {
        if(n==null){
            // Null becomes nullNode(), so this path never stores Java null in the list.
            n=nullNode();
        }
        addItem(n);
        return this;
    }

    public ArrayNode addString(String v) {
        // A null string is stored as a null node rather than a text node.
        if(v==null){
            addNull();
            return this;
        }
        return addItem(textNode(v));
    }

    public ArrayNode addNull() {
        return addItem(nullNode());
    }
}
