/*
 * Converts objects by reflection over the declared fields of the class and of each superclass up
 * to Object. serialize puts each non-null field value, converted by ResponseJsonConverter, into a
 * TreeMap keyed by field name, so the keys come out sorted. deserialize builds a new instance and
 * fills the fields named in the input. Reflection errors are rethrown unchanged without being
 * wrapped.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class ReflectiveSerializer implements JsonSerializer2, JsonDeserializer2 {
    @Override
    public final boolean acceptType(Class<?> cls) {
        return true;
    }

    @Override
    public final Object deserialize(Object obj, Type type) {
        try {
            // The class must match exactly. Any other input, including a subclass, gives null.
            if (!obj.getClass().equals(org.json.alipay.b.class)) {
                return null;
            }
            org.json.alipay.b json = (org.json.alipay.b) obj;
            Class cls = (Class) type;
            // Needs a no-argument constructor that can be called. If it fails, the exception
            // propagates as thrown.
            Object newInstance = cls.newInstance();
            // Subclass fields are set before superclass fields. Each field is set only if
            // json.b(name) returns true, using JsonParser2.convert applied to json.a(name) and the
            // field's generic type.
            for (Class cls2 = cls; !cls2.equals(Object.class); cls2 = cls2.getSuperclass()) {
                Field[] declaredFields = cls2.getDeclaredFields();
                if (declaredFields != null && declaredFields.length > 0) {
                    for (Field field : declaredFields) {
                        String name = field.getName();
                        Type genericType = field.getGenericType();
                        if (json.b(name)) {
                            field.setAccessible(true);
                            field.set(newInstance, JsonParser2.convert(json.a(name), genericType));
                        }
                    }
                }
            }
            return newInstance;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object serialize(Object obj) {
        try {
            Map treeMap = new TreeMap();
            Class<?> cls = obj.getClass();
            while (true) {
                Field[] declaredFields = cls.getDeclaredFields();
                // Object's own fields are never included, and reaching Object ends the walk.
                if (cls.equals(Object.class)) {
                    return treeMap;
                }
                if (declaredFields != null && declaredFields.length > 0) {
                    for (Field field : declaredFields) {
                        Object value;
                        // this$0 is the field the compiler adds for an inner class's enclosing
                        // instance. Leaving it out keeps the outer object from being serialized.
                        if (field != null && obj != null && !"this$0".equals(field.getName())) {
                            boolean isAccessible = field.isAccessible();
                            field.setAccessible(true);
                            Object fieldValue = field.get(obj);
                            if (fieldValue != null) {
                                field.setAccessible(isAccessible);
                                value = ResponseJsonConverter.convertToJsonable(fieldValue);
                            } else {
                                value = null;
                            }
                        } else {
                            value = null;
                        }
                        // Null values are left out of the map. Superclasses are visited later, so
                        // a superclass field with the same name replaces the subclass entry.
                        if (value != null) {
                            treeMap.put(field.getName(), value);
                        }
                    }
                }
                cls = cls.getSuperclass();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so checked exceptions need no
        // throws clause. The return type lets callers write throw.
        throw (T) thrown;
    }
}
