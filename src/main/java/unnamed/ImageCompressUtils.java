package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ImageCompressUtils {

    /**
     * A JPEG copy of the image, at most about 500 KiB; the original file is returned when it cannot
     * be decoded.
     */
    public static File compress(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        File compressed = ImageFileUtils.compressToFile(bitmap);
        bitmap.recycle();
        return compressed;
    }
}
