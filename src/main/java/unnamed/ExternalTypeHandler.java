/*
 * Deserializes bean properties whose polymorphic type id arrives in a separate sibling property of
 * the same JSON object. While the object is read, bufferProperty and tryHandleProperty record type
 * ids in typeIds and buffer values in externalBuffers, indexed per external property. Once both
 * the id and the value for an index are present, they are combined into a [typeId, value] array
 * and passed to that property's deserializer. After the object ends, finishDeserialization (for an
 * already-built bean) or deserializeWithCreator (for creator-built beans) resolves what remains,
 * using the default type or reporting a mismatch. The builder creates these arrays as null, and
 * only the copy constructor allocates them, so each parse works on a copy.
 */
package unnamed;
import com.fasterxml.jackson.databind.deser.impl.PropertyValueBuffer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.util.TokenBuffer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.deser.SettableBeanProperty;
import com.fasterxml.jackson.databind.deser.impl.BeanPropertyMap;
import com.fasterxml.jackson.databind.deser.impl.PropertyBasedCreator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ExternalTypeHandler
{
    public final JavaType type;
    public final ExternalTypeProperty[] properties;
    /**
     * Both value property names and type-id property names are keys. Each value is either an
     * Integer index or a List<Integer> when several external properties share a name.
     */
    public final Map<String,Object> propertyIndexByName;
    /**
     * Type ids seen so far in the current object, one slot per external property.
     */
    public final String[] typeIds;
    /**
     * Buffered values waiting for their type id; a slot is set back to null once its value has
     * been assigned eagerly.
     */
    public final TokenBuffer[] externalBuffers;

    public ExternalTypeHandler(JavaType t,
                               ExternalTypeProperty[] props, Map<String,Object> propertyIdx,
                               String[] tids, TokenBuffer[] buffers)
    {
        type = t;
        properties = props;
        propertyIndexByName = propertyIdx;
        typeIds = tids;
        externalBuffers = buffers;
    }

    public static ExternalTypeHandlerBuilder builder(JavaType t) {
        return new ExternalTypeHandlerBuilder(t);
    }

    /**
     * Shares the configuration but gets fresh, empty id and buffer arrays, so state from one parse
     * cannot leak into another.
     */
    public ExternalTypeHandler copy() {
        return new ExternalTypeHandler(this);
    }

    public ExternalTypeHandler(ExternalTypeHandler h) {
        type = h.type;
        properties = h.properties;
        propertyIndexByName = h.propertyIndexByName;
        int len = properties.length;
        typeIds = new String[len];
        externalBuffers = new TokenBuffer[len];
    }

    public final Object deserializeTypeValue(JsonParser p, DeserializationContext ctxt,
                                             int index, String typeId) throws IOException
    {
        // Ok: time to mix type id, value; and we will actually use "wrapper-array"
        // style to ensure we can handle all kinds of JSON constructs.
        TokenBuffer extBuffer = externalBuffers[index];
        JsonParser extParser = extBuffer.asParser(p);
        JsonToken t = extParser.nextToken();
        // An explicit JSON null gives null without looking at the type id.
        if (t == JsonToken.VALUE_NULL) {
            return null;
        }
        // For example, id "dog" and the buffered value {"name":"x"} become ["dog",{"name":"x"}],
        // the wrapper-array form the property's type deserializer reads.
        TokenBuffer merged = new TokenBuffer(p, ctxt);
        merged.writeStartArray();
        merged.writeString(typeId);
        merged.copyCurrentStructure(extParser);
        merged.writeEndArray();

        // needs to point to START_OBJECT (or whatever first token is)
        JsonParser mp = merged.asParser(p);
        mp.nextToken();
        return properties[index].getProperty().deserialize(mp, ctxt);
    }

    /**
     * Works like deserializeTypeValue but writes the result into bean; a buffered null sets the
     * property to null.
     */
    public final void deserializeAndSetTypeValue(JsonParser p, DeserializationContext ctxt,
                                                 Object bean, int index, String typeId) throws IOException
    {
        TokenBuffer extBuffer = externalBuffers[index];
        JsonParser extParser = extBuffer.asParser(p);
        JsonToken t = extParser.nextToken();
        if (t == JsonToken.VALUE_NULL) {
            properties[index].getProperty().set(bean, null);
            return;
        }
        TokenBuffer merged = new TokenBuffer(p, ctxt);
        merged.writeStartArray();
        merged.writeString(typeId);
        merged.copyCurrentStructure(extParser);
        merged.writeEndArray();

        // needs to point to START_OBJECT (or whatever first token is)
        JsonParser mp = merged.asParser(p);
        mp.nextToken();
        properties[index].getProperty().deserializeAndSet(mp, ctxt, bean);
    }

    /**
     * Returns false if propName is not the type-id name for this index. With no bean yet, or no
     * value buffered, the id is stored for later; otherwise the value is resolved at once and its
     * buffer cleared.
     */
    public final boolean matchAndBind(JsonParser p, DeserializationContext ctxt, String propName,
                                      Object bean, String typeId, int index) throws IOException {

        if (!properties[index].matchesName(propName)) {
            return false;
        }
        if (bean == null || externalBuffers[index] == null) {
            typeIds[index] = typeId;
        } else {
            deserializeAndSetTypeValue(p, ctxt, bean, index, typeId);
            externalBuffers[index] = null;
        }
        return true;
    }

    /**
     * Used when the bean is built through a creator. It resolves each external value into
     * values[], passes creator parameters (and their companion type-id properties) to the buffer,
     * builds the bean, and then sets the external properties that are not creator parameters.
     */
    public Object deserializeWithCreator(JsonParser jp, DeserializationContext ctxt,
                                         PropertyValueBuffer buffer, PropertyBasedCreator creator) throws IOException
    {
        final int len = properties.length;
        Object[] values = new Object[len];
        nextExtProp : for (int index = 0; index < len; ++index) {
            String typeId = typeIds[index], extPropName;
            final ExternalTypeProperty extProp = properties[index];
            
            if (typeId == null) {
                // no type id and nothing buffered: nothing to do
                if (externalBuffers[index] == null) {
                    continue nextExtProp;
                }
                // synthetic type id is ok only if a default type is configured
                if (!extProp.hasDefaultType()) {
                    extPropName = extProp.getPropertyName();
                    // reportInputMismatch throws, so a buffered value with no id and no default
                    // type stops deserialization.
                    ctxt.reportInputMismatch(type,
                            "Missing external type id property '%s'", extPropName);
                } else {
                    typeId = extProp.defaultTypeId();
                }
            } else if (externalBuffers[index] == null) {
                // The id is present but its value is missing: this is an error only for a required
                // property or when the feature is enabled; otherwise values[index] stays null.
                SettableBeanProperty extProp3 = extProp.getProperty();
                if (extProp3.isRequired()
                        || ctxt.isEnabled(DeserializationFeature.FAIL_ON_MISSING_EXTERNAL_TYPE_ID_PROPERTY)) {
                    ctxt.reportInputMismatch(type,
                            "Missing property '%s' for external type id '%s'",
                            extProp3.getName(), properties[index].getPropertyName());
                }
            }
            if (externalBuffers[index] != null) {
                // Only buffered values are deserialized; an index with an id but no value passes
                // null on.
                values[index] = deserializeTypeValue(jp, ctxt, index, typeId);
            }
            final SettableBeanProperty prop = extProp.getProperty();
            if (prop.getCreatorIndex() >= 0) {
                buffer.assignParameter(prop, values[index]);
    
                // also: if it's part of external id, MUST add that as well:
                SettableBeanProperty typeProp = extProp.getCompanionProperty();
                // The companion is the ordinary bean property with the type-id name; when it is
                // also a creator parameter, it receives the id.
                if (typeProp != null && typeProp.getCreatorIndex() >= 0) {
                    Object v;

                    // A String property takes the id as is. Any other type deserializes the id
                    // from a one-token buffer holding the id as a string.
                    if (typeProp.getType().hasRawClass(String.class)) {
                        v = typeId;
                    } else {
                        // asParserOnFirstToken leaves the parser already on the string token, so
                        // the value deserializer can read it without a nextToken call.
                        TokenBuffer tb = new TokenBuffer(jp, ctxt);
                        tb.writeString(typeId);
                        JsonParser buffParser = tb.asParserOnFirstToken();
                        v = typeProp.getValueDeserializer().deserialize(buffParser, ctxt);
                        tb.close();
                    }

                    buffer.assignParameter(typeProp, v);
                }
            }
        }
    
        Object bean = creator.build(ctxt, buffer);
        // assign non-creator properties
        for (int i = 0; i < len; ++i) {
            // Creator parameters were set through the buffer, so only the other properties are set
            // here; an entry with nothing buffered is set to null.
            SettableBeanProperty prop = properties[i].getProperty();
            if (prop.getCreatorIndex() < 0) {
                prop.set(bean, values[i]);
            }
        }
        return bean;
    }

    /**
     * Runs after the object has been read into an already-built bean, and resolves each property
     * whose id or value arrived without the other half being resolved.
     */
    public Object finishDeserialization(JsonParser p, DeserializationContext ctxt,
                                        Object bean) throws IOException
    {
        String extPropName;
        for (int i = 0, len = properties.length; i < len; ++i) {
            String typeId = typeIds[i];
            if (typeId == null) {
                TokenBuffer extBuffer = externalBuffers[i];
                // nothing buffered for this property
                if (extBuffer == null) {
                    continue;
                }
                // a scalar value may be deserialized without a type id
                if (extBuffer.firstToken().isScalarValue()) {
                    // A scalar value may map to a natural type such as String or Boolean without
                    // any id. deserializeIfNatural returns null when no such match exists, and the
                    // code then moves on to the default-type check.
                    JsonParser extParser = extBuffer.asParser(p);
                    extParser.nextToken();
                    SettableBeanProperty typeProp = properties[i].getProperty();
                    Object result = TypeDeserializer.deserializeIfNatural(extParser, ctxt, typeProp.getType());

                    if (result != null) {
                        typeProp.set(bean, result);
                        continue;
                    }
                }
                // synthetic type id is ok only if a default type is configured
                if (!properties[i].hasDefaultType()) {
                    extPropName = properties[i].getPropertyName();
                    ctxt.reportInputMismatch(bean.getClass(),
                            "Missing external type id property '%s'", extPropName);
                } else {
                    typeId = properties[i].defaultTypeId();
                }
            } else if (externalBuffers[i] == null) {
                // The id is present but the value is missing. This is an error only for a required
                // property or when the feature is enabled; either way the method returns the bean
                // right away without looking at later indexes.
                SettableBeanProperty typeProp = properties[i].getProperty();
                if (typeProp.isRequired()
                        || ctxt.isEnabled(DeserializationFeature.FAIL_ON_MISSING_EXTERNAL_TYPE_ID_PROPERTY)) {
                    ctxt.reportInputMismatch(bean.getClass(),
                            "Missing property '%s' for external type id '%s'",
                            typeProp.getName(), properties[i].getPropertyName());
                }
                return bean;
            }
            deserializeAndSetTypeValue(p, ctxt, bean, i, typeId);
        }
        return bean;
    }

    /*
    /**********************************************************
    /* Partial deserialization methods
    /**********************************************************
     */

    public boolean bufferProperty(JsonParser p, DeserializationContext ctxt,
                                  String propName, Object beanOrClass) throws IOException
    {
        // A missing entry means this name belongs to no external property, so the caller handles
        // it normally.
        Object ob = propertyIndexByName.get(propName);
        if (ob == null) {
            return false;
        }

        // For a shared name, only the first index decides whether the token is the id or the
        // value; the same id or the same TokenBuffer instance is then given to every matching
        // index.
        if (ob instanceof List<?>) {
            @SuppressWarnings("unchecked")
            List<Integer> matchingPropertyIndexes = (List<Integer>) ob;
            Iterator<Integer> iter = matchingPropertyIndexes.iterator();
            Integer firstMatchingIndex = iter.next();
            if (properties[firstMatchingIndex.intValue()].matchesName(propName)) {
                // The current token's text is the id; skipChildren moves past any nested structure
                // so the parser is left after this property.
                String typeId = p.getText();
                p.skipChildren();
                typeIds[firstMatchingIndex] = typeId;
                // With duplicate name we do not do "eager handling" but let's just assume
                // the first match is to be preferred
                while (iter.hasNext()) {
                    typeIds[iter.next().intValue()] = typeId;
                }
            } else {
                TokenBuffer tb = new TokenBuffer(p, ctxt);
                tb.copyCurrentStructure(p);
                externalBuffers[firstMatchingIndex.intValue()] = tb;
                while (iter.hasNext()) {
                    externalBuffers[iter.next().intValue()] = tb;
                }
            }
            return true;
        }

        // A single index for this name; it is resolved eagerly when the bean exists and the other
        // half is already present.
        int index = (Integer) ob;
        if (properties[index].matchesName(propName)) {
            typeIds[index] = p.getText();
            p.skipChildren();
            // easy: no buffering, can resolve eagerly
            if (beanOrClass != null 
                    && externalBuffers[index] != null) {
                String typeId = typeIds[index];
                // The id slot is cleared before resolving, so finishDeserialization will not
                // resolve this index again.
                typeIds[index] = null;
                deserializeAndSetTypeValue(p, ctxt, beanOrClass, index, typeId);
                // also: clear buffer for next one
                externalBuffers[index] = null;
            }
        } else {
            // Otherwise, must buffer (from single source, easier)
            TokenBuffer tb = new TokenBuffer(p, ctxt);
            // copyCurrentStructure copies the whole value under the current token and moves the
            // parser past it.
            tb.copyCurrentStructure(p);
            externalBuffers[index] = tb;
            // and if there was a match earlier, resolve it eagerly:
            if (beanOrClass != null
                    && typeIds[index] != null) {
                String typeId = typeIds[index];
                typeIds[index] = null;
                deserializeAndSetTypeValue(p, ctxt, beanOrClass, index, typeId);
                externalBuffers[index] = null;
            }
        }
        return true;
    }

    /**
     * Reads the current token's text as the type id for every index under propName and returns
     * true if any index matched. It never buffers values; for a value-name match, matchAndBind
     * returns false.
     */
    public boolean tryHandleProperty(JsonParser p, DeserializationContext ctxt,
                                     String propName, Object bean) throws IOException
    {
        Object ob = propertyIndexByName.get(propName);
        if (ob == null) {
            return false;
        }
        String typeId = p.getText();
        boolean result = false;
        if (ob instanceof List<?>) {
            @SuppressWarnings("unchecked")
            List<Integer> matchingPropertyIndexes = (List<Integer>) ob;
            for (Integer index : matchingPropertyIndexes) {
                if (matchAndBind(p, ctxt, propName, bean, typeId, index.intValue())) {
                    result = true;
                }
            }
        } else {
            result = matchAndBind(p, ctxt, propName, bean, typeId, (Integer)ob);
        }
        return result;
    }

    public static class ExternalTypeHandlerBuilder
    {
        public final JavaType type;
        public final List<ExternalTypeProperty> properties = new ArrayList<>();
        public final Map<String, Object> propertyIndexByName = new HashMap<>();

        public ExternalTypeHandlerBuilder(JavaType t) {
            type = t;
        }

        /**
         * The first index is stored as an Integer; a second one turns the entry into a LinkedList,
         * and later ones are appended. For example, "type" added for indexes 0 and 2 becomes [0,
         * 2].
         */
        public final void addIndex(String name, Integer index) {
            Object previousEntry = propertyIndexByName.get(name);
            if (previousEntry == null) {
                propertyIndexByName.put(name, index);
            } else if (previousEntry instanceof List<?>) {
                @SuppressWarnings("unchecked")
                List<Integer> indexList = (List<Integer>) previousEntry;
                indexList.add(index);
            } else {
                List<Integer> indexList = new LinkedList<Integer>();
                indexList.add((Integer) previousEntry);
                indexList.add(index);
                propertyIndexByName.put(name, indexList);
            }
        }

        public void addExternal(SettableBeanProperty prop, TypeDeserializer typeDeser)
        {
            // The index is the position in properties, which becomes the array slot in the
            // handler.
            Integer index = properties.size();
            properties.add(new ExternalTypeProperty(prop, typeDeser));
            // add to index for both property AND type id
            addIndex(prop.getName(), index);
            // The type-id name maps to the same index, so matchesName later tells whether a token
            // is the id or the value.
            addIndex(typeDeser.getPropertyName(), index);
        }

        /**
         * Links each external property to a regular bean property with the type-id name, if there
         * is one, so creators can receive the id. The id and buffer arrays are left null for
         * copy() to allocate.
         */
        public ExternalTypeHandler build(BeanPropertyMap otherProps) {
            // ok: create and resolve
            int len = properties.size();
            ExternalTypeProperty[] extProps = new ExternalTypeProperty[len];
            for (int i = 0; i < len; ++i) {
                ExternalTypeProperty extProp = properties.get(i);
                // link the property that holds the type id itself, if any
                SettableBeanProperty typeProp = otherProps.find(extProp.getPropertyName());
                if (typeProp != null) {
                    extProp.setCompanionProperty(typeProp);
                }
                extProps[i] = extProp;
            }
            return new ExternalTypeHandler(type, extProps,
                    propertyIndexByName, null, null);
        }
    }

    public static final class ExternalTypeProperty
    {
        /**
         * Not final: it is set by the builder after construction and is null when no regular
         * property has the type-id name.
         */
        public SettableBeanProperty companionProperty;
        public final SettableBeanProperty property;
        public final TypeDeserializer typeDeserializer;
        public final String propertyName;

        public ExternalTypeProperty(SettableBeanProperty prop, TypeDeserializer typeDeser) {
            property = prop;
            typeDeserializer = typeDeser;
            propertyName = typeDeser.getPropertyName();
        }

        /**
         * Returns null without a defaultImpl; otherwise returns the id the resolver produces for
         * the default class.
         */
        public String defaultTypeId() {
            Class<?> defaultType = typeDeserializer.getDefaultImpl();
            if (defaultType == null) {
                return null;
            }
            return typeDeserializer.getTypeIdResolver().idFromValueAndType(null, defaultType);
        }

        public SettableBeanProperty getProperty() {
            return property;
        }

        public SettableBeanProperty getCompanionProperty() {
            return companionProperty;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public boolean hasDefaultType() {
            return (typeDeserializer.getDefaultImpl() != null);
        }

        /**
         * An exact, case-sensitive match against the type-id property name; name must not be null.
         */
        public boolean matchesName(String name) {
            return name.equals(propertyName);
        }

        public void setCompanionProperty(SettableBeanProperty typeProp) {
            companionProperty = typeProp;
        }
    }
}
