package unnamed;

/**
 * The app's main API address.
 */
public class AppConfig3 {

    public static String getBaseUrl() {
        return ApiEnvironment.getScheme() + "api.example";
    }
}
