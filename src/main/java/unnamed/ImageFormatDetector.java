/*
 * Classifies a file by its first bytes into an int code, and formatName turns the code into a
 * label. The codes are 1 for GIF, 2 for animated WebP and 3 for still WebP, with 0 for anything
 * else or when reading throws an IOException.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/*
	图像格式检测类

*/
public final class ImageFormatDetector {
    public static int detectFormat(File file) {
        int type = 0;
        try {
            FileInputStream is = new FileInputStream(file);

            // 读取文件头用于判断格式
            byte[] buffer = new byte[21];
            // read may return fewer than 21 bytes, so each check is guarded by the byte count it
            // needs; slots that were not read stay zero.
            int lenRead = is.read(buffer);
            if (lenRead >= 3 && isGif(buffer)) {
                type = 1;
            } else if (lenRead >= 12 && isWebp(buffer)) {
                // An extended WebP header with bit 0x02 set in byte 20 gives code 2, which
                // formatName names ANIMATED_WEBP; any other WebP gives code 3.
                if (lenRead >= 17 && isExtendedWebp(buffer) && (buffer[20] & 0x02) != 0) {
                    type = 2;
                } else {
                    type = 3;
                }
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return type;
    }
    /**
     * 判断bytes是否extended_webp格式
     */
    public static boolean isExtendedWebp(byte[] bytes) {
        return bytes[12] == 'V' && bytes[13] == 'P' && bytes[14] == '8' && bytes[15] == 'X';
    }

    /**
     * 判断bytes是否为gif
     */
    public static boolean isGif(byte[] bytes) {
        return bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
    }
    /**
     * 判断bytes是否为webp
     */
    public static boolean isWebp(byte[] bytes) {
        // Checks the RIFF tag at bytes 0 to 3 and WEBP at bytes 8 to 11; the four bytes between
        // them are not examined.
        return bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F'
                && bytes[8] == 'W' && bytes[9] == 'E' && bytes[10] == 'B' && bytes[11] == 'P';
    }

    public static String formatName(int format) {
        switch (format) {
            case 1:
                return "GIF";
            case 2:
                return "ANIMATED_WEBP";
            case 3:
                return "STILL_WEBP";
            default:
                return "STILL_IMAGE";
        }
    }
}
