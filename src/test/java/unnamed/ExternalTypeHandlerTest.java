/*
 * Builds a Jackson external type handler by hand for the animal property, whose type id would come
 * from a sibling "kind" field, and feeds it an object that has no such field. The property is
 * taken from a real bean deserializer for the holder class and made contextual, the handler is
 * built and copied, the value is buffered, and finishing deserialization must fall back to the
 * default type.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.BeanDeserializerBase;
import com.fasterxml.jackson.databind.deser.DefaultDeserializationContext;
import com.fasterxml.jackson.databind.deser.SettableBeanProperty;
import com.fasterxml.jackson.databind.deser.impl.BeanPropertyMap;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * A property whose type id comes in a sibling property, with a default type for when that id is missing.
 */
public class ExternalTypeHandlerTest {

    /**
     * Base type of the polymorphic property; name is the only field the input object carries.
     */
    public static class Animal {
        public String name;
    }

    public static class Dog extends Animal {
    }

    public static class Pet {
        /**
         * The type id is looked up by name in an external "kind" property; defaultImpl picks Dog
         * when that id never arrives.
         */
        @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "kind", defaultImpl = Dog.class)
        @JsonSubTypes(@JsonSubTypes.Type(value = Dog.class, name = "dog"))
        public Animal animal;
    }

    @Test
    public void anObjectValueWithoutItsTypeIdGetsTheDefaultType() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        JsonParser p = mapper.getFactory().createParser("{\"name\":\"rex\"}");
        // A per-parse context bound to the parser, since the bean deserializer factory and
        // contextual lookups work through a context rather than the mapper.
        DeserializationContext ctxt = ((DefaultDeserializationContext) mapper.getDeserializationContext())
                .createInstance(mapper.getDeserializationConfig(), p, null);
        JavaType petType = mapper.constructType(Pet.class);
        SettableBeanProperty animal = ((BeanDeserializerBase) ctxt.getFactory().createBeanDeserializer(ctxt, petType,
                ctxt.getConfig().introspect(petType))).findProperty("animal");
        // Contextualizing attaches the value deserializer the handler later uses on the buffered
        // value.
        animal = animal.withValueDeserializer(ctxt.findContextualValueDeserializer(animal.getType(), animal));
        ExternalTypeHandler.ExternalTypeHandlerBuilder builder = ExternalTypeHandler.builder(petType);
        builder.addExternal(animal, animal.getValueTypeDeserializer());
        // An empty property map is enough because only the external property is handled; copy
        // gives the per-parse instance that holds buffered state.
        ExternalTypeHandler handler = builder.build(BeanPropertyMap.construct(ctxt.getConfig(),
                Collections.<SettableBeanProperty>emptyList(), null)).copy();

        // Moves the parser onto the object's start token so the whole animal object is what gets
        // buffered.
        p.nextToken();
        // The value is buffered with no type id seen, leaving finishDeserialization to resolve the
        // missing id.
        handler.bufferProperty(p, ctxt, "animal", null);
        Pet pet = (Pet) handler.finishDeserialization(p, ctxt, new Pet());
        assertEquals(Dog.class, pet.animal.getClass());
        assertEquals("rex", pet.animal.name);
    }
}
