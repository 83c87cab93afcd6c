/*
 * Holds the base addresses of the exercise APIs. Each one is computed once from ApiConfig when the
 * class initializes, and it keeps that value unless it is reassigned.
 */
package unnamed;

/**
 * Base addresses of the exercise APIs: apiPath for the question bank, shenlunApiPath for shenlun
 * (essay) exercises; baseUrl is the shenlun base that its URL builders extend.
 */
public class ExerciseApiPaths {
    public static String apiPath = ApiConfig.getAndroidBaseUrl();
    public static String shenlunApiPath = ApiConfig.getAndroidBaseUrl() + "/shenlun";
    public static String baseUrl = shenlunApiPath;
}
