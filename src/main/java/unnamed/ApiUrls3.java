package unnamed;

/** Base address of a course's (tiCourse prefix) question bank API, with the trailing slash Retrofit needs. */
public class ApiUrls3 {

    public static String getBaseUrl(String tiCourse) {
        return String.format("%s/%s/", ApiConfig.getAndroidBaseUrl(), tiCourse);
    }
}
