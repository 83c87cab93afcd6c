/*
 * Wraps a Context so databases live under dir: getDatabasePath builds the file and creates missing
 * parent folders, and openOrCreateDatabase opens that path, ignoring mode.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DatabaseDirContext extends ContextWrapper {
    public String dir;

    public DatabaseDirContext(Context base, String dir) {
        super(base);
        this.dir = dir;
    }

    @Override
    public File getDatabasePath(String name) {
        // Plain concatenation, so dir must end with a separator: "/x/" plus "a.db" gives /x/a.db.
        File file = new File(this.dir + name);
        if (!file.getParentFile().exists() && !file.getParentFile().isDirectory()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory);
    }
}
