/*
 * Contract for turning a value of type IN into OUT, while describing both types as Jackson
 * JavaTypes built from the supplied TypeFactory.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

public interface JsonTypeConverter<IN, OUT> {

    public OUT convert(IN value);
    
    public JavaType getInputType(TypeFactory typeFactory);
    
    public JavaType getOutputType(TypeFactory typeFactory);

    /**
     * Base class with both types left as Object.
     */
    public static abstract class AbstractJsonTypeConverter
        implements JsonTypeConverter<Object,Object>
    {
    }
}
