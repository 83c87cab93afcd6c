package unnamed;
import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;

@Deprecated
public interface PropertySchemaWriter
{

    public void depositSchemaProperty(BeanPropertyWriter bpw, JsonSerializerType valueTypeSchema, SerializerProvider prov)
            throws JsonMappingException;

    @Deprecated
    public void depositSchemaProperty(BeanPropertyWriter bpw, JsonFieldType valueTypeSchema, SerializerProvider prov)
            throws JsonMappingException;

    public void serializeAsField(Object bean, JsonGenerator jgen, SerializerProvider prov, BeanPropertyWriter bpw)
            throws Exception;
    
}
