/*
 * Keeps one OkHttp WebSocket to a fixed url, turns each text frame into an object of the class
 * registered for its type, and hands it to every listener. connectState holds 0 when closed or
 * failed, 1 while connecting and 2 once open, and connect uses it to avoid opening a second
 * socket. After a failure it schedules a retry ten seconds later if the network is up, and a
 * connectivity receiver registered by connect reconnects when the state is 0 and the network
 * returns. close cancels any pending retry, resets the state and closes the socket with code 4001.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.business.ke.socket.SocketMessage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Web socket client: 提供便利操作, 简化注册 socket 消息, 解析为对象
 * <p>
 */
public class SocketClient {

    public interface SocketListener {
        default void onOpen() {}
        default void onMessage(String type, Object message) {}
        default void onFailure(Throwable t, okhttp3.Response response) {}
        default void onClosing(int code, String reason) {}
        default void onClosed(int code, String reason) {}
    }

    public String url;
    public WebSocket webSocket;
    public Disposable reconnectDisposable;

    /**
     * Iterated on every socket event; each callback has an empty default body, so a listener
     * implements only the events it needs.
     */
    public List<SocketListener> listeners = new ArrayList<>();
    /**
     * Maps a message type string to the class its payload is parsed into; onMessage drops any type
     * without an entry.
     */
    public Map<String, Class> messageTypes = new HashMap<>();
    public AtomicInteger connectState = new AtomicInteger(0);

    public SocketClient(String url) {
        this.url = url;
    }

    public void addListener(SocketListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    public void registerMessageType(String type, Class<?> clazz) {
        this.messageTypes.put(type, clazz);
    }

    public void close() {
        // Disposing first stops a pending retry from reopening the socket after close.
        if (null != reconnectDisposable) {
            reconnectDisposable.dispose();
        }
        connectState.set(0);

        if (null != webSocket) {
            // The receiver is unregistered only when a socket exists, because connect registers it
            // just before assigning webSocket.
            AppContextHolder.getInstance().getContext().unregisterReceiver(networkReceiver);
            webSocket.close(4001, "Client close");
            webSocket = null;
        }
    }

    /**
     * 连接, 如果失败, 会自动重连
     */
    public void connect() {
        // When already open, listeners are told onOpen again instead of opening a second socket;
        // while connecting, the call does nothing.
        if (connectState.get() == 2) {
            for (SocketListener listener : listeners) {
                listener.onOpen();
            }
            return;
        } else if (connectState.get() == 1){
            return;
        }
        // Set before the socket is created, so a second connect call made meanwhile returns early
        // and the connectivity receiver ignores broadcasts.
        connectState.set(1);
        
        AppContextHolder.getInstance().getContext().registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        OkHttpClient okHttpClient = ApiManager.getInstance().getHttpClient();
        // the url is the socket's full address
        String finalUrl = url;

        Request.Builder builder = new Request.Builder().url(finalUrl);
        ApiManager.CookieStore cookieStore = ApiManager.getInstance().getCookieStore();
        // Cookies from the shared store are sent on the handshake only when the store exists and
        // holds at least one cookie.
        List<Cookie> cookies = cookieStore != null ? cookieStore.getCookies() : null;

        if (!CollectionUtils.isEmpty(cookies)) {
            builder.addHeader("Cookie", CookieHeaders.toHeader(cookies));
        }

        Request request = builder.build();
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                // State 2 makes later connect calls re-announce onOpen instead of opening another
                // socket.
                connectState.set(2);
                for (SocketListener listener : listeners) {
                    listener.onOpen();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                SocketMessage msg = JsonUtils2.fromJson(text, SocketMessage.class);
                // Example: after registerMessageType("x", Foo.class), a frame whose type is x has
                // its payload parsed by Gson into a Foo and delivered as onMessage("x", foo); a
                // frame of an unregistered type reaches no listener.
                if (!messageTypes.containsKey(msg.type)) {
                    return;
                }

                Object data = GsonProvider.getGson().fromJson(msg.payload, messageTypes.get(msg.type));
                for (SocketListener listener : listeners) {
                    listener.onMessage(msg.type, data);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Closing and closed both reset the state to 0, which lets the connectivity
                // receiver or a later connect call open a fresh socket.
                connectState.set(0);
                for (SocketListener listener : listeners) {
                    listener.onClosing(code, reason);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                connectState.set(0);
                for (SocketListener listener : listeners) {
                    listener.onClosed(code, reason);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                connectState.set(0);
                for (SocketListener listener : listeners) {
                    listener.onFailure(t, response);
                }

                // With no network no timer is set; the connectivity receiver calls connect once
                // the network returns.
                if (NetworkUtils.isConnected()) {
                    scheduleReconnect();
                }
            }
        });
    }

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (connectState.get() == 0) {
                if (NetworkUtils.isConnected()) {
                    connect();
                }
            }
        }
    };

    public final void scheduleReconnect() {
        // Disposing the old timer keeps at most one retry pending.
        if (null != reconnectDisposable) {
            reconnectDisposable.dispose();
        }
        // The network is checked again when the timer fires, so a retry that falls due while
        // offline is skipped.
        reconnectDisposable = Observable.just(1).delay(10L, TimeUnit.SECONDS).subscribe(integer -> {
            if (NetworkUtils.isConnected()) {
                connect();
            }
        });
    }
}
