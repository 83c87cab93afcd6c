/*
 * Extends Jackson's format visitor, which carries a serializer provider, with callbacks for array
 * and map types. Each callback gets the wrapper visitor and the JavaType hint and may throw
 * JsonMappingException.
 */
package unnamed;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWithSerializerProvider;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface SchemaVisitor extends JsonFormatVisitorWithSerializerProvider
{
    void visitArrayFormat(JsonFormatVisitorWrapper visitor, JavaType typeHint) throws JsonMappingException;
    void visitMapFormat(JsonFormatVisitorWrapper visitor, JavaType typeHint) throws JsonMappingException;
}
