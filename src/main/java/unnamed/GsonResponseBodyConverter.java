/*
 * Turns an OkHttp ResponseBody into a T by streaming the body's characters through a Gson
 * JsonReader into the supplied TypeAdapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  // okhttp3库的 响应体 用的是 ResponseBody 类型，下面实现转换方法
  @Override public T convert(ResponseBody value) throws IOException {
    // gson流
    JsonReader jsonReader = gson.newJsonReader(value.charStream());
    try {
      // gson适配器
      return adapter.read(jsonReader); // TypeAdapter适配器的读方法，返回值类型T
    } finally {
      // The finally block closes the body whether reading succeeds or throws, so the body cannot
      // be read again after convert.
      value.close();
    }
  }

}
