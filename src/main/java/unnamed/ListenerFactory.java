/*
 * Builds a dynamic proxy for the given interface whose handler answers every call itself, so no
 * real implementation is needed. Object methods get identity-based answers and a readable name.
 * All other methods return the zero value for their return type.
 */
package unnamed;

import java.lang.reflect.Proxy;

/**
 * A listener that does nothing, for callers that need one before the real listener is set: every
 * call returns the type's empty value (null, false or 0).
 */
public class ListenerFactory {

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> listenerClass) {
        // Proxy only accepts interfaces, so listenerClass must be one. Each call builds a new
        // proxy instance.
        return (T) Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass},
                (proxy, method, args) -> {
                    // equals is true only for the same proxy and hashCode follows identity, so two
                    // proxies from separate get calls are never equal. Any other Object method,
                    // such as toString, gives the interface name with a no-op mark.
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return listenerClass.getName() + "(no-op)";
                        }
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    } else if (type == int.class || type == short.class || type == byte.class) {
                        return 0;
                    } else if (type == long.class) {
                        return 0L;
                    } else if (type == float.class) {
                        return 0f;
                    } else if (type == double.class) {
                        return 0d;
                    } else if (type == char.class) {
                        return '\0';
                    }
                    // Object return types, boxed numbers and void methods all get null.
                    return null;
                });
    }
}
