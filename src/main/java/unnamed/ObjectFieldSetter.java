/*
 * Reflection helpers that look up a field by name, starting at a class and walking up through its
 * superclasses, so inherited private fields are found too. setField writes the first match on the
 * object. findField only returns the match.
 */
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
                // The nearest declaration wins, so a subclass field hides a superclass field of
                // the same name.
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                // The value must fit the field's type. A primitive field takes the matching
                // wrapper, and a value of the wrong type throws IllegalArgumentException.
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        // This is reached only when the walk passes Object and getSuperclass returns null.
        throw new NoSuchFieldException(name);
    }

    /**
     * The field of that name declared by the class or one of its superclasses.
     */
    public static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                // Unlike setField, this does not make the field accessible, so the caller must
                // call setAccessible before using a private field.
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
