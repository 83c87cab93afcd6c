/*
 * Turns any object into a JSON string by first reducing it, through an ordered chain of
 * converters, to a simple value, a list or a map, and then wrapping that result in the matching
 * JSON type. The converter list is filled once in a static block and is public and mutable, so its
 * order decides which converter handles a given class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ResponseJsonConverter {
    public static List<JsonDeserializer2> converters;
    
    static {
        converters = new ArrayList<>();
        converters.add(new SimpleTypeAdapter());
        converters.add(new EnumTypeAdapter());
        converters.add(new DateTypeAdapter());
        converters.add(new MapTypeAdapter());
        converters.add(new CollectionTypeAdapter());
        converters.add(new ArrayTypeAdapter());
        converters.add(new ReflectiveSerializer());
    }
    
    public static String toJsonString(Object instance) {
        if (instance == null) {
            return null;
        }
        
        //转为简单Map List 对象
        Object simpleObject = ResponseJsonConverter.convertToJsonable(instance);
        if (TypeUtils.isSimpleType(simpleObject.getClass())) {
            return org.json.alipay.b.c(simpleObject.toString());
        }
        if (Collection.class.isAssignableFrom(simpleObject.getClass())) {
            List list = (List) simpleObject;
            return new org.json.alipay.a(list).toString();
        }
        if (Map.class.isAssignableFrom(simpleObject.getClass())) {
            Map map = (Map) simpleObject;
            return new org.json.alipay.b(map).toString();
        }
        throw new IllegalArgumentException("Unsupported Class : " + simpleObject.getClass());
    }
    
    public static Object convertToJsonable(Object instance) {
        if (instance == null) {
            return null;
        }
        
        // The first converter that accepts the class and returns non-null wins; a null result lets
        // later converters try, and if none succeeds the call throws.
        for (JsonDeserializer2 converter : converters) {
            if (converter.canConvert(instance.getClass())) {
                Object result = converter.convert(instance);
                if (result != null) {
                    return result;
                }
            }
        }
        
        throw new IllegalArgumentException("Unsupported Class : " + instance.getClass());
    }

}
