/*
 * Drives one HTTP call from request to callbacks. newRequestBuilder builds the URL from baseUrl
 * and form, registerRequest records the call in the owner's registry, and buildClient derives a
 * client from the shared one with cache and DNS settings. executeWithCache runs the call on the
 * calling thread and rethrows failures, while enqueueWithCache runs it on an OkHttp thread and
 * reports everything through the callback. Bodies are decoded by the registered decoders and then
 * by parseBody, and errors pass through handleError's chain of overridable hooks before onError.
 * postToOwner ties delivery to the weakly held ApiOwner: while it lives, work is posted to the
 * main thread, and with no owner the work runs in place.
 */
package com.vallenix.android.network.api;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.network.exception.NetworkNotAvailableException;
import com.vallenix.android.network.exception.OutOfMemoryException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiManager;
import unnamed.ApiOwner;
import unnamed.AppContextHolder;
import unnamed.DnsOverrides;
import unnamed.FormType;
import unnamed.InterceptorUtils;
import unnamed.ResponseDecoder;
import unnamed.UrlBuilder;

/**
 * Api calling abstraction. Wrapping {@link okhttp3.Call}
 *
 * @param <Form>   form type, should extend {@link FormType}
 *
 */

@Deprecated
public abstract class AbstractApi<Form extends FormType, Result> implements ApiCall<Result> {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json;charset=UTF-8");
    public static final MediaType OCTET_STREAM_MEDIA_TYPE = MediaType.parse("application/octet-stream");
    public static final MediaType TEXT_MEDIA_TYPE = MediaType.parse("text/plain");

    static {
        MediaType.parse("image/jpeg");
        MediaType.parse("image/png");
    }

    /**
     * Only FORCE_NETWORK changes how buildClient builds the client; OFFLINE_CACHE and SYSTEM_CACHE
     * produce the same client.
     */
    public enum CacheType {
        // 默认行为，使用缓存
        OFFLINE_CACHE,

        // 使用系统okhttp缓存策略
        SYSTEM_CACHE,

        // 不使用缓存
        FORCE_NETWORK
    }

    @Deprecated
    public AbstractApi(String baseUrl, Form form) {
        this(baseUrl, form, null);
    }

    /**
     * Liveness is checked when posting, not when the runnable runs. If the owner was collected or
     * destroyed, the runnable is dropped, onFinished included, so the dialog is not dismissed and
     * the call is not unregistered. With no owner the runnable runs on the current thread, which
     * in enqueueWithCache is an OkHttp worker.
     */
    public final void postToOwner(Runnable runnable) {
        if (ownerRef != null) {
            if (ownerRef.get() == null) {
                return;
            }
            if (ownerRef.get().isDestroyed()) {
                return;
            }
            AppContextHolder.getMainHandler().post(runnable);
        } else {
            runnable.run();
        }
    }

    // --------------- conditional interceptors ----------------

    public boolean shouldIgnoreNetworkError(NetworkNotAvailableException exception) {
        return false;
    }

    public boolean shouldIgnoreOutOfMemory(OutOfMemoryException exception) {
        return false;
    }

