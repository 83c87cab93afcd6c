/*
 * A base RxJava observer for both Observable and Single streams that attaches a status code to
 * each failure and disposes its subscription at a chosen lifecycle event. Each value or error is
 * wrapped by onStart and onEnd. Non-null values go to onData. Errors and null values go to
 * onErrorResult with a code: the HTTP status, -500 for local failures, or -404 for a null value.
 * By default onErrorResult toasts a message from getErrorMessage and then informs the single
 * process-wide ErrorHandler set through setErrorHandler.
 */
package com.vallenix.android.retrofit.observer;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.retrofit.exception.ApiRspContentException;

import retrofit2.HttpException;

import io.reactivex.disposables.Disposable;
import unnamed.ErrorInfo;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.AppContextHolder;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import unnamed.ToastUtils;

/**
 * 网络请求结果的观察者，按指定的生命周期事件取消订阅。
 */
public abstract class BaseObserver<T> implements Observer<T>, SingleObserver<T>, LifecycleObserver {

    /**
     * Gets the status code and the throwable, which is null for the -404 case; notifyErrorHandler
     * passes its boolean back to the caller.
     */
    public interface ErrorHandler {
        boolean handle(int statusCode, Throwable e);
    }

    public final Lifecycle.Event lifecycleEvent;
    /**
     * Static and shared by every observer, so replacing it affects all later errors in the
     * process.
     */
    public static ErrorHandler errorHandler;
    /**
     * Set in onSubscribe and disposed by the lifecycle callbacks; if it was never set, nothing is
     * disposed.
     */
    public Disposable disposable;

    public BaseObserver() {
        this(null);
    }

    public BaseObserver(@Nullable LifecycleOwner owner) {
        this(owner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseObserver(@Nullable LifecycleOwner owner, @NonNull final Lifecycle.Event lifecycleEvent) {
        this.lifecycleEvent = lifecycleEvent;
        if (owner != null) {
            // Built off the main thread, the registration is posted to the main handler, so
            // lifecycle events before it runs are not seen.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                owner.getLifecycle().addObserver(this);
            } else {
                AppContextHolder.getMainHandler().post(() -> owner.getLifecycle().addObserver(this));
            }
        }
    }

    public static void setErrorHandler(ErrorHandler errorHandler) {
        BaseObserver.errorHandler = errorHandler;
    }

    /**
     * Returns false when no handler is set, so callers cannot tell an unset handler from one that
     * declined.
     */
    public static boolean notifyErrorHandler(int statusCode, Throwable e) {
        if (BaseObserver.errorHandler != null) {
            return BaseObserver.errorHandler.handle(statusCode, e);
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    /**
     * A Single's success goes through onNext, so both stream types share the same null check and
     * the same onStart/onEnd wrapping.
     */
    @Override
    public final void onSuccess(T t) {
        onNext(t);
    }

    @Override
    public final void onError(Throwable e) {
        onStart();

        // Any failure that is not an HttpException, such as a socket timeout, keeps -500, which
        // getErrorMessage maps to the local network message.
        int statusCode = -500; // 本地错误
        if (e instanceof retrofit2.HttpException) {
            statusCode = ((HttpException) e).code();
        }
        onErrorResult(statusCode, e);

        onEnd();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(T t) {
        onStart();

        // A null value is reported as -404 with no throwable; getErrorMessage(-404, null) then
        // gives the service-data-error text.
        if (t == null) {
            onErrorResult(-404, null);
        } else {
            onData(t);
        }

        onEnd();
    }

    public void onStart() {

    }

    /**
     * Shows the toast before it notifies the global handler; a subclass that overrides this
     * replaces both steps.
     */
    public void onErrorResult(int httpCode, Throwable e) {
        showErrorMessage(httpCode, e, null);
        notifyErrorHandler(httpCode, e);
    }

    public abstract void onData(@NonNull T t);

    public void onEnd() {

    }

    /**
     * 显示合适的错误提示。
     * 1.收到特定错误码后会提示相应文案；
     * 2.否则显示 debugMessage；
     * 3.debugMessage为空，则不展示。
     *
     * @param debugMessage 可以将 BaseRsp 的 getMsg() 作为参数传入
     * @return 是否展示了特定错误文案
     */
    public static boolean showErrorMessage(int code, Throwable e, String debugMessage) {
        String friendlyErrorMessage = getErrorMessage(code, e);
        if (!TextUtils.isEmpty(friendlyErrorMessage)) {
            ToastUtils.show(friendlyErrorMessage);
            return true;
        } else if (!TextUtils.isEmpty(debugMessage)) {
            ToastUtils.show(debugMessage);
            return false;
        }
        return false;
    }

    public static String getErrorMessage(int code, Throwable e) {
        String friendlyErrorMessage = null;
        if (e instanceof ApiRspContentException) {
            friendlyErrorMessage = e.getMessage();
        }
        // For an HttpException the message from the parsed error body is used; if the body parses
        // to null, the text stays unset and the code-based fallbacks below apply.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.response() != null) {
                ErrorInfo error = ErrorInfo.parse(httpException.response().errorBody());
                if (error != null) {
                    friendlyErrorMessage = error.message;
                }
            }
        }
        // Fallbacks are checked in order, so a certificate-time error wins over any code. Code 503
        // with no body message gives the server-upgrade text, while 500 itself and codes such as
        // 404 give null and no toast.
        if (TextUtils.isEmpty(friendlyErrorMessage)) {
            if (isCertificateTimeError(e)) {
                friendlyErrorMessage = "您的手机时间不正确，请调整手机时间";
            } else if (code == -404) {
                friendlyErrorMessage = "服务返回数据错误";
            } else if (code == -500) {
                friendlyErrorMessage = "本地网络错误";
            } else if (code > 500) {
                friendlyErrorMessage = "服务器升级中，请稍后使用";
            } else if (code == 401) {
                friendlyErrorMessage = "认证失败，请重新登录";
            } else if (code == 406) {
                friendlyErrorMessage = "当前帐号通过其他客户端登录，你被迫下线，如果这不是你本人的操作，那么你的密码有可能已经泄露，请重新登录后进入个人中心修改密码";
            }
        }
        return friendlyErrorMessage;
    }

    /**
     * 是否是证书有效期相关的错误
     */
    public static boolean isCertificateTimeError(Throwable t) {
        if (t == null) {
            return false;
        }
        int maxDepth = 30; // 避免循环引用导致无法退出
        int i = 0;
        // Walks the cause chain at most 30 levels, matching either family of certificate-validity
        // exceptions or a path-validation message about the validity interval.
        while (t != null && i < maxDepth) {
            if (t instanceof java.security.cert.CertificateExpiredException ||
                    t instanceof java.security.cert.CertificateNotYetValidException ||
                    t instanceof javax.security.cert.CertificateExpiredException ||
                    t instanceof javax.security.cert.CertificateNotYetValidException) {
                return true;
            }
            if (t instanceof java.security.cert.CertPathValidatorException &&
                    t.getMessage() != null &&
                    t.getMessage().contains("its validity interval is out-of-date")) {
                return true;
            }
            // A cause that points to itself ends the walk at once instead of looping until the
            // depth limit.
            if (t == t.getCause()) {
                return false;
            }
            t = t.getCause();
            i++;
        }
        return false;
    }

    /**
     * All three lifecycle callbacks fire as their events occur, but only the one that matches
     * lifecycleEvent disposes; the others do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        if (lifecycleEvent == Lifecycle.Event.ON_STOP && disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (lifecycleEvent == Lifecycle.Event.ON_PAUSE && disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (lifecycleEvent == Lifecycle.Event.ON_DESTROY && disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
