/*
 * Base handler whose every hook declines by default: most return the NOT_HANDLED sentinel, the
 * type-resolving hooks return null and handleUnexpectedProperty returns false. Subclasses override
 * only the hooks they want to handle. Because NOT_HANDLED is a unique object, a hook can return
 * null as a real value and still be told apart from the default.
 */
package unnamed;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;

public abstract class DeserializationFailureHandler {
    /**
     * A fresh Object that matches nothing but itself; callers must compare results against it by
     * identity.
     */
    public static final Object NOT_HANDLED = new Object();

    public Object handleInstantiationProblem(DeserializationContext deserializationContext, Class<?> cls, Object obj, Throwable th) throws IOException {
        return NOT_HANDLED;
    }

    @Deprecated
    public Object handleWeirdStringValue(DeserializationContext deserializationContext, Class<?> cls, JsonParser jsonParser, String str) throws IOException {
        return NOT_HANDLED;
    }

    /**
     * Forwards to the deprecated variant, dropping the instantiator, so a subclass that overrides
     * only the older method still takes part through this one.
     */
    public Object handleWeirdStringValueWithType(DeserializationContext deserializationContext, Class<?> cls, ValueInstantiator processorBase, JsonParser jsonParser, String str) throws IOException {
        return handleWeirdStringValue(deserializationContext, cls, jsonParser, str);
    }

    public Object handleUnexpectedToken(DeserializationContext deserializationContext, Class<?> cls, JsonToken jsonToken, JsonParser jsonParser, String str) throws IOException {
        return NOT_HANDLED;
    }

    public Object handleUnknownProperty(DeserializationContext deserializationContext, Class<?> cls, String str, String str2) throws IOException {
        return NOT_HANDLED;
    }

    public Object handleMissingTypeId(DeserializationContext deserializationContext, JavaType javaType, Object obj, JsonParser jsonParser) throws IOException {
        return NOT_HANDLED;
    }

    public Object handleWeirdNumberValue(DeserializationContext deserializationContext, Class<?> cls, Number number, String str) throws IOException {
        return NOT_HANDLED;
    }

    public Object handleMissingProperty(DeserializationContext deserializationContext, Class<?> cls, String str, String str2) throws IOException {
        return NOT_HANDLED;
    }

    /**
     * Null means no concrete type was chosen for the abstract one.
     */
    public JavaType resolveAbstractType(DeserializationContext deserializationContext, JavaType javaType, TypeIdResolver typeIdResolver, String str) throws IOException {
        return null;
    }

    /**
     * False reports that the unexpected property was not dealt with here.
     */
    public boolean handleUnexpectedProperty(DeserializationContext deserializationContext, JsonParser jsonParser, JsonDeserializer<?> objectDeserializer, Object obj, String str) throws IOException {
        return false;
    }

    /**
     * Null means the type id could not be resolved.
     */
    public JavaType resolveTypeId(DeserializationContext deserializationContext, JavaType javaType, String str, TypeIdResolver typeIdResolver, String str2) throws IOException {
        return null;
    }
}
