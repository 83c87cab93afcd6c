package unnamed;

import com.google.gson.Gson;

/**
 * Both getters return whatever JsonUtils.getGson() returns.
 */
@Deprecated
public class JsonMapper {

    @Deprecated
    public static Gson getGson() {
      return JsonUtils.getGson();
    }

    @Deprecated
    public static Gson getDefaultGson() {
      return JsonUtils.getGson();
    }
}
