/*
 * A deprecated observer that treats both non-2xx Retrofit responses and unsuccessful BaseRsp
 * bodies as errors. onData and then onFinish run only for successful values. Errors go through
 * handleError, which asks shouldShowError and passes the answer to the static showError. onFinish
 * runs after either path. showError logs every throwable, sends HttpException codes to
 * BaseObserver's handler and message, and shows its own toast only when allowed.
 */
package com.vallenix.android.retrofit.observer;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import retrofit2.HttpException;

import retrofit2.Response;
import android.text.TextUtils;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LogInitializer;
import unnamed.ToastUtils;

/**
 * @Des HTTP+BaseRsp 的回调
 */
@Deprecated
public abstract class ApiObserverNew<T> extends LifecycleApiObserver<T> {

    public ApiObserverNew() {
        this(null);
    }

    public ApiObserverNew(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 是否提示错误
     */
    public boolean shouldShowError(Throwable e) {
        // Returns true by default, so every error toasts unless a subclass overrides this.
        return true;
    }

    /**
     * callback every response
     */
    public void onFinish() {

    }

    public abstract void onData(T response);

    @Override
    public final void onComplete() {
    }

    @Override
    public void onNext(final T response) {
        // Non-2xx Response values are turned into HttpException before any body check.
        if(response instanceof Response){
            boolean success = ((Response) response).code()>= 200 && ((Response) response).code()< 300;
            if (!success) {
                onError(new HttpException((Response) response));
                return;
            }
        }
        // A failed BaseRsp becomes an ApiRspContentException that carries its code and message, so
        // showError can toast the server's text.
        if (response instanceof BaseRsp<?>) {
            BaseRsp<?> baseRsp = (BaseRsp<?>) response;
            if (!baseRsp.isSuccess()) {
                onError(new ApiRspContentException(baseRsp.getCode(), baseRsp.getMsg()));
                return;
            }
        }
        this.onData(response);
        this.onFinish();
    }

    @Override
    public void onError(Throwable e) {
        this.handleError(e);
        this.onFinish();
    }

    /**
     * 错误处理，内部自动判断是否应该显示错误
     */
    public void handleError(final Throwable e) {
        boolean shouldShowError = shouldShowError(e);
        showError(e, shouldShowError);
    }

    /**
     * 错误提示输出
     */
    public static void showError(final Throwable throwable, final boolean showToast) {
        // HTTP errors reach the global handler and BaseObserver's message whatever the value of
        // showToast.
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            BaseObserver.notifyErrorHandler(code, throwable);
            BaseObserver.showErrorMessage(code, throwable, null);
        }
        // Logging comes before the showToast check, so every error is logged, including silent
        // ones.
        LogInitializer.cloudLogger.error("http", throwable);
        if (!showToast) {
            return;
        }
        if (BaseObserver.isCertificateTimeError(throwable)) {
            ToastUtils.show("您的手机时间不正确，请调整手机时间");
            return;
        }
        // Only ApiRspContentException supplies its own text; any other throwable, or an empty
        // message, falls back to the generic retry message.
        String message = null;
        if (throwable instanceof ApiRspContentException) {
            message = ((ApiRspContentException) throwable).message;
        }
        if (TextUtils.isEmpty(message)) {
            message = "网络错误，请稍后重试";
        }
        ToastUtils.show(message);
    }
}
