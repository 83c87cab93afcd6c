/*
 * Retrofit call adapter factory that accepts only service methods returning Call and hands that
 * Call back unchanged, taking the response type from Call's type argument.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class CallAdapterFactory extends CallAdapter.Factory {
    public final static CallAdapter.Factory INSTANCE = new CallAdapterFactory();

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(type);
        if (rawType != Call.class) {
            // Returning null tells Retrofit that this factory declines the type, so Retrofit tries
            // the next registered factory.
            return null;
        }
        // For Call<? extends Foo> this yields Foo, the type Retrofit's converters then decode
        // into.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) type);
        return new CallAdapter() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call call) {
                // prepare sits between Retrofit and the caller; as written it returns the call as
                // is.
                call = prepare(call);
                return call;
            }

            public Call<Object> prepare(Call<Object> call) {
                return call;
            }
        };
    }
}
