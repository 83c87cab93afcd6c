/*
 * Opens the SQLite file gufen.db at schema version 1 through OrmLite, and creates one table per
 * class in entityClasses when the database is first made. A single shared helper lives in a static
 * field: init builds it once from a context and getInstance hands it out. init has to run first,
 * or getInstance returns null.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.vallenix.android.gufen.db.GufenBriefReportBean;
import com.vallenix.android.gufen.db.KvDbBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Shared helper. It stays null until init runs and is set only once.
     */
    public static DatabaseHelper instance;

    /**
     * Add new subclass entity class to this array, and a corespond table will be created for it.
     */
    public static Class[] entityClasses =
            new Class[]{
                    GufenBriefReportBean.class,
                    KvDbBean.class
            };

    public DatabaseHelper(Context context) {
        super(context, "gufen.db", null, 1);
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    /**
     * A later call with another context is ignored, and the first context stays in use.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // A table that fails to create is logged and skipped, and the loop goes on with the next
        // class. An SQLException therefore never escapes onCreate.
        for (Class entityClass : entityClasses) {
            try {
                TableUtils.createTableIfNotExists(connectionSource,
                        entityClass);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        for (int version = oldVersion + 1; version <= newVersion; version++) {
        }
    }
}
