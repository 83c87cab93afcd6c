/*
 * Holds, in one lazily created instance, a registry that maps pushed message type names to data
 * classes. decode looks up the class and parses the JSON body with the shared Gson. For an unknown
 * type, a missing body or a body that fails to parse, it returns null instead of throwing.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's socket connection set-up: which data class each pushed message type decodes into.
 */
public class SocketManager {

    public static SocketManager instance;

    public final MessageRegistry messageRegistry = new MessageRegistry();

    public static SocketManager getInstance() {
        if (instance == null) {
            synchronized (SocketManager.class) {
                if (instance == null) {
                    instance = new SocketManager();
                }
            }
        }
        return instance;
    }

    public MessageRegistry getMessageRegistry() {
        return messageRegistry;
    }

    public static class MessageRegistry {
        /**
         * A concurrent map, so registering and decoding can happen on different threads;
         * registering a type again replaces its class.
         */
        public final Map<String, Class<?>> types = new ConcurrentHashMap<>();

        public void registerType(String type, Class<?> dataClass) {
            types.put(type, dataClass);
        }

        public Class<?> getType(String type) {
            // ConcurrentHashMap rejects null keys, so a null type is answered here instead of
            // throwing.
            return type == null ? null : types.get(type);
        }

        /**
         * The message body decoded into the class registered for its type, or null if the type is
         * unknown or the body does not match.
         */
        public Object decode(String type, String json) {
            Class<?> dataClass = getType(type);
            if (dataClass == null || json == null) {
                return null;
            }
            try {
                return JsonMapper.getGson().fromJson(json, dataClass);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
