package unnamed;
import com.fasterxml.jackson.core.Base64Variants;
import com.fasterxml.jackson.databind.node.ValueNode;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.core.Base64Variant;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;
import java.util.Arrays;

/**
 * Node that holds binary data.
 */
public class BinaryNode extends ValueNode {

    /**
     * Shared instance for zero-length data
     */
    public final static BinaryNode EMPTY = new BinaryNode(new byte[0]);


    /**
     * The single-argument constructor does not copy the array, so later changes by the caller show
     * through here.
     */
    public final byte[] _data;

    public BinaryNode(byte[] data) {
        _data = data;
    }

    /**
     * Uses the given array as is when the range covers all of it, otherwise copies the range.
     */
    public BinaryNode(byte[] data, int offset, int length) {
        // A full-range request shares the array; any other range is copied. For example, length
        // 10, offset 2 and length 4 give a new 4-byte array holding data[2..5].
        if (offset == 0 && length == data.length) {
            _data = data;
        } else {
            _data = new byte[length];
            System.arraycopy(data, offset, _data, 0, length);
        }
    }

    /**
     * Factory method that can be used to "wrap" given byte array as a {@link BinaryNode}.
     * Note that data is not copied but is used as is, so caller must make sure not to make modifications.
     *
     * @param data Data array to wrap
     * @return (view of) data, as {@link BinaryNode}
     */
    public static BinaryNode valueOf(byte[] data) {
        // Null input gives null, not a node.
        if (data == null) {
            return null;
        }
        // All empty arrays map to the shared EMPTY instance.
        if (data.length == 0) {
            return BinaryNode.EMPTY;
        }
        return new BinaryNode(data);
    }

    /**
     * Factory method that creates a {@link BinaryNode} for a range of the given byte array.
     *
     * @param data   Source array of bytes
     * @param offset Offset of the start of data range
     * @param length Length of data range
     * @return {@link BinaryNode} holding the range
     */
    public static BinaryNode valueOf(byte[] data, int offset, int length) {
        if (data == null) {
            return null;
        }
        // A zero length returns EMPTY before the range is used, so offset is never checked in that
        // case.
        if (length == 0) {
            return BinaryNode.EMPTY;
        }
        return new BinaryNode(data, offset, length);
    }

    @Override
    public JsonToken asToken() {
        return JsonToken.VALUE_EMBEDDED_OBJECT;
    }

    @Override
    public JsonNodeType getNodeType() {
        return JsonNodeType.BINARY;
    }

    @Override
    public String asText() {
        // Unlike toString, the Base64 text here is not wrapped in quotes.
        return Base64Variants.getDefaultVariant().encode(_data, false);
    }

    /**
     * Method here will just return byte array that was used to construct
     * this node.
     */
    @Override
    public byte[] binaryValue() {
        // Returns the internal array itself, so callers can change this node's contents.
        return _data;
    }

    @Override
    public final void serialize(JsonGenerator g, SerializerProvider provider)
            throws IOException, JsonProcessingException {
        // Uses the provider config's Base64 variant, while asText and toString use the default
        // variant.
        Base64Variant b64variant = provider.getConfig().getBase64Variant();
        g.writeBinary(b64variant, _data, 0, _data.length);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        // Only BinaryNode instances can be equal, and the bytes are compared content by content.
        if (!(o instanceof BinaryNode)) return false;
        byte[] otherData = ((BinaryNode) o)._data;
        return Arrays.equals(otherData, _data);
    }

    @Override
    public int hashCode() {
        // Hashes by length only. Equal contents have equal lengths, so this stays consistent with
        // equals.
        return (_data == null) ? -1 : _data.length;
    }

    /**
     * Returns the data Base64-encoded, with quotes.
     */
    @Override
    public String toString() {
        return Base64Variants.getDefaultVariant().encode(_data, true);
    }

}
