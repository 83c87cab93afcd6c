package unnamed;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** Converts a value of one type into another, such as a Java object and an HTTP body. */
public interface Converter<F, T> {
  /** Converts {@code value} to the target type. */
  T convert(F value) throws IOException;

  /**
   * Every method returns null by default. Subclasses override only the conversion directions they
   * support.
   */
  abstract class ConverterFactory {
    /**
     * Returns a {@link Converter} for converting an HTTP response body to a {@code type}, or null
     * if {@code type} cannot be handled by this factory.
     */
    public @Nullable Converter<ResponseBody, ?> responseBodyConverter(Type type,
        Annotation[] annotations, Retrofit retrofit) {
      // Null means this factory does not handle the type.
      return null;
    }

    /**
     * Returns a {@link Converter} for converting {@code type} to an HTTP request body, or null if
     * {@code type} cannot be handled by this factory.
     */
    public @Nullable Converter<?, RequestBody> requestBodyConverter(Type type,
        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      return null;
    }

    /**
     * Returns a {@link Converter} for converting {@code type} to a String, or null if {@code type}
     * cannot be handled by this factory.
     */
    public @Nullable Converter<?, String> stringConverter(Type type, Annotation[] annotations,
        Retrofit retrofit) {
      return null;
    }
  }
}
