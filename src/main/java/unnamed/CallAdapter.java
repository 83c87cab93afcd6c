package unnamed;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import com.google.common.reflect.TypeToken;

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
         * The upper bound of type argument index (of a wildcard, its bound), as Retrofit's own factory gives it.
         */
        public static Type getParameterUpperBound(final int index, final ParameterizedType type) {
            Type[] types = type.getActualTypeArguments();
            if (index < 0 || index >= types.length) {
                throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
            }
            Type paramType = types[index];
            if (paramType instanceof WildcardType) {
                return ((WildcardType) paramType).getUpperBounds()[0];
            }
            return paramType;
        }

        /**
         * The raw class, e.g. List<String> resolves to List.
         */
        public static Class<?> getRawType(final Type type) {
            return TypeToken.of(type).getRawType();
        }
    }

    /**
     * Returns the value type that this adapter uses for the response.
     */
    Type responseType();
}
