/*
 * Deprecated contract for writing one bean property. It adds the property's schema either through
 * a format visitor or, in the older form, into an ObjectNode. It also serializes the property from
 * a bean through a JsonGenerator, using the given BeanPropertyWriter.
 */
package unnamed;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonObjectFormatVisitor;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;

@Deprecated
public interface PropertySchemaWriter
{

    public void depositSchemaProperty(BeanPropertyWriter bpw, JsonObjectFormatVisitor valueTypeSchema, SerializerProvider prov)
            throws JsonMappingException;

    @Deprecated
    public void depositSchemaProperty(BeanPropertyWriter bpw, ObjectNode valueTypeSchema, SerializerProvider prov)
            throws JsonMappingException;

    public void serializeAsField(Object bean, JsonGenerator jgen, SerializerProvider prov, BeanPropertyWriter bpw)
            throws Exception;
    
}
