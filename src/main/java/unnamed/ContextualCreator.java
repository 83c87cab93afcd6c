package unnamed;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.JsonSerializer;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Type for an object that can create a contextual instance for a given property.
 */
public interface ContextualCreator
{
    /**
     * Returns a handler set up for the given property.
     */
    JsonSerializer<?> createContextual(SerializerProvider prov,
                                              BeanProperty property) throws JsonMappingException;

}
