/*
 * Reads a UTF-8 text file, resolved against a base directory, into one string. The reader is
 * closed whatever happens, and any error from closing is swallowed.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileTextReader
{
    public static String readFileText(String basicPath, String filePath) {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = null;
        try {

            File file = new File(basicPath, filePath);
            // A missing file gives null, while an empty file gives an empty string.
            if (!file.exists()) return null;
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings and nothing is added back, so lines "a" and "b"
                // become "ab".
                text.append(line);
            }
        } catch (IOException e) {
            // return what was read so far
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                }
            }
        }
        return text.toString();
    }
}
