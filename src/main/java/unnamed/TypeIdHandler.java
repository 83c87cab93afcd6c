/*
 * Maps values to string type ids and resolves ids back to Jackson JavaTypes against a configurable
 * base type; implementations supply every step.
 */
package unnamed;
import com.fasterxml.jackson.databind.DatabindContext;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;

public interface TypeIdHandler {
    void setBaseType(JavaType baseType);
    String idFromValue(Object value);
    String getBaseType();
    JavaType resolveType(DatabindContext ctxt,String id) throws IOException;
    String typeIdOf(Object value,Class<?> writtenType);
    String getDefaultTypeId();
}
