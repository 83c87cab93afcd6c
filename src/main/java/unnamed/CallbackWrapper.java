/*
 * Retrofit callback that hands each outcome to the wrapped callback on the outer call's
 * callbackExecutor. It posts a FailureRunnable or ResponseRunnable there instead of calling the
 * callback on the thread that delivered the result.
 */
package unnamed;
import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * 回调包装，支持线程切换
 */
public class CallbackWrapper implements Callback {

    public final ExecutorCallAdapterFactory.ExecutorCallbackCall outer;
    public final Callback callback;

    public CallbackWrapper(ExecutorCallAdapterFactory.ExecutorCallbackCall outer, Callback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call2, Throwable t) {
        outer.callbackExecutor.execute(new FailureRunnable(this, t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        outer.callbackExecutor.execute(new ResponseRunnable(this, response));
    }
}
