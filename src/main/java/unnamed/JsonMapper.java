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

    /**
     * Accepts loosely formed JSON (unquoted names, single quotes and the like).
     */
    public static Gson getLenientGson() {
      return GsonProvider.getGson().newBuilder().setLenient().create();
    }
}
