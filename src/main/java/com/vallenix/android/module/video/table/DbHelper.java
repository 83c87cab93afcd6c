/*
 * Opens the video module's SQLite database through OrmLite and keeps one shared helper in a static
 * field. The same static field hands out DAOs for the listed entity classes. init must run before
 * getInstance or createDao, because both read that field directly. Table creation walks the class
 * list, and an upgrade steps through each version between the old one and the new one. encode and
 * decode turn objects into JSON text for string columns and back.
 */
package com.vallenix.android.module.video.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import unnamed.GsonProvider;

public class DbHelper extends OrmLiteSqliteOpenHelper {

    public static final String DB_NAME = "video.db";
    public static final int VERSION = 2;
    /**
     * onCreate creates tables for these classes in this order, so a class not listed here gets no
     * table on a fresh install.
     */
    public static Class[] classes = {
            EpisodeBean.class,
            EpisodeDownloadBean.class,
            PlayProgressBean.class
    };
    public static DbHelper instance;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    public static DbHelper getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the helper; later calls keep the existing one whatever context
     * they pass.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new DbHelper(context);
        }
    }

    /**
     * Reads the static instance, so calling this before init throws a NullPointerException.
     */
    public static <T, ID> RuntimeExceptionDao<T, ID> createDao(Class clazz) {
        return instance.getRuntimeExceptionDao(clazz);
    }

    public static String encode(Object object) {
        return GsonProvider.getGson().toJson(object);
    }

    public static <T> T decode(String json, Class<T> clazz) {
        return GsonProvider.getGson().fromJson(json, clazz);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // A failure for one class is printed and the loop goes on, so the later tables are still
        // attempted.
        for (Class clazz : classes) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Runs each version step above oldVersion up to newVersion once, so going from 1 to 2 runs
        // only case 2. A fresh install at version 2 skips this and gets the column from the field
        // declaration in onCreate.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            switch (version) {
                case 2:
                    try {
                        // Adds the column behind EpisodeDownloadBean.downloadId with a default of
                        // 0; any exception is printed and the upgrade carries on.
                        sqLiteDatabase.execSQL("ALTER TABLE episode_download ADD `downloadId` int default 0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
