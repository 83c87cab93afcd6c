/*
 * Owns the one SocketClient for the smart pen websocket, created together with the singleton.
 * addListener and removeListener keep a count, so the client connects when a listener is added and
 * closes when the count falls back to zero. MessageRegistry forwards type registrations to that
 * same client.
 */
package unnamed;

/**
 * The one socket of the smart-pen service: connected while someone listens, closed when the last
 * listener leaves. Message types registered here are parsed into their classes.
 */
public class SocketClientManager {
    public static SocketClientManager instance;

    public SocketClient client;
    public MessageRegistry messageRegistry;
    public int listenerCount;

    public static class MessageRegistry {
        public SocketClient client;

        public MessageRegistry(SocketClient client) {
            this.client = client;
        }

        public void register(String type, Class<?> clazz) {
            client.registerMessageType(type, clazz);
        }
    }

    public SocketClientManager() {
        String url = PathUtils.getHost().replaceFirst("^http", "ws") + "/tiku-smart-pen-app/websocket";
        client = new SocketClient(url);
        messageRegistry = new MessageRegistry(client);
    }

    public static SocketClientManager getInstance() {
        if (instance == null) {
            synchronized (SocketClientManager.class) {
                if (instance == null) {
                    instance = new SocketClientManager();
                }
            }
        }
        return instance;
    }

    public MessageRegistry getMessageRegistry() {
        return messageRegistry;
    }

    public synchronized void addListener(SocketClient.SocketListener listener) {
        client.addListener(listener);
        listenerCount++;
        // connect runs on every add, so each new listener also asks the client to connect.
        client.connect();
    }

    public synchronized void removeListener(SocketClient.SocketListener listener) {
        client.removeListener(listener);
        // The count is clamped at zero, so extra removals cannot make it negative, and the client
        // closes whenever the count is zero after a removal.
        listenerCount = Math.max(0, listenerCount - 1);
        if (listenerCount == 0) {
            client.close();
        }
    }
}
