/*
 * Maps each primitive class, void included, to its wrapper class and back again. The static
 * initializer fills two insertion-ordered maps through register and then freezes them as
 * unmodifiable views. wrap and unwrap look a class up and fall back to the class itself, so either
 * can be applied to any type.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PrimitiveWrappers {

    public static final Map<Class<?>, Class<?>> primitiveToWrapper;

    public static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    /**
     * Both directions are filled in one call, so the two maps always agree on each pair.
     */
    public static void register(Map<Class<?>, Class<?>> primToWrap, Map<Class<?>, Class<?>>
            wrapToPrim, Class<?> prim, Class<?> wrap) {
        primToWrap.put(prim, wrap);
        wrapToPrim.put(wrap, prim);
    }

    public static Set<Class<?>> getWrapperClasses() {
        // A read-only view that iterates in registration order, from Boolean to Void.
        return wrapperToPrimitive.keySet();
    }


    /**
     * wrap(int.class) gives Integer.class, while wrap(String.class) or wrap(Integer.class) hands
     * the argument back unchanged; a null argument fails the precondition check.
     */
    public static <T> Class<T> wrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        Class<T> wrapped = (Class<T>) primitiveToWrapper.get(type);
        return (wrapped == null) ? type : wrapped;
    }

    public static <T> Class<T> unwrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        Class<T> unwrapped = (Class<T>) wrapperToPrimitive.get(type);
        return (unwrapped == null) ? type : unwrapped;
    }

    static {
        // Linked maps keep the registration order, and the nine entries fit at capacity 16 under
        // the default load factor.
        Map<Class<?>, Class<?>> primToWrap = new LinkedHashMap(16);
        Map<Class<?>, Class<?>> wrapToPrim = new LinkedHashMap(16);
        register(primToWrap, wrapToPrim, (Class<?>) Boolean.TYPE, Boolean.class);
        register(primToWrap, wrapToPrim, (Class<?>) Byte.TYPE, Byte.class);
        register(primToWrap, wrapToPrim, (Class<?>) Character.TYPE, Character.class);
        register(primToWrap, wrapToPrim, (Class<?>) Double.TYPE, Double.class);
        register(primToWrap, wrapToPrim, (Class<?>) Float.TYPE, Float.class);
        register(primToWrap, wrapToPrim, (Class<?>) Integer.TYPE, Integer.class);
        register(primToWrap, wrapToPrim, (Class<?>) Long.TYPE, Long.class);
        register(primToWrap, wrapToPrim, (Class<?>) Short.TYPE, Short.class);
        register(primToWrap, wrapToPrim, (Class<?>) Void.TYPE, Void.class);

        primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
        wrapperToPrimitive = Collections.unmodifiableMap(wrapToPrim);
    }
}
