package unnamed;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.ser.VirtualBeanPropertyWriter;

/**
 * Subclasses supply every handler object. Each method receives the active config and a Class
 * argument, and returns the matching handler type.
 */
public abstract class JacksonHandlerFactory
{
    /**
     * Takes a SerializationConfig, so it serves only the serialization side.
     */
    public abstract Object createHandler(SerializationConfig config,
                                         r10 beanClass,
                                         Class<?> refinement
    );

    /**
     * These take a DeserializationConfig and serve only the deserialization side.
     */
    public abstract mz<?> createValueInstantiator(DeserializationConfig config,
                                                  i10 beanDesc, Class<?> instClass);

    public abstract qz createDeserializer(DeserializationConfig config,
                                                           i10 param, Class<?> deserClass);

    /**
     * Takes a SerializationConfig, although the parameter is named deserClass.
     */
    public abstract pz<?> createKeySerializer(SerializationConfig config,
                                                                   i10 param, Class<?> deserClass);
    
    /**
     * Takes no descriptor, only the config and the class.
     */
    public abstract VirtualBeanPropertyWriter createVirtualProperty(MapperConfig<?> config,
                                                                    Class<?> serClass);

    /**
     * The methods taking MapperConfig can be called from either the serialization or the
     * deserialization side.
     */
    public abstract PropertyNamingStrategy createNamingStrategy(MapperConfig<?> config,
                                       i10 param, Class<?> deserClass);
    
    public abstract s20<?> createTypeResolverBuilder(MapperConfig<?> config,
                                       i10 param, Class<?> deserClass);
    public abstract r20 createTypeIdResolver(MapperConfig<?> config,
                                    i10 param, Class<?> deserClass);
    
    public abstract b50<?,?> createConverter(MapperConfig<?> config,
                                                                i10 param, Class<?> deserClass);

    public abstract ObjectIdGenerator<?> createObjectIdGenerator(MapperConfig<?> config,
                                                           i10 param, Class<?> deserClass);

    public abstract fx createPropertyFilter(MapperConfig<?> config,
                                                     i10 param, Class<?> deserClass);

    public abstract u00 createSubtypeResolver(MapperConfig<?> config,
                                       i10 param, Class<?> deserClass);
}
