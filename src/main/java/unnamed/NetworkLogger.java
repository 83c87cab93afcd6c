/*
 * Static hooks for socket client events (start, info, debug and failure with its response), each
 * taking the listener; every body is empty.
 */
package unnamed;

import okhttp3.Response;

public final class NetworkLogger {
    public static void logInfo(SocketClient.SocketListener listener, int code, String message) {
    }

    public static void logFailure(SocketClient.SocketListener listener, Throwable e, Response response) {
    }

    public static void logDebug(SocketClient.SocketListener listener, int code, String message) {
    }

    public static void logStart(SocketClient.SocketListener listener) {
    }
}
