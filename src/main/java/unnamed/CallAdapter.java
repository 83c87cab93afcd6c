package unnamed;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Adapts a {@link ApiCall} with response type {@code R} into the type of {@code T}.
 */
public interface CallAdapter<R, T> {

    /**
     * Returns an instance of {@code T} for the given {@code call}.
     */
    T adapt(final ApiCall<R> call);

    /**
     * Creates {@link CallAdapter} instances.
     */
    abstract class CallAdapterFactory {

        /**
         * Returns a call adapter for {@code returnType}, or null if this factory cannot handle it.
         */
        @Nullable
        public abstract CallAdapter<?, ?> get(final Type returnType, final Annotation[] annotations, final Retrofit retrofit);

        /**
         * Delegates to TypeUtils so that factory subclasses can call it directly.
         */
        public static Type getParameterUpperBound(final int index, final ParameterizedType type) {
            return TypeUtils.getParameterUpperBound(index, type);
        }

        /**
         * Delegates to TypeUtils, e.g. List<String> resolves to List.
         */
        public static Class<?> getRawType(final Type type) {
            return TypeUtils.getRawType(type);
        }
    }

    /**
     * Returns the value type that this adapter uses for the response.
     */
    Type responseType();
}
