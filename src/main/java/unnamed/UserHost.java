/*
 * Opens an OrmLite SQLite helper for the signed-in user's own database and swaps it when the user
 * id changes. getInstance compares the cached helper's id with the current one and closes the old
 * helper before replacing it. It is synchronized so two threads cannot both build one. getSession
 * wraps this helper in a KvCache over the KvDbBean table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.vallenix.android.uni.datasource.KvDbBean;

import java.sql.SQLException;

/**
 * The database of the signed-in user ("user_<id>.db"); a new one is opened when the user changes.
 */
public class UserHost extends OrmLiteSqliteOpenHelper {

    static final int DB_VERSION = 1;
    public static UserHost instance;

    public static Class[] tableClasses = new Class[]{
            KvDbBean.class,
    };

    public final int userId;

    public UserHost(Context context, int userId) {
        // A signed-out user has id 0 and uses the file user_0.db.
        super(context, "user_" + userId + ".db", null, DB_VERSION);
        this.userId = userId;
    }

    public static synchronized UserHost getInstance() {
        int userId = UserManager.getInstance().getUserIdOrZero();
        if (instance == null || instance.userId != userId) {
            if (instance != null) {
                instance.close();
            }
            instance = new UserHost(Utils.getApp(), userId);
        }
        return instance;
    }

    /**
     * Key/value store of the user's session values.
     */
    public KvCache getSession() {
        return new KvCache(this, KvDbBean.class);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for (Class<?> clazz : tableClasses) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            } catch (SQLException e) {
                // A table that fails to create is logged, and the remaining tables are still
                // tried.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Upgrades only create tables that are missing; existing tables keep their columns and
        // rows.
        onCreate(database, connectionSource);
    }
}
