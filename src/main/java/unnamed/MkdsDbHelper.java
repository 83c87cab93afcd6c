/*
 * Manages one ORMLite SQLite database whose tables come from the classes in tableClasses. init
 * must run with a Context before getInstance returns non-null, and later init calls keep the first
 * instance. When the database file is first created, onCreate makes a table for each listed class.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.vallenix.android.gwy.mkds.db.BriefReportBean;
import com.vallenix.android.gwy.mkds.db.KvDbBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class MkdsDbHelper extends OrmLiteSqliteOpenHelper {

    static String DB_NAME = "mkds.db";
    /**
     * Raising this number makes the framework call onUpgrade with the old and new numbers instead
     * of onCreate.
     */
    static int DB_VERSION = 1;
    public static MkdsDbHelper instance;

    /**
     * Tables are created only in onCreate, so a class added here gets its table only on a newly
     * created database.
     */
    public static Class[] tableClasses = new Class[]{
            BriefReportBean.class,
            KvDbBean.class,
    };

    public MkdsDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static MkdsDbHelper getInstance() {
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new MkdsDbHelper(context);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for(Class<?> clazz: tableClasses) {
            try {
                // A failure on one table is printed, and the loop goes on to the remaining
                // classes.
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        for(int i=oldVersion+1;i<=newVersion;i++) {

        }
    }
}
