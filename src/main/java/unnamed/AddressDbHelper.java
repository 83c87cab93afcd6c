/*
 * Keeps one process-wide ORMLite SQLite helper for "address.db" at schema version 1. init builds
 * it once, and getInstance returns null until init has run. onCreate makes a table for each class
 * in entityClasses, and createDao hands out runtime-exception DAOs backed by this same helper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.vallenix.android.module.address.table.Place;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class AddressDbHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Within this class only onCreate reads this array, so a class added here gets its table only
     * when the database file is first created.
     */
    public static Class[] entityClasses = {Place.class};
    public static AddressDbHelper instance;

    public AddressDbHelper(Context context) {
        super(context, "address.db", null, 1);
    }

    public static AddressDbHelper getInstance() {
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new AddressDbHelper(context);
        }
    }

    public <T, ID> RuntimeExceptionDao<T, ID> createDao(Class cls) {
        return getRuntimeExceptionDao(cls);
    }

    @Override // com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
    public void onCreate(SQLiteDatabase sQLiteDatabase, ConnectionSource connectionSource) {
        for (Class cls : entityClasses) {
            try {
                // IfNotExists leaves an existing table alone; a failure for one class is printed
                // and the loop moves on to the next class.
                TableUtils.createTableIfNotExists(connectionSource, cls);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
