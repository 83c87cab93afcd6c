/*
 * Writes whole byte arrays to files.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Small file writes.
 */
public class FileIOHelper {

    /**
     * Writes the bytes to the file, replacing it; false when writing failed.
     */
    public static boolean writeBytes(String path, byte[] data) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // fails and false is returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file, so no old content remains beyond the new
        // bytes.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
