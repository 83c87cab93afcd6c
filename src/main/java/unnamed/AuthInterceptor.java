/*
 * Wraps Retrofit's RxJava2 call adapter factory so that each Rx-returning service call subscribes
 * on the given subscribe scheduler and then delivers its results on the observe scheduler. get
 * asks the delegate for an adapter. It returns a wrapping adapter that keeps the delegate's
 * response type and appends observeOn to whichever of the five Rx types the delegate produced.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Call adapter factory for the Rx return types: requests run on the subscribe scheduler and
 * results are delivered on the observe scheduler.
 */
public class AuthInterceptor extends CallAdapter.Factory {
    public final RxJava2CallAdapterFactory delegate;
    public final Scheduler observeScheduler;

    public AuthInterceptor(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        // createWithScheduler makes every call subscribe on subscribeScheduler, so the network
        // work runs there.
        this.delegate = RxJava2CallAdapterFactory.createWithScheduler(subscribeScheduler);
        this.observeScheduler = observeScheduler;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
        // Null means the delegate does not handle this return type; returning null lets Retrofit
        // ask the next registered factory.
        if (adapter == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object result = adapter.adapt(call);
                // With no observe scheduler, results arrive on whatever thread the call emits on.
                if (observeScheduler == null) {
                    return result;
                }
                if (result instanceof Observable) {
                    return ((Observable<?>) result).observeOn(observeScheduler);
                }
                if (result instanceof Single) {
                    return ((Single<?>) result).observeOn(observeScheduler);
                }
                if (result instanceof Maybe) {
                    return ((Maybe<?>) result).observeOn(observeScheduler);
                }
                if (result instanceof Flowable) {
                    return ((Flowable<?>) result).observeOn(observeScheduler);
                }
                if (result instanceof Completable) {
                    return ((Completable) result).observeOn(observeScheduler);
                }
                // Any other result type is passed on exactly as the delegate made it.
                return result;
            }
        };
    }
}
