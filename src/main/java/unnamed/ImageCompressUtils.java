package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public class ImageCompressUtils {

    /**
     * A JPEG copy of the image of at most 500 KiB in the cache directory; the original file is
     * returned when it cannot be decoded or written.
     */
    public static File compress(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        byte[] bytes = ImageUtils.compressByQuality(bitmap, 500L << 10, true);
        File compressed = new File(AppContext.getApplication().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        return FileIOUtils.writeFileFromBytesByStream(compressed, bytes) ? compressed : file;
    }
}
