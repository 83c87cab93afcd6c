/*
 * Builds endpoint URLs by appending fixed paths to the inherited baseUrl, which is read on each
 * call.
 */
package unnamed;

public class PdpgUrls extends ExerciseApiPaths {

    public static String getCategoriesUrl() {
        return String.format("%s/pdpg/categories", baseUrl);
    }

    public static String getConstDataUrl() {
        return String.format("%s/constData", baseUrl);
    }
}
