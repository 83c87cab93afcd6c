package unnamed;

import java.lang.reflect.Field;

public final class ObjectFieldSetter {

    private ObjectFieldSetter() {
    }

    /**
     * Sets a field declared by the object's class or one of its superclasses, private ones included.
     */
    public static void setField(Object target, String name, Object value) throws NoSuchFieldException, IllegalAccessException {
        Class<?> cls = target.getClass();
        while (cls != null) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }
}
