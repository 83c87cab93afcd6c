/*
 * Holds one process-wide WebSocket connection for pk messages and fans its events out to
 * registered listeners. An AtomicInteger tracks the state as 0 disconnected, 1 connecting or 2
 * open. The connection's callbacks and the network receiver both read and write that state. The
 * connect method opens the socket, registers a connectivity receiver and adds cookies from the
 * shared HTTP client. A failure while the network is up schedules a reconnect after 10 seconds.
 * Incoming text frames are decoded by message type into payload objects before every listener
 * receives them.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.module.pk.data.PkInfo;
import com.vallenix.android.module.pk.data.PkReqMessage;
import com.vallenix.android.module.pk.data.PkRspInfo;
import com.vallenix.android.module.pk.data.PkScoreInfo;
import com.vallenix.android.module.pk.socket.SocketMessage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * PkSocketManager 单独处理 pk websocket 连接及订阅消息
 * WebSocket manager for pk
 */
public class PkSocketManager {
    /**
     * The copy-on-write list lets listeners be added or removed while callbacks iterate over it on
     * other threads.
     */
    public List<Listener> listeners = new CopyOnWriteArrayList<>();
    public AtomicInteger state = new AtomicInteger(0);  // 0 断开 1 连接中 2 已连接
    public WebSocket socket;

    /**
     * 用于websocket断开连接后重连
     */
    public Disposable reconnectDisposable;
    /**
     * Reconnects only from state 0, so a change while connecting or connected does nothing.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 只有网络变为有连接,且websocket断开了,才尝试重新连接
            if (state.get() == 0 && NetworkUtils.isConnected()) {
                //没有连接 且网络恢复时 重试建立连接
                StatLogger.getInstance().log("pk", null,
                    "Websocket network available and try connect");

                connect();
            }
        }
    };

    public static PkSocketManager INSTANCE;

    /**
     * Lazily creates the single instance, checking again under the class lock so concurrent first
     * calls create only one.
     */
    public static PkSocketManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PkSocketManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PkSocketManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 添加订阅消息
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * 断开websocket
     */
    public void disconnect() {
        // Cancels any pending delayed reconnect first, so it cannot reopen the socket after this
        // call.
        if (this.reconnectDisposable != null) {
            reconnectDisposable.dispose();
        }

        state.set(0);

        // The receiver is unregistered only when a socket exists. Setting socket to null makes
        // later callbacks from the closed socket fail the identity checks below, so they no longer
        // change state.
        if (socket != null) {
            AppContextHolder.getInstance().getContext().unregisterReceiver(networkReceiver);

            // 4001 lies in the 4000-4999 close-code range that RFC 6455 leaves for applications.
            socket.close(4001, "Client close");
            socket = null;
        }
    }

