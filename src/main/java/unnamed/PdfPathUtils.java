/*
 * Builds cache paths for downloaded paper files under the app's external files directory and
 * derives a numeric key from a directory and a source URL. Segments are joined with "/" through
 * String.format and are otherwise used as given.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PdfPathUtils {
    public static String pdfExtension = "pdf";
    public static String jsonExtension = "json";


    public static String getCacheDirectory(){
        File file = AppContext.getApplication().getExternalFilesDir("gwy");
        // Falls back to the conventional app-specific path string when FileUtils3 reports the
        // directory missing; the fallback directory is not created here.
        if (FileUtils3.isFileExists(file)) {
            return file.getAbsolutePath();
        }
        return Environment.getExternalStorageDirectory().getPath() +
                "/Android/data/" + AppContext.getApplication().getPackageName() + "/files/gwy";
    }

    public static String buildPath(int tikuPrefix,String biz, String paperId) {
        // For example, prefix 1, biz "x" and paperId "9" give "<cache>/1/x/9".
        return String.format("%s/%s/%s/%s",getCacheDirectory(), tikuPrefix, biz, paperId);
    }


    public static String buildFilePath(String filesDir, String originUrl, String title, String extension){
        // Slashes in the title become underscores so it stays one segment, and a null or empty
        // title falls back to originUrl; e.g. dir "d", url "u", title "a/b", extension "pdf" gives
        // "d/u/a_b.pdf".
        return String.format("%s/%s/%s.%s", filesDir, originUrl, !TextUtils.isEmpty(title) ?  title.replaceAll("/", "_") : originUrl, extension);
    }

    public static String buildJsonFileName(String originUrl){
        return String.format("%s.%s",originUrl,jsonExtension);
    }

    /**
     * 由目录和原始地址的 MD5 计算文件的标识
     */
    public static long hashKey(String filesDir, String originUrl) {
        String key = filesDir + File.separator + originUrl;
        byte[] keyBytes;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            keyBytes = messageDigest.digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // Each digest byte becomes two hex characters, with a zero padding values below 16, so the
        // 16-byte digest gives 32 characters.
        StringBuilder sb = new StringBuilder(2 * keyBytes.length);
        for (byte keyByte : keyBytes) {
            final int b = keyByte & 0xFF;
            if (b < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(b));
        }
        // The String hashCode is an int widened to long, so the key always lies in int range.
        return sb.toString().hashCode();
    }
}
