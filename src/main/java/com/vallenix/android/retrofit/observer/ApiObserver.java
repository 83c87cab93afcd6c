/*
 * A deprecated RxJava observer that passes each emitted value to onData, then onFinish, then
 * checks BaseRsp results for a toast. Non-2xx Retrofit Response values are rerouted to onError
 * instead. onError wraps the throwable in ApiException and shows a message picked from its cause:
 * timeout, HTTP error, certificate-time error or a generic network message. HTTP errors use
 * BaseObserver's shared message logic and its global handler. Disposal at ON_DESTROY comes from
 * LifecycleApiObserver.
 */
package com.vallenix.android.retrofit.observer;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import retrofit2.Response;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ToastUtils;

/**
 * 监控网络请求状态
 */
@Deprecated
public abstract class ApiObserver<T> extends LifecycleApiObserver<T> {
    /**
     * A 504 while NetworkUtils.isConnected() holds counts as handled with no handler call and no toast.
     */
    public static boolean handleHttpError(String url, int httpCode) {
        if (httpCode == 504 && NetworkUtils.isConnected()) {
            return true;
        }
        // In any other case the global handler is told first, and the return value says whether
        // BaseObserver found a specific message to toast.
        BaseObserver.notifyErrorHandler(httpCode, null);
        return BaseObserver.showErrorMessage(httpCode, null, null);
    }

    public ApiObserver() {
        this(null);
    }

    public ApiObserver(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public abstract void onData(T data);

    public void onFinish() {
    }

    @Override
    public void onNext(T t) {
        // Only Response values are checked for HTTP status; any code outside 200..299 goes to
        // onError and skips onData.
        if (t instanceof Response) {
            boolean success = ((Response) t).code() >= 200 && ((Response) t).code() < 300;
            if (!success) {
                onError(new HttpException((Response) t));
                return;
            }
        }
        onData(t);
        onFinish();
        // checkRspResult runs after onFinish, so a toast for a failed BaseRsp appears only after
        // the subclass has handled the data.
        checkRspResult(t);
    }

    @Override
    public void onError(Throwable e) {
        // showErrorMessage classifies the error by the wrapper's getCause(), not by the wrapper
        // itself.
        ApiException apiException = new ApiException(e);
        onApiException(apiException);
        onFinish();
    }

    @Override
    public void onComplete() {

    }

    /**
     * The default is false, so checkRspResult never toasts a failed BaseRsp unless a subclass
     * overrides this for chosen codes.
     */
    public boolean shouldShowToast(int code) {
        return false;
    }

    public void onApiException(ApiException e) {
        if (e != null) {
            e.printStackTrace();
        }
        showErrorMessage(e);
    }

    public void showErrorMessage(Throwable e) {
        if (e == null) {
            return;
        }
        if (e.getCause() instanceof SocketTimeoutException) {
            ToastUtils.show("请求超时");
        } else if (e.getCause() instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpException = (HttpException) e.getCause();
            // Here the message is shown before the global handler is notified, which is the
            // reverse of the order in handleHttpError.
            BaseObserver.showErrorMessage(httpException.code(), httpException, null);
            BaseObserver.notifyErrorHandler(httpException.code(), httpException);
        } else if (BaseObserver.isCertificateTimeError(e)) {
            ToastUtils.show("您的手机时间不正确，请调整手机时间");
        } else {
            // Any other failure, including one with a null cause, falls back to the
            // network-unavailable toast.
            ToastUtils.show("网络不可用");
        }
    }

    public final void checkRspResult(T t) {
        if (t instanceof BaseRsp<?>) {
            BaseRsp<?> baseRsp = (BaseRsp<?>) t;
            if (!baseRsp.isSuccess() && shouldShowToast(baseRsp.getCode())) {
                ToastUtils.show(baseRsp.getMsg());
            }
        }
    }
}
