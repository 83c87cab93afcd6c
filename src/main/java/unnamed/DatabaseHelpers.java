/*
 * Exposes the app's single DatabaseHelper as a plain SQLiteOpenHelper. It runs DatabaseHelper.init
 * with the given context before reading the instance.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelpers {

    /** The open helper of the app's local database, shared with DaoFactory. */
    public static SQLiteOpenHelper createHelper(Context context) {
        DatabaseHelper.init(context);
        return DatabaseHelper.getInstance();
    }
}
