package unnamed;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.jsontype.NamedType;

public abstract class JacksonModule {
    /**
     * Modules are told apart by getTypeId, which defaults to the runtime class name, so two
     * instances of one class count as the same module.
     */
    public abstract String getModuleName();

    public abstract Version version();

    public abstract void setupModule(SetupContext setupContext);

    public Object getTypeId() {
        return getClass().getName();
    }

    /**
     * Callbacks through which a module registers its serializers, type handling and naming rules.
     */
    public interface SetupContext {
        public void addDeserializers(DeserializerSet deser);

        public void addSerializers(SerializerSet ser);

        public void addBeanSerializerModifier(SerializerModifier mod);

        public void addKeyDeserializers(KeyDeserializerSet deser);

        public void addKeySerializers(SerializerModifier ser);

        public void addAbstractTypeResolver(AbstractTypeMapper resolver);

        public void registerSubtypes(NamedType... subtypes);

        public void addMixIn(Class<?> target, Class<?> mixinSource);

        public void addValueInstantiators(InstantiatorSet instantiators);

        public void setClassIntrospector(ClassInspector ci);

        public void setNamingStrategy(PropertyNamingStrategy naming);
    }
}