    public void onAbort(RequestAbortedException exception) {
        Log.d("http", "abort: " + logTag());
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void onResponseParsed(Response response, Result result) {
    }

    /**
     * The hooks are tried in order, and the first that reports handling stops the chain; only
     * unclaimed errors reach onError.
     */
    public final void handleError(ApiException exception) {
        if (exception instanceof NetworkNotAvailableException) {
            if (shouldIgnoreNetworkError((NetworkNotAvailableException) exception)) return;
        }
        if (exception instanceof OutOfMemoryException) {
            if (shouldIgnoreOutOfMemory((OutOfMemoryException) exception)) return;
        }
        if (exception instanceof HttpStatusException) {
            if (handleHttpStatus((HttpStatusException) exception)) return;
        }

        // Timeouts are recognised by their cause. Because shouldRetryTimeout returns true by
        // default, such errors skip onError unless a subclass overrides it.
        if (exception.getCause() instanceof SocketTimeoutException) {
            if (shouldRetryTimeout(exception)) return;
        }
        onError(exception);
    }

    public boolean shouldRetryTimeout(Throwable exception) {
        return true;
    }

    public Request.Builder newRequestBuilder() {
        // rewriteUrl changes only the request URL; getFullUrl caches the unrewritten one.
        return new Request.Builder().url(rewriteUrl(UrlBuilder.build(baseUrl, form)));
    }

    public String rewriteUrl(String previous) {
        return previous;
    }

    public void onError(ApiException exception) {
        if (callback != null) {
            callback.onFailed(exception);
        }
    }

    /**
     * Undoes onStartRequest and registerRequest: it dismisses a live owner's loading dialog, calls
     * onFinish, then unregisters from the owner's registry.
     */
    public void onFinished() {
        if (ownerRef != null && loadingDialogClass != null) {
            ApiOwner owner = ownerRef.get();
            if (owner != null && !owner.isDestroyed()) {
                owner.dismissLoadingDialog(loadingDialogClass);
            }
        }

        if (callback != null) {
            callback.onFinish();
        }

        ApiOwner owner = getOwner();
        if (owner != null) {
            owner.getApiRegistry().unregister(this);
        }
    }

    /**
     * The callback's onStart runs even when the owner is gone; only the dialog depends on a live
     * owner.
     */
    public void onStartRequest() {
        if (callback != null) {
            callback.onStart();
        }
        if (ownerRef != null && loadingDialogClass != null) {

            ApiOwner owner = ownerRef.get();
            if (owner == null) return;
            if (owner.isDestroyed()) return;
            owner.showLoadingDialog(loadingDialogClass);
        }
    }

    public boolean handleHttpStatus(HttpStatusException exception) {
        // A callback that claims the status suppresses both redirect handling and the shared error
        // handler.
        if (callback != null && (callback.onHttpStatusException(exception))) {
            // the callback can judge the error code by itself.
            return true;
        }

        int statusCode = exception.getStatusCode();
        switch (statusCode) {
            case 301:
            case 302:
            case 303:
            case 307:
                try {
                    // Takes the first Location header. A missing header makes get(0) throw, which
                    // is logged and treated as unhandled.
                    String redirectUrl = exception.getResponse().headers("Location").get(0);
                    if ((redirectUrl != null) && handleRedirect(redirectUrl)) {
                        return true;
                    }
                } catch (Throwable e) {
                    Log.w("http", e);
                }
                break;
        }
        // The shared error handler receives the base URL, and its result decides whether onError
        // is skipped.
        exception.setBaseUrl(baseUrl);

        return BaseObserver.notifyErrorHandler(statusCode, exception);
    }

    //  ------------------- delivering methods -----------------

    public void deliverSuccess(Result result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void deliverResult(Result result) {
        if (callback != null) {
            callback.onParsed(result);
        }
    }

    // ----------------- URL configurations --------------------

    public String getFullUrl() {
        // isEmpty covers both null and an empty cache. The URL is built without rewriteUrl.
        if (TextUtils.isEmpty(cachedUrl)) {
            cachedUrl = UrlBuilder.build(baseUrl, form);
        }
        return cachedUrl;
    }

    /**
     * Pairs with the unregister in onFinished; without an owner nothing is registered.
     */
    public Request.Builder registerRequest(Request.Builder builder) {
        ApiOwner owner = getOwner();
        if (owner != null) {
            owner.getApiRegistry().register(this);
        }
        return builder;
    }

    public boolean handleRedirect(String redirectUrl) {
        return false;
    }

    public int getCacheMaxAge() {
        return 0;
    }

    //---------------------member fields-------------------------
    /**
     * User interface object
     */
    public WeakReference<ApiOwner> ownerRef;

    /**
     * callback for success or failure
     */
    public ApiCallback<Result> callback;

    // The real call to server. It has async and sync mode
    public Call call;

    /**
     * Set by cancel and read by the enqueue callbacks, which then skip delivery but still post
     * onFinished.
     */
    public boolean canceled = false;
    // base url of this api
    public final String baseUrl;

    // query args
    public final Form form;

    // cached full url
    public String cachedUrl;

    /**
     * Holds the last raw body read by parseResponse, so decoders and decode errors can see it
     * after the stream is consumed.
     */
    public String responseBody;

    //result parsers here
    public List<ResponseDecoder<Result>> resultParsers;

    // loading dialog
    public Class<? extends DialogFragment> loadingDialogClass;

    /**
     * defaultLoadingDialog is overridable and called during construction, so any subclass override
     * runs before the subclass's own fields are initialised.
     */
    public AbstractApi(String baseUrl, Form form, ApiCallback<Result> callback) {
        this.form = form;
        this.baseUrl = baseUrl;
        this.callback = callback;
        this.loadingDialogClass = defaultLoadingDialog();
        this.resultParsers = new ArrayList<>();
    }

    public Class<? extends DialogFragment> defaultLoadingDialog() {
        return null;
    }

    /**
     * parse raw response body into model object.
     * will be called in background thread in both sync and async mode
     *
     * @param body raw string body
     * @return model object
     * @throws DecodeResponseException when the body cannot be decoded
     */
    @SuppressWarnings({"unchecked", "RedundantThrows"})
    public Result parseBody(String body) throws DecodeResponseException {
        // The fallback when no decoder matches. It returns null here, so a subclass without
        // decoders or an override delivers null.
        return null;
    }

    /**
     * API configuration whether need forcing dns address
     */
    public boolean isDnsOverridden() {
        return ApiManager.getInstance().getDnsConfig().isOverridden(baseUrl);
    }

    /**
     * Get api callback
     */
    public ApiCallback<Result> getCallback() {
        return callback;
    }

    public ApiOwner getOwner() {
        return ownerRef == null ? null : ownerRef.get();
    }

    //----------------------- in-file helpers --------------------------

    public final OkHttpClient buildClient(boolean forceNetwork) {
        // newBuilder keeps the shared client's setup and lets this call add interceptors without
        // changing the shared client.
        OkHttpClient.Builder builder = ApiManager.getInstance().getHttpClient().newBuilder();
        // Offline and not forced, every request is served from cache through FORCE_CACHE, and
        // OkHttp answers 504 when nothing is cached. The early return also skips the DNS override
        // and max-age rewriting.
        if (!forceNetwork && !NetworkUtils.isConnected()) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request newReq = chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                    return chain.proceed(newReq);
                }
            });
            return builder.build();
        }
        if (isDnsOverridden()) {
            builder.dns(DnsOverrides.DNS);
        }
        if (forceNetwork) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request newReq = chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
                    return chain.proceed(newReq);
                }
            });
        }

        final long cacheAge = getCacheMaxAge();
        // A network interceptor sees only responses fetched from the network. Rewriting
        // Cache-Control lets the cache treat them as fresh for that many seconds; for example, 60
        // gives "max-age=60".
        if (cacheAge > 0) {
            builder.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .header("Cache-Control", "max-age=" + cacheAge)
                            .build();
                }
            });
        }
        return builder.build();
    }

    public final boolean isSuccessful(int statusCode) {
        // For example, 204 counts as success and 304 does not.
        return statusCode >= 200 && statusCode < 300;
    }

    /**
     * parse response body into object
     *
     * @param response unparsed response from server
     * @return parsed json object
     * @throws IOException when the body cannot be read or decoded
     */
    public Result parseResponse(final Response response) throws IOException {
        try {
            // The body can be read only once, so it is kept in responseBody for every decoder and
            // for error messages.
            responseBody = response.body().string();
            response.body().close();

            // Decoders run in insertion order and the first non-null result wins; parseBody is
            // reached only if every decoder returns null.
            for (ResponseDecoder<Result> parser : resultParsers) {
                Result value = parser.decode(responseBody, this);
                if (value != null) {
                    return value;
                }
            }
            return parseBody(responseBody);
        } catch (ApiFailException e) {
            throw e;
        } catch (JsonSyntaxException e) {
            // Gson syntax errors become a DecodeResponseException that carries the raw body.
            throw new DecodeResponseException("content:" + responseBody, e);
        }
    }

    public final ApiException createException(Response response) {
        // A non-2xx reply while the device reports no connection counts as lost network rather
        // than an HTTP status. For example, an offline FORCE_CACHE miss returns 504, and that
        // becomes NetworkNotAvailableException.
        return NetworkUtils.isConnected() ? new HttpStatusException(response.code(), response) : new NetworkNotAvailableException();
    }


    /**
     * Executes this request synchronously
     *
     * @throws ApiException
     */
    @Deprecated
    public Result execute(ApiOwner UI) throws ApiException, RequestAbortedException {
        return executeWithCache(UI, CacheType.OFFLINE_CACHE);
    }

    /**
     * Executes this request synchronously with cache support
     *
     * @param ui
     * @param cacheType
     * @throws ApiException
     * @throws RequestAbortedException
     */
    @Deprecated
    public Result executeWithCache(ApiOwner ui, CacheType cacheType) throws ApiException, RequestAbortedException {
        try {
            if (ui != null) {
                ownerRef = new WeakReference<>(ui);
            }
            // Unlike enqueueWithCache, this path never calls onStartRequest or deliverSuccess, and
            // deliverResult runs on the calling thread.
            Request.Builder builder = newRequestBuilder();
            registerRequest(builder);
            call = buildClient(CacheType.FORCE_NETWORK == cacheType).newCall(builder.build());
            Response response;
            try {
                response = call.execute();
            } catch (IOException e) {
                throw new ApiException(e);
            }

            if (isSuccessful(response.code())) {
                final Result result = parseResponse(response);
                onResponseParsed(response, result);
                deliverResult(result);
                return result;
            } else {
                throw createException(response);
            }
        } catch (DecodeResponseException | NetworkNotAvailableException e) {//解析异常的时候
            // Decode and network errors are also reported together with the call before handling.
            final ApiException apiException = e;
            InterceptorUtils.reportHttpException(call, call.request(), apiException);
            postToOwner(() -> handleError(apiException));
            // Handling is posted while the exception is still rethrown, so both the caller and the
            // callback see it.
            throw e;
        } catch (ApiException e) {
            final ApiException exception = e;
            postToOwner(() -> handleError(exception));
            throw e;
        } catch (IOException e) {
            final ApiException exception = new ApiException(e);
            postToOwner(() -> handleError(exception));
            throw exception;
        } finally {
            // Runs on every exit, success included. It is posted after any error handler, so
            // onFinished follows handleError in the same queue.
            postToOwner(() -> onFinished());
        }
    }

    @Override
    public boolean cancel() {
        // The flag is set before cancelling, so enqueue callbacks that fire afterwards see it.
        canceled = true;
        if (call != null) {
            call.cancel();
            // onAbort runs on the caller's thread rather than through postToOwner. When no call
            // exists yet, nothing is aborted and false is returned.
            onAbort(new RequestAbortedException());
            return true;
        } else {
            return false;
        }
    }

    /**
     * add response parser
     *
     * @param parser
     */
    public void addResultParser(ResponseDecoder<Result> parser) {
        // Duplicates are judged by equals, so adding the same decoder twice keeps a single entry.
        if (!resultParsers.contains(parser)) {
            resultParsers.add(parser);
        }
    }


    public String logTag() {
        return getClass().getSimpleName();
    }

    @Deprecated
    public void enqueue(ApiOwner ui) {
        enqueueWithCache(ui, CacheType.OFFLINE_CACHE);
    }

    @Deprecated
    public void enqueueWithCache(ApiOwner ui, CacheType cacheType) {
        if (ui != null) {
            ownerRef = new WeakReference<>(ui);
        }
        Request.Builder builder = newRequestBuilder();
        registerRequest(builder);
        call = buildClient(CacheType.FORCE_NETWORK == cacheType).newCall(builder.build());

        // The start notification is queued before the call is enqueued, so with a live owner it
        // reaches the main thread ahead of any result.
        postToOwner(new Runnable() {
            @Override
            public void run() {
                onStartRequest();
            }
        });

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A canceled call skips onError, but the finally block still posts onFinished.
                try {
                    if (canceled) {
                        return;
                    }
                    postToOwner(() -> onError(new ApiException(e)));
                } finally {
                    postToOwner(() -> onFinished());
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    if (canceled) {
                        return;
                    }
                    if (isSuccessful(response.code())) {
                        try {
                            // Decoding and deliverResult run on the OkHttp thread; only
                            // deliverSuccess is posted to the owner.
                            final Result Result = parseResponse(response);
                            onResponseParsed(response, Result);
                            deliverResult(Result);
                            postToOwner(() -> deliverSuccess(Result));
                        } catch (DecodeResponseException | NetworkNotAvailableException e) {//解析异常的时候
                            final ApiException apiException = e;
                            postToOwner(() -> handleError(apiException));
                            InterceptorUtils.reportHttpException(call, call.request(), apiException);
                        } catch (IOException e) {
                            final ApiException apiException = new ApiException(e);
                            postToOwner(() -> handleError(apiException));
                        }
                    } else {
                        // The exception is built inside the posted runnable, so the connectivity
                        // check happens when that runnable runs.
                        postToOwner(() -> {
                            ApiException exception = createException(response);
                            handleError(exception);
                        });
                    }
                } finally {
                    postToOwner(() -> onFinished());
                }
            }
        });
    }
}
