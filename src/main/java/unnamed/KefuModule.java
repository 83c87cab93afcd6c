/*
 * Wraps the ChatClient helpdesk SDK's callback-based calls in RxJava Observables. Each Observable
 * emits one value and then completes. When the SDK reports an error through a callback, it is
 * logged through the shared INSTANCE's DebugLogger methods and turned into an emitted value, false
 * or a nonzero code, rather than an onError signal.
 */
package unnamed;

import android.content.Context;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;

import io.reactivex.Observable;
import java.lang.reflect.Field;

public class KefuModule implements DebugLogger {
    /**
     * Eagerly created singleton; the static methods use it only as the logger.
     */
    public static final KefuModule INSTANCE = new KefuModule();

    public static KefuModule getInstance() {
        return INSTANCE;
    }

    /**
     * Each subscription asks the SDK again. Emits true when CollectionUtils2.isNotEmpty accepts
     * the returned session id, and false on any SDK error.
     */
    public static Observable<Boolean> hasCurrentSession(String imAccount) {
        return Observable.create(emitter -> ChatClient.getInstance().chatManager().getCurrentSessionId(imAccount, new ValueCallBack<String>() {

            @Override
            public void onSuccess(String sessionId) {
                if (CollectionUtils2.isNotEmpty(sessionId)) {
                    emitter.onNext(Boolean.TRUE);
                } else {
                    emitter.onNext(Boolean.FALSE);
                }
                // Completion follows every emission, so a subscriber gets exactly one value.
                emitter.onComplete();
            }

            @Override
            public void onError(int code, String errorMessage) {
                KefuModule.getInstance().logInfo("kefu", String.format("Get current sessionId fail error:%s, errorMsg:%s, imAccount:%s", code, errorMessage, imAccount));
                emitter.onNext(Boolean.FALSE);
                emitter.onComplete();
            }
        }));
    }

    /**
     * Runs eagerly when called, not on subscription. Skips ChatClient.init when the SDK's own flag
     * shows it already ran, and in that case the new appKey and tenantId are not applied. Emits
     * true on success or skip, and false only when init returns false.
     */
    public static Observable<Boolean> init(Context context, String appKey, String tenantId) {
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey(appKey);
        options.setTenantId(tenantId);
        options.showVisitorWaitCount();
        boolean initialized = KefuModule.isInitialized();
        if (!initialized && !ChatClient.getInstance().init(context, options)) {
            INSTANCE.logInfo("kefu", String.format("KefuModule init fail, appId:%s, tenantId:%s", LoginSdk.getInstance().appId, LoginSdk.getInstance().tenantId));
            return Observable.just(Boolean.FALSE);
        }
        return Observable.just(Boolean.TRUE);
    }

    // Reads the SDK's private initialization flag so init is not repeated
    public static boolean isInitialized() {
        // Any reflection failure yields false, which makes init call ChatClient.init again.
        try {
            Field field = ObjectFieldSetter.findField(Class.forName("com.hyphenate.chat.ChatClient"), "isInitialized");
            field.setAccessible(true);
            // The flag is read from the same singleton instance that init configures.
            return field.getBoolean(ChatClient.getInstance());
        }
        catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
            return false;
        }
        catch (NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
            return false;
        }
        catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
            return false;
        }
    }

    /**
     * Emits 0 on success or the SDK error code otherwise. The SDK call is made per subscription,
     * so subscribing twice logs in twice.
     */
    public static Observable<Integer> login(String account, String password) {
        return Observable.create(emitter -> ChatClient.getInstance().login(account, password, new Callback() {

            @Override
            public void onSuccess() {
                emitter.onNext(0);
                emitter.onComplete();
            }

            @Override
            public void onError(int code, String errorMessage) {
                // Error code 200 is routed to onSuccess, so the stream emits 0 for it rather than
                // 200.
                if (200 == code) {
                    this.onSuccess();
                    return;
                }
                KefuModule.getInstance().logInfo("kefu", String.format("login fail account:%s, errCode:%s, errMsg:%s", account, code, errorMessage));
                emitter.onNext(code);
                emitter.onComplete();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        }));
    }

    /**
     * Same shape as login: one emission of 0 or the failing code, then completion.
     */
    public static Observable<Integer> register(String account, String password) {
        return Observable.create(emitter -> ChatClient.getInstance().register(account, password, new Callback() {

            @Override
            public void onSuccess() {
                emitter.onNext(0);
                emitter.onComplete();
            }

            @Override
            public void onError(int code, String errorMessage) {
                // Error code 203 counts as success here and emits 0.
                if (203 == code) {
                    this.onSuccess();
                    return;
                }
                KefuModule.getInstance().logInfo("kefu", String.format("register fail account:%s, errCode:%s, errMsg:%s", account, code, errorMessage));
                emitter.onNext(code);
                emitter.onComplete();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        }));
    }

    /**
     * Emits 0 once the SDK reports the message sent, otherwise its error code; progress callbacks
     * are ignored.
     */
    public static Observable<Integer> sendMessage(Message message) {
        return Observable.create(emitter -> ChatClient.getInstance().chatManager().sendMessage(message, new Callback() {

            @Override
            public void onSuccess() {
                emitter.onNext(0);
                emitter.onComplete();
            }

            @Override
            public void onError(int code, String errorMessage) {
                // The failed message is serialized with JsonUtils2 so the log records its content.
                KefuModule.getInstance().logInfo("kefu", String.format("send message fail errCode:%s, errMsg:%s, message:%s", code, errorMessage, JsonUtils2.toJson(message)));
                emitter.onNext(code);
                emitter.onComplete();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        }));
    }

    /**
     * Each DebugLogger method forwards to DebugLogHelper with this instance, which the static
     * methods reach through INSTANCE or getInstance.
     */
    @Override
    @Deprecated
    public void logDeprecated(String string) {
        DebugLogHelper.logDeprecated(this, string);
    }

    @Override
    public void logInfo(String string, String string2) {
        DebugLogHelper.logInfo(this, string, string2);
    }

    @Override
    public void logVerbose(String string) {
        DebugLogHelper.logVerbose(this, string);
    }

    @Override
    public void logVerbose(String string, String string2) {
        DebugLogHelper.logVerbose(this, string, string2);
    }

    @Override
    public void logError(String string) {
        DebugLogHelper.logError(this, string);
    }

    @Override
    public void logError(String string, String string2) {
        DebugLogHelper.logError(this, string, string2);
    }

    @Override
    public String getDebugTag() {
        return DebugLogHelper.getDebugTag(this);
    }

    @Override
    public void logWarning(String string, String string2) {
        DebugLogHelper.logWarning(this, string, string2);
    }
}
