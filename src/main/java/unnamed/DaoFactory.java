/*
 * A thin front on DatabaseHelper. init sets up the shared helper, and createDao fetches a
 * RuntimeExceptionDao from it, so init must run first.
 */
package unnamed;

import android.app.Application;

import com.j256.ormlite.dao.RuntimeExceptionDao;

/**
 * Daos of the app's local database (DatabaseHelper), which init opens once with the application.
 */
public class DaoFactory {

    public static void init(Application application) {
        DatabaseHelper.init(application);
    }

    /**
     * Throws IllegalStateException when init has not run yet.
     */
    public static <T, ID> RuntimeExceptionDao<T, ID> createDao(Class<T> clazz) {
        // A null instance is taken to mean init has not run yet.
        DatabaseHelper helper = DatabaseHelper.getInstance();
        if (helper == null) {
            throw new IllegalStateException("DaoFactory.init has not been called");
        }
        // ORMLite's RuntimeExceptionDao rethrows SQLException as a RuntimeException, so callers
        // need no checked-exception handling.
        return helper.getRuntimeExceptionDao(clazz);
    }
}
