/*
 * Jackson value instantiator that hands back one preset object instead of creating new ones.
 */
package unnamed;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public class SingletonInstantiator extends ValueInstantiator {
    public final Object _value;

    public SingletonInstantiator(Object value) {
        _value = value;
    }

    @Override
    public Object createUsingDefault(DeserializationContext ctxt) throws IOException {
        // Default creation returns the same stored instance on every call.
        return _value;
    }

    @Override
    public Class<?> getValueClass()  {
        // Uses the stored object's runtime class.
        return _value.getClass();
    }

    @Override
    public boolean canCreateUsingDefault() {
        return true;
    }

    @Override
    public boolean canInstantiate() {
        return true;
    }
}
