/*
 * Declares the contract for a pluggable serialization module: a subclass names and versions itself
 * and, in setupModule, registers its parts through the SetupContext callbacks it is handed.
 */
package unnamed;
import com.fasterxml.jackson.databind.introspect.ClassIntrospector;
import com.fasterxml.jackson.databind.deser.ValueInstantiators;
import com.fasterxml.jackson.databind.AbstractTypeResolver;
import com.fasterxml.jackson.databind.deser.KeyDeserializers;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;
import com.fasterxml.jackson.databind.ser.Serializers;
import com.fasterxml.jackson.databind.deser.Deserializers;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.jsontype.NamedType;

public abstract class JacksonModule {
    public abstract String getModuleName();

    public abstract Version version();

    public abstract void setupModule(SetupContext setupContext);

    /**
     * Defaults to the concrete class name, so two instances of the same subclass report the same
     * id.
     */
    public Object getTypeId() {
        return getClass().getName();
    }

    /**
     * Registration hooks a module calls during setupModule: serializers and deserializers, key
     * handlers, a bean serializer modifier, subtypes, mix-ins, value instantiators, an abstract
     * type resolver, a class introspector and a naming strategy.
     */
    public interface SetupContext {
        public void addDeserializers(Deserializers deser);

        public void addSerializers(Serializers ser);

        public void addBeanSerializerModifier(BeanSerializerModifier mod);

        public void addKeyDeserializers(KeyDeserializers deser);

        public void addKeySerializers(Serializers ser);

        public void addAbstractTypeResolver(AbstractTypeResolver resolver);

        public void registerSubtypes(NamedType... subtypes);

        public void addMixIn(Class<?> target, Class<?> mixinSource);

        public void addValueInstantiators(ValueInstantiators instantiators);

        public void setClassIntrospector(ClassIntrospector ci);

        public void setNamingStrategy(PropertyNamingStrategy naming);
    }
}
