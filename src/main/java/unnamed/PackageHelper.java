/*
 * Returns the package name of the application context held by AppContext.
 */
package unnamed;

/**
 * The application's package name, as used to look resources up by name.
 */
public class PackageHelper {

    public static String getPackageName() {
        return AppContext.getInstance().getPackageName();
    }
}
