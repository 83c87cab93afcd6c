/*
 * An abstract factory through which Jackson-based code can obtain handler objects of many kinds.
 * Each kind is built from the mapper configuration and a handler class to create. It holds no
 * state and defines no behaviour: every method is abstract, so a subclass decides for each kind
 * whether to build, reuse or return null. Most methods also receive the Annotated element that
 * named the handler.
 */
package unnamed;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.annotation.ObjectIdResolver;
import com.fasterxml.jackson.databind.util.Converter;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.jsontype.TypeResolverBuilder;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.ser.VirtualBeanPropertyWriter;

public abstract class JacksonHandlerFactory
{
    /**
     * Returns a plain Object and takes a BeanPropertyDefinition in place of the Annotated element
     * the other methods receive.
     */
    public abstract Object createHandler(SerializationConfig config,
                                         BeanPropertyDefinition beanClass,
                                         Class<?> refinement
    );

    /**
     * Its result type is JsonDeserializer, so implementations supply a value deserializer here.
     */
    public abstract JsonDeserializer<?> createValueInstantiator(DeserializationConfig config,
                                                  Annotated beanDesc, Class<?> instClass);

    /**
     * Its result type is KeyDeserializer.
     */
    public abstract KeyDeserializer createDeserializer(DeserializationConfig config,
                                                           Annotated param, Class<?> deserClass);

    public abstract JsonSerializer<?> createKeySerializer(SerializationConfig config,
                                                                   Annotated param, Class<?> deserClass);
    
    /**
     * Takes only the configuration and the writer class, with no annotated element.
     */
    public abstract VirtualBeanPropertyWriter createVirtualProperty(MapperConfig<?> config,
                                                                    Class<?> serClass);

    public abstract PropertyNamingStrategy createNamingStrategy(MapperConfig<?> config,
                                       Annotated param, Class<?> deserClass);
    
    public abstract TypeResolverBuilder<?> createTypeResolverBuilder(MapperConfig<?> config,
                                       Annotated param, Class<?> deserClass);
    public abstract TypeIdResolver createTypeIdResolver(MapperConfig<?> config,
                                    Annotated param, Class<?> deserClass);
    
    public abstract Converter<?,?> createConverter(MapperConfig<?> config,
                                                                Annotated param, Class<?> deserClass);

    public abstract ObjectIdGenerator<?> createObjectIdGenerator(MapperConfig<?> config,
                                                           Annotated param, Class<?> deserClass);

    /**
     * Its result type is ObjectIdResolver.
     */
    public abstract ObjectIdResolver createPropertyFilter(MapperConfig<?> config,
                                                     Annotated param, Class<?> deserClass);

    /**
     * Its result type is ValueInstantiator.
     */
    public abstract ValueInstantiator createSubtypeResolver(MapperConfig<?> config,
                                       Annotated param, Class<?> deserClass);
}
