/*
 * Works as a task bound to a df owner. b() zips logs between startDate and endDate at logLevel
 * into a .logcache folder under the external files directory of the object that df.a(owner)
 * returns, and stores the result in file. c() reads that file and, when it exists, adds a c entry
 * built from tag, name, the file and zip to the collection returned by df.a_5(owner). It then
 * calls df.a(owner, 0L).
 */
package unnamed;

import com.xiaomi.push.ad;
import com.xiaomi.push.df;

import java.io.File;
import java.util.Date;

public class LogArchiveTask extends df.b {
    public final Date endDate;
    public final boolean zip;
    public final df owner;
    public final String name;
    public final int logLevel;
    public final String tag;
    public final Date startDate;
    public File file;

    public LogArchiveTask(df owner, int logLevel, Date startDate, Date endDate, String tag, String name, boolean zip) {
        // The superclass is an inner class, so the enclosing df instance has to be given
        // explicitly.
        owner.super();
        this.owner = owner;
        this.logLevel = logLevel;
        this.startDate = startDate;
        this.endDate = endDate;
        this.tag = tag;
        this.name = name;
        this.zip = zip;
    }

    @Override
    public void b() {
        // Nothing is zipped unless ad.d() returns true.
        if (!ad.d()) {
            return;
        }
        try {
            File dirPath = new File(df.a(this.owner).getExternalFilesDir(null) + "/.logcache");
            // The result of mkdirs is ignored; the isDirectory check covers both an existing
            // folder and a failed creation.
            dirPath.mkdirs();
            if (dirPath.isDirectory()) {
                LogZipper xmLocalSlotLogZipStrategy = new LogZipper();
                xmLocalSlotLogZipStrategy.setLogLevel(this.logLevel);
                this.file = xmLocalSlotLogZipStrategy.zipLogs(df.a(this.owner), this.startDate, this.endDate, dirPath);
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void c() {
        // An entry is added only for a file that was produced and still exists.
        if (this.file != null && this.file.exists()) {
            df.a_5(this.owner).add(this.owner.new c(this.tag, this.name, this.file, this.zip));
        }
        df.a(this.owner, 0L);
    }
}
