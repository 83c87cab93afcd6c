/*
 * Static helper whose configure method takes a QingFileClient upload callback and returns nothing.
 */
package unnamed;

import com.vallenix.android.log.file.qingcloud.QingFileClient;

public final class QingFileUtils {

    public static void configure(QingFileClient.UploadCallback callback) {
    }
}
