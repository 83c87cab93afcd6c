/*
 * Retrofit call adapter factory that makes asynchronous callbacks run on a chosen Executor. For a
 * service method that returns Call, get supplies an adapter whose adapt wraps the real call in an
 * ExecutorCallbackCall. That wrapper's enqueue passes a CallbackWrapper, which posts results to
 * callbackExecutor, while the other Call methods go straight to the delegate. Synchronous execute
 * is not rerouted and returns on the calling thread.
 */
package unnamed;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;

import retrofit2.Response;
import okhttp3.Request;
import okio.Timeout;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Executor;

// 回调转换工厂

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Executor on which wrapped callbacks run; every call adapted by this factory receives this
     * same instance.
     */
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Any return type other than Call gets null here. Only Call methods are adapted.
        if (getRawType(returnType) != Call.class) {
            //Call 是自定义返回类型
            return null;
        }
        // 获取包装类的泛型参数类型
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);

        // responseType is the Call's first type argument, for example List<Note> for
        // Call<List<Note>>, and tells Retrofit which type to convert the body into.
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(Call<Object> call) {
                // 匿名转换类
                return new ExecutorCallbackCall<>(callbackExecutor, call);
            }
        };
    }

    // 被转换类。持有原 call，重写部分方法
    public static final class ExecutorCallbackCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            // Fails fast on a null callback, before the delegate is enqueued.
            Objects.requireNonNull(callback, "callback == null");
            // 目的是切换 callback 的线程，原call 中的逻辑保持不变。异步的 call
            delegate.enqueue(new CallbackWrapper(this, callback));
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }

        @Override
        public Call<T> clone() {
            // A clone wraps a fresh clone of the delegate with the same executor, so it can be
            // enqueued again and still delivers on that executor.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }
    }
}
