package unnamed;

/**
 * Addresses of the question-bank service.
 */
public class PathUtils {

    public static String getBaseUrl() {
        return ApiEnvironment.getScheme() + "bank.studyhub.example";
    }
}
