/*
 * Prepares a picked image for upload by returning a path and media type. Small GIFs come back
 * unchanged, and everything else is re-encoded into one fixed file with falling quality until it
 * is under 1,024,000 bytes. getCompressFormat picks the encoder from the extension, getMediaType
 * turns that into the returned type, and copyExifOrientation carries rotation into JPEG output.
 * Every call writes the same file, so a later call overwrites an earlier result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import com.vallenix.android.pickimage.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;

public class ImageFileEncoder {

    /**
     * This path is opened as a single output file, not as a directory.
     */
    public static final String postImageDir = StorageDirUtils.getBaseDir() + "/post_image";

    public static Pair<String, MediaType> compressImage(Image file) throws IOException {
        String mimeType = getMimeType(file.getPath());
        // When the extension has no known MIME type this falls back to image/jpeg. The value is
        // returned only on the unchanged-file path.
        MediaType contentType = MediaType.parse(TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType);

        if (!needsCompression(file)) {
            return new Pair<>(file.getPath(), contentType);
        }
        File temp = new File(postImageDir);
        Bitmap.CompressFormat compressFormat = getCompressFormat(file);
        int quality;
        long length = FileUtils3.getLength(file.getPath());
        // Sources up to 512 KiB start at quality 100, and larger ones start at 60.
        if (length <= 512 * 1024) {
            // 小于512k
            quality = 100;
        } else {
            // 大图压缩成60
            quality = 60;
        }
        String extension = FileUtils3.getFileExtension(file.getPath());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + file.getPath());
        }
        //压缩图片尺寸不变,压缩图片的质量
        while (true) {
            // This is recomputed on each pass so that the returned type follows a switch to JPEG.
            MediaType targetCompressFormat = getMediaType(compressFormat);
            File mTempImageFile = temp;
            FileOutputStream outputStream = new FileOutputStream(mTempImageFile);
            bitmap.compress(compressFormat, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            // Starting at 60, quality goes 60, 30, 15, 7, 3. At 3 a PNG or WEBP switches to JPEG
            // at 60, and JPEG keeps going 3, 1, 0 and returns at 0 whatever the size.
            if (mTempImageFile.length() > 1024 * 1000) {
                if (quality < 5 && mTempImageFile.length() > 1024 * 1000) {
                    if (compressFormat != Bitmap.CompressFormat.JPEG) {
                        // 避免死循环切画质过低不出结果
                        compressFormat = Bitmap.CompressFormat.JPEG;
                        quality = 60;
                        // continue skips the halving below, so the JPEG retry really starts at 60.
                        continue;
                    }
                    if (quality == 0) {
                        copyExifOrientation(file, mTempImageFile.getAbsolutePath());
                        return new Pair<>(mTempImageFile.getAbsolutePath(), targetCompressFormat);
                    }
                }
            } else {
                copyExifOrientation(file,mTempImageFile.getAbsolutePath());
                return new Pair<>(mTempImageFile.getAbsolutePath(), targetCompressFormat);
            }

            quality /= 2;
        }
    }

    public static void copyExifOrientation(Image file, String filePath) {
        // The check uses the source's extension, so a PNG that was re-encoded as JPEG gets no
        // orientation copied.
        if (getCompressFormat(file) != Bitmap.CompressFormat.JPEG) {
            return;
        }
        try {
            String originalPath = file.getPath();
            ExifInterface originalExif = new ExifInterface(originalPath);
            ExifInterface newExif = new ExifInterface(filePath);
            int orientation = originalExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                newExif.setAttribute(ExifInterface.TAG_ORIENTATION, originalExif.getAttribute(ExifInterface.TAG_ORIENTATION));
            }
            // Any failure reading or writing the tags is swallowed, and the output is used without
            // them.
            newExif.saveAttributes();
        } catch (Exception ignore) {

        }
    }

    public static Bitmap.CompressFormat getCompressFormat(Image file) {
        String extension = FileUtils3.getFileExtension(file.getPath());
        if (TextUtils.equals("png", extension)) {
            return Bitmap.CompressFormat.PNG;
        } else if (TextUtils.equals("webp", extension)) {
            return Bitmap.CompressFormat.WEBP;
        } else {
            return Bitmap.CompressFormat.JPEG;
        }
    }

    public static MediaType getMediaType(Bitmap.CompressFormat compressFormat) {
        String targetCompressFormat;
        switch (compressFormat) {
            case PNG:
                targetCompressFormat = "image/png";
                break;
            case WEBP:
                targetCompressFormat = "image/webp";
                break;
            case JPEG:
            default:
                targetCompressFormat = "image/jpeg";
                break;
        }
        return MediaType.parse(targetCompressFormat);
    }

    public static String getMimeType(String url) {
        String type = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A URL without a usable extension leads to a null type here.
        final String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    extension);
        }

        return (type);
    }

    public static boolean needsCompression(Image file) {
        if (file == null || TextUtils.isEmpty(file.getPath())) {
            return false;
        }

        long length = FileUtils3.getLength(file.getPath());
        // GIFs up to 2 MiB pass through as they are. The match is case-sensitive, so ".GIF" files
        // and larger GIFs are decoded and re-encoded, as JPEG.
        if (file.getPath().endsWith(".gif") && length <= 2 * 1024 * 1024) {
            return false;
        }
        return true;
    }
}
