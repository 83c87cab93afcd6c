package unnamed;

import com.google.gson.Gson;

/**
 * Both getters return whatever GsonProvider.getGson() returns.
 */
@Deprecated
public class JsonMapper {

    @Deprecated
    public static Gson getGson() {
      return GsonProvider.getGson();
    }

    @Deprecated
    public static Gson getDefaultGson() {
      return GsonProvider.getGson();
    }
}
