/*
 * Prepares a picked image for upload. needsCompression decides whether the file goes out as it is.
 * Otherwise prepareUploadImage decodes it and re-encodes it with getCompressFormat's format into
 * postImagePath until it fits. copyExifOrientation carries the rotation tag over, and getMediaType
 * labels the output.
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

public class PostImageUploadHelper {
    /**
     * A single fixed file under the cache root that every compressed upload shares.
     */
    public static final String postImagePath = CachePaths.getRootDir() + "/post_image";

    /**
     * Returns the path to upload and its media type. Files that need no compression go unchanged,
     * typed from their extension or "image/jpeg" when the type is unknown. Other files are
     * re-encoded into the single file at postImagePath.
     */
    public static Pair<String, MediaType> prepareUploadImage(Image image) throws IOException {
        // This type is derived from the original path and is used only when the file is returned
        // unchanged.
        String mimeType = getMimeType(image.getPath());
        MediaType mediaType = MediaType.parse(
                TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType
        );

        if (!needsCompression(image)) {
            return new Pair<>(image.getPath(), mediaType);
        }
        // The whole image is decoded into memory once and re-encoded on every pass.
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        // Every call writes this same path, so a later call overwrites the file returned by an
        // earlier one.
        File compressedFile = new File(postImagePath);
        Bitmap.CompressFormat compressFormat = PostImageUploadHelper.getCompressFormat(image);
        FileUtils3.getFileExtension(image.getPath());

        // Quality halves with integer division: 60, 30, 15, 7, 3, 1, 0, 0… A non-JPEG still over
        // the limit below quality 5 switches to JPEG, and the outer loop restarts at 60.
        while (true) {
            // Resetting to 60 here is what restarts a format that has just switched to JPEG.
            int quality = 60;
            while (true) {
                // The type follows the current format, so a PNG source that fell back to JPEG is
                // reported as "image/jpeg".
                MediaType format = getMediaType(compressFormat);
                // Each pass truncates and rewrites the file, so length measures only the latest
                // encoding.
                FileOutputStream os = new FileOutputStream(compressedFile);
                // Quality is ignored for PNG, so a PNG source writes the same size at 60, 30, 15,
                // 7 and 3, then switches to JPEG on the fifth pass.
                bitmap.compress(compressFormat, quality, os);
                os.flush();
                os.close();
                long length = compressedFile.length();
                // 1024000 bytes is the size limit. A JPEG written at quality 0 is returned even
                // when larger, and that is what ends the loops.
                if (length <= 1024000 || (quality == 0 && compressFormat == Bitmap.CompressFormat.JPEG)) {
                    String afterCompressPath = compressedFile.getAbsolutePath();
                    // The re-encoded bitmap carries no EXIF, so the orientation tag is copied from
                    // the source.
                    copyExifOrientation(image, afterCompressPath);
                    return new Pair<>(afterCompressPath, format);
                }
                // 压缩到一定程度后，quality小于5
                if (quality < 5 && length > 1024000) {
                    // 非JPEG格式时改用JPEG，从初始quality重新压缩
                    if (compressFormat != Bitmap.CompressFormat.JPEG) {
                        compressFormat = Bitmap.CompressFormat.JPEG;
                        break;
                    }
                }
                // Integer halving reaches 0 after seven passes from 60.
                quality = quality / 2;
            }
        }
    }

    /**
     * Acts only when the source extension maps to JPEG. It copies orientation only when it is
     * neither undefined nor normal. Any failure is swallowed, leaving the output untagged.
     */
    public static void copyExifOrientation(Image image, String afterCompressPath) {
        // The check uses the source's extension, not the format actually written.
        if (getCompressFormat(image) != Bitmap.CompressFormat.JPEG) {
            return;
        }
        try {
            String filePath = image.getPath();
            ExifInterface oldExif = new ExifInterface(filePath);
            ExifInterface newExif = new ExifInterface(afterCompressPath);
            String[] attributes = {ExifInterface.TAG_ORIENTATION};
            for (String attribute : attributes) {
                // A missing tag reads as normal, so nothing is copied for it.
                int val = oldExif.getAttributeInt(attribute,
                        ExifInterface.ORIENTATION_NORMAL);
                if (val != ExifInterface.ORIENTATION_UNDEFINED && val != ExifInterface.ORIENTATION_NORMAL) {
                    newExif.setAttribute(attribute, oldExif.getAttribute(attribute));
                }
            }
            newExif.saveAttributes();
        } catch (Exception ex) {
        }
    }

    /**
     * Only the exact strings "png" and "webp" are matched. Every other extension maps to JPEG.
     */
    public static Bitmap.CompressFormat getCompressFormat(Image image) {
        // The extension comes from the original path, so a ".gif" or an unknown extension is
        // re-encoded as JPEG.
        String extension = FileUtils3.getFileExtension(image.getPath());
        Bitmap.CompressFormat compressFormat;
        if (TextUtils.equals("png", extension)) {
            compressFormat = Bitmap.CompressFormat.PNG;
        } else if (TextUtils.equals("webp", extension)) {
            compressFormat = Bitmap.CompressFormat.WEBP;
        } else {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        return compressFormat;
    }

    /**
     * Maps the output format to the media type reported with the compressed file.
     */
    public static MediaType getMediaType(Bitmap.CompressFormat compressFormat) {
        MediaType format;
        switch (compressFormat) {
            // Any format not listed is reported as JPEG.
            default:
            case JPEG:
                format = MediaType.parse("image/jpeg");
                break;
            case PNG:
                format = MediaType.parse("image/png");
                break;
            case WEBP:
                format = MediaType.parse("image/webp");
                break;
        }
        return format;
    }

    /**
     * Returns null for a null or empty path, or for an extension MimeTypeMap does not know.
     */
    public static String getMimeType(String url) {
        String type = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Only the extension is consulted, never the file's bytes.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Files up to 524288 bytes are left as is. A path ending in ".gif" is left as is up to 2097152
     * bytes. The ".gif" check is case-sensitive.
     */
    public static boolean needsCompression(Image image) {
        if (image == null) {
            return false;
        }

        if (TextUtils.isEmpty(image.getPath())) {
            return false;
        }

        // The length is read from disk here, not taken from the Image object.
        long length = FileUtils3.getLength(image.getPath());
        if (length <= 512 * 1024) {
            return false;
        }
        if (image.getPath().endsWith(".gif") && length <= 2048 * 1024) {
            return false;
        }
        return true;
    }
}
