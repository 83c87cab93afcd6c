package unnamed;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;

public interface TypeIdHandler {
    void setBaseType(JavaType baseType);
    String idFromValue(Object value);
    String getBaseType();
    /**
     * May throw IOException, so parsing callers must handle it.
     */
    JavaType resolveType(ParserContext2 ctxt,String id) throws IOException;
    String typeIdOf(Object value,Class<?> writtenType);
    String getDefaultTypeId();
}
