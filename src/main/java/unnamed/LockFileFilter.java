/*
 * Filename filter that rejects empty names and names ending in ".lock" in any case, so "Data.LOCK"
 * is skipped.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public class LockFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String filename) {
        return !TextUtils.isEmpty(filename)
                && !filename.toLowerCase().endsWith(".lock");
    }
}
