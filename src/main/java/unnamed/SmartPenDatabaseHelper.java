/*
 * Opens the smart pen SQLite database through ORMLite as a single process-wide helper built on the
 * application context. When the database is first created, it makes one table per entry in
 * tableClasses. DAOs and the shared key-value cache are handed out from this same helper, so they
 * all use its connection source. onUpgrade leaves existing tables as they are.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.vallenix.android.smartpen.table.KvdbBean;
import com.vallenix.android.smartpen.table.PointServerBean;
import com.vallenix.android.smartpen.table.PointSyncBean;

import java.sql.SQLException;

/**
 * The smart pen database: points waiting for upload, points fetched from the server, and a
 * key-value table for cursors and marks.
 */
public class SmartPenDatabaseHelper extends OrmLiteSqliteOpenHelper {

    static String DB_NAME = "smartpen.db";
    static int DB_VERSION = 1;
    public static SmartPenDatabaseHelper instance;

    /**
     * Tables are created in this order, and only from onCreate, which runs when the database file
     * is first made.
     */
    public static Class[] tableClasses = new Class[]{
            PointSyncBean.class,
            PointServerBean.class,
            KvdbBean.class,
    };

    public KvCache keyValueStore;

    public SmartPenDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Built lazily under the class lock, so concurrent first callers share one helper.
     * AppContextHolder must already hold the application context.
     */
    public static synchronized SmartPenDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new SmartPenDatabaseHelper(AppContextHolder.getInstance().getAppContext());
        }
        return instance;
    }

    /**
     * The T and ID the caller asks for are not checked against clazz, so a mismatch only shows up
     * where the results are used.
     */
    public <T, ID> RuntimeExceptionDao<T, ID> createDao(Class clazz) {
        return getRuntimeExceptionDao(clazz);
    }

    /**
     * Created once per helper on first use; synchronized so two threads never build two caches.
     */
    public synchronized KvCache getKeyValueStore() {
        if (keyValueStore == null) {
            keyValueStore = new KvCache(this, KvdbBean.class);
        }
        return keyValueStore;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for (Class<?> clazz : tableClasses) {
            try {
                // Each table is created in its own try, so a failing class is printed and the
                // remaining tables are still created.
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
