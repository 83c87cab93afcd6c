/*
 * Context wrapper that resolves every database name inside dbDirectory and opens the database
 * there, creating parent folders when they are missing.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

// 将数据库文件放到指定目录下
public class CustomPathDatabaseContext extends ContextWrapper {
    public String dbDirectory;

    public CustomPathDatabaseContext(Context base, String dbDirectory) {
        super(base);
        this.dbDirectory = dbDirectory;
    }

    @Override
    public File getDatabasePath(String name) {
        // Plain concatenation, so dbDirectory needs a trailing separator: "dir/" + "a.db" gives
        // "dir/a.db".
        File result = new File(dbDirectory + name);
        if (!result.getParentFile().exists() && !result.getParentFile()
                .isDirectory()) {
            result.getParentFile().mkdirs();
        }
        return result;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
            SQLiteDatabase.CursorFactory factory) {
        // Opens through the path above, creating the file if it is missing and skipping localized
        // collator setup.
        return SQLiteDatabase
                .openDatabase(getDatabasePath(name).getAbsolutePath(), factory,
                        SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}
