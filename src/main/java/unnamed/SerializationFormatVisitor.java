package unnamed;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWithSerializerProvider;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatTypes;

/**
 * Visitor interface for serialization side format introspection.
 */
public interface SerializationFormatVisitor
    extends JsonFormatVisitorWithSerializerProvider
{
    /**
     * Callback method called when visiting a simple (non-structured)
     * format.
     */
    void visitSimpleFormat(JsonFormatTypes primitiveType) throws JsonMappingException;

    /**
     * Callback method called when visiting a more complex format of
     * specified type.
     */
    void visitTypedFormat(JsonFormatVisitorWrapper visitor, JavaType type)
        throws JsonMappingException;
}
