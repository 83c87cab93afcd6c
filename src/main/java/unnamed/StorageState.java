/*
 * Says whether shared external storage is currently mounted.
 */
package unnamed;

import android.os.Environment;

public class StorageState {

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
