/*
 * A Retrofit converter factory built on one Gson instance. Request bodies, and any response type
 * that is not a TiRsp, go to the standard Gson converter. For a TiRsp type, the body is read as
 * the generic type of its "data" field and wrapped in a new TiRsp with code 1 and the body's
 * content length.
 */
package unnamed;

import com.vallenix.android.retrofit.data.TiRsp;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TiRspConverterFactory extends Converter.Factory {

    public final Gson gson;
    public final GsonConverterFactory delegateFactory;

    public TiRspConverterFactory(Gson gson) {
        this.gson = gson;
        this.delegateFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofitInstance) {
        return delegateFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofitInstance);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofitInstance) {
        // Only the raw class is checked, so subclasses and parameterised forms such as
        // TiRsp<List<X>> also take this path.
        if (TiRsp.class.isAssignableFrom(TypeToken.get(type).getRawType())) {
            @SuppressWarnings("unchecked")
            TiRspResponseBodyConverter<?> delegate = new TiRspResponseBodyConverter(gson, type);
            return delegate;
        }
        return delegateFactory.responseBodyConverter(type, annotations, retrofitInstance);
    }

    public static class TiRspResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeToken typeToken;

        public TiRspResponseBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.typeToken = TypeToken.get(type);
        }

        // Walks up the class hierarchy to find the resolved type of the "data" field.
        public static Type resolveDataType(TypeToken typeToken) {
            for (Class<?> c = typeToken.getRawType(); c != Object.class;) {
                Field[] declaredFields = c.getDeclaredFields();
                Field dataField = null;
                if (CollectionUtils2.isNotEmpty(declaredFields)) {
                    for (Field field : declaredFields) {
                        if ("data".equals(field.getName())) {
                            dataField = field;
                            break;
                        }
                    }
                }
                // When this class has no "data" field, the superclass type is resolved against the
                // current type so that type arguments carry upward. A subclass that fixes a type
                // parameter to String still has String on reaching the declaring class.
                if (dataField == null) {
                    typeToken = TypeToken.get(
                            $Gson$Types.resolve(typeToken.getType(),
                                    c, c.getGenericSuperclass()));
                    c = typeToken.getRawType();
                } else {
                    // The field's generic type is resolved against the token's type, so a field
                    // declared as T in TiRsp<User> yields User.
                    return $Gson$Types.resolve(typeToken.getType(),
                            c, dataField.getGenericType());
                }
            }
            // Reached when no class below Object declares a "data" field.
            return null;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // The result is always a fresh TiRsp with code 1, whatever the body contains; a
            // failure only leaves data unset.
            TiRsp tiRsp = new TiRsp();
            tiRsp.setCode(1);
            try {
                Type type = resolveDataType(typeToken);
                TypeToken<?> adapter = TypeToken.get(type);
                TypeAdapter<?> read = gson.getAdapter(adapter);
                Object data = read.read(new JsonReader(value.charStream()));
                tiRsp.setData(data);
                tiRsp.setContentLength(value.contentLength());
            } catch (Exception e) {
                tiRsp.setContentLength(value.contentLength());
            } finally {
                // The body is closed on both the success and the failure path.
                value.close();
            }
            return (T) tiRsp;
        }
    }
}
