/*
 * Shares one process-wide SQLiteDatabase handle by reference count. init and getInstance create
 * the singleton and its open helper once; each open call increments openCounter, and only the call
 * that raises it from zero actually opens the database. Later callers receive that same handle,
 * and close decrements the count.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager
{
    public static DatabaseManager instance;
    public static SQLiteOpenHelper openHelper;
    public AtomicInteger openCounter;
    public AtomicInteger releaseCounter;
    public SQLiteDatabase database;

    public DatabaseManager() {
        openCounter = new AtomicInteger();
        releaseCounter = new AtomicInteger();
    }

    /**
     * Static and synchronized, so concurrent first calls create only one instance and one helper.
     */
    public synchronized static DatabaseManager getInstance(final Context context) {
        if (DatabaseManager.instance == null) {
            init(context);
        }
        return DatabaseManager.instance;
    }

    public synchronized static void init(final Context context) {
        if (DatabaseManager.instance == null) {
            DatabaseManager.instance = new DatabaseManager();
            DatabaseManager.openHelper = DatabaseHelpers.createHelper(context);
        }
    }

    public synchronized SQLiteDatabase openReadable() {
        // Only the step to 1 opens; if openReadable ran first, a later openWritable returns the
        // readable handle it opened.
        if (this.openCounter.incrementAndGet() == 1) {
            this.database = DatabaseManager.openHelper.getReadableDatabase();
        }
        return this.database;
    }

    public synchronized SQLiteDatabase openWritable() {
        if (this.openCounter.incrementAndGet() == 1) {
            this.database = DatabaseManager.openHelper.getWritableDatabase();
        }
        return this.database;
    }

    /**
     * Each close should pair with one earlier open call so the count reaches zero only after the
     * last user is done.
     */
    public synchronized void close() {
        if (this.openCounter.decrementAndGet() == 0) {
            this.database.close();
        }
        if (this.releaseCounter.decrementAndGet() == 0) {
            this.database.close();
        }
    }
}