    /**
     * 连接websocket
     */
    public void connect() {
        // When already open, callers get onOpen immediately instead of a second socket.
        if (state.get() == 2) {
            //当前是已连接状态
            for (Listener listener : listeners) {
                listener.onOpen();
            }
            return;
        }
        // In state 1 a handshake is already running; returning avoids a second socket and a second
        // receiver registration.
        if (state.get() == 1) {
            //当前是连接中状态
            return;
        }

        // The state is set to 1 before any work, so calls made during setup return early.
        state.set(1);

        AppContextHolder.getInstance().getContext().registerReceiver(
            networkReceiver,
            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        OkHttpClient client = ApiManager.getInstance().getHttpClient();

        String url = PkApiUrls.getSocketUrl();
        Request.Builder builder = new Request.Builder().url(url);
        // Cookies that the shared client's cookie jar holds for the socket URL are joined as
        // "name=value" pairs with "; " into one Cookie header.
        List<Cookie> cookies = client.cookieJar().loadForRequest(HttpUrl.get(url));
        if (!CollectionUtils.isEmpty(cookies)) {
            StringBuilder cookieHeader = new StringBuilder();
            for (Cookie cookie : cookies) {
                if (cookieHeader.length() > 0) {
                    cookieHeader.append("; ");
                }
                cookieHeader.append(cookie.name()).append('=').append(cookie.value());
            }
            builder.addHeader("Cookie", cookieHeader.toString());
        }

        Request req = builder.build();

        // 建立 websocket 连接
        socket = client.newWebSocket(req, new WebSocketListener() {
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                StatLogger.getInstance().log("pk", null, String.format("Websocket closed:%s -- %s", code, reason));
                // The state is reset only when the event comes from the current socket, so a
                // replaced or discarded socket cannot mark a newer connection as closed.
                if (webSocket == socket) {
                    state.set(0);
                }

                for (Listener listener : listeners) {
                    listener.onClosed(code, reason);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                StatLogger.getInstance().log("pk", null,
                    String.format("Websocket closing:%s -- %s", code, reason));

                if (webSocket == socket) {
                    state.set(0);
                }

                for (Listener listener : listeners) {
                    listener.onClosing(code, reason);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t,
                @Nullable Response response) {
                StatLogger.getInstance().log("pk", null, String.format("Websocket fail:%s", t.getMessage()));

                if (webSocket == socket) {
                    state.set(0);
                }

                for (Listener listener : listeners) {
                    listener.onFailure(t, response);
                }

                // 只在网络可用时才延迟重连
                if (webSocket == socket && NetworkUtils.isConnected()) {
                    scheduleConnect();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                StatLogger.getInstance().log("pk", null,
                    String.format("Websocket receive message:%s", text));

                SocketMessage socketMsg = JsonUtils2.fromJson(text, SocketMessage.class);
                // Types without a payload class deliver a null payload, but listeners are still
                // called with the type.
                Class clazz = getResultClazz(socketMsg.type());
                Object payload = null;
                if (clazz != null) {
                    payload = GsonProvider.getGson().fromJson(socketMsg.getPayload(), clazz);
                }
                for (Listener listener : listeners) {
                    listener.onMessage(socketMsg.type(), (PkRspInfo) payload);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                StatLogger.getInstance().log("pk", null, String.format("Websocket open"));

                // Unlike the close and failure callbacks, this sets state 2 without comparing the
                // socket.
                state.set(2);

                for (Listener listener : listeners) {
                    listener.onOpen();
                }
            }
        });
    }

    /**
     * 过10s后进行重连
     */
    public final void scheduleConnect() {
        StatLogger.getInstance().log("pk", null, "Websocket delay connect");
        if (this.reconnectDisposable != null) {
            reconnectDisposable.dispose();
        }
        // The delay runs on RxJava's default computation scheduler; the network is checked again
        // when it fires, and a newer call replaces the pending one.
        this.reconnectDisposable = Observable.just(1).delay(
            10L, TimeUnit.SECONDS).subscribe(integer -> {
            if (NetworkUtils.isConnected()) {
                connect();
            }
        });
    }

    /**
     * 取消订阅
     */
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * 发送消息
     */
    public boolean sendMessage(PkReqMessage message) {
        // Sends only in state 2 and returns false otherwise; when connected it returns the
        // socket's own send result.
        if (state.get() != 2) {
            return false;
        }

        StatLogger.getInstance().log("pk", null,
            String.format("Websocket sned message:%s ## %s", message.getMessageType(), JsonUtils2.toJson(message)));

        return socket.send(SocketMessage.encode(message.getMessageType(), message));
    }

    /**
     * Types 201, 202 and 204 map to PkInfo, 203 maps to PkScoreInfo, and any other type gets null.
     */
    private Class getResultClazz(int type) {
        switch (type) {
            case 201:
            case 202:
            case 204:
                return PkInfo.class;
            case 203:
                return PkScoreInfo.class;
        }
        return null;
    }

    /**
     * pk订阅对外接口
     */
    public interface Listener {
        void onOpen();

        void onMessage(int type, PkRspInfo message);

        void onClosing(int code, String reason);

        void onClosed(int code, String reason);

        void onFailure(Throwable throwable, @Nullable Response response);
    }
}
