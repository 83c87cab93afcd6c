/*
 * Maps each URL to a file in dir named by the 32-digit hex MD5 of the URL. putBitmap encodes a PNG
 * into a temporary file and renames it onto that name. getBitmap decodes the file when it exists.
 * getInstance lazily builds one shared cache in a "bitmaps" folder under the app cache dir, using
 * double-checked locking.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Downloaded images kept as files under the app's cache dir, one file per url (named by the url's
 * MD5), so an image viewed once can be shown again without the network.
 */
public class BitmapDiskCache {
    /**
     * volatile so the unlocked first check in getInstance never sees a half-built instance.
     */
    public static volatile BitmapDiskCache instance;
    public final File dir;

    public BitmapDiskCache(File dir) {
        this.dir = dir;
    }

    public static BitmapDiskCache getInstance() {
        if (instance == null) {
            synchronized (BitmapDiskCache.class) {
                if (instance == null) {
                    instance = new BitmapDiskCache(new File(AppContext.get().getCacheDir(), "bitmaps"));
                }
            }
        }
        return instance;
    }

    /**
     * url must be non-null. putBitmap and getBitmap check for null before calling here.
     */
    public File getFile(String url) {
        return new File(dir, md5(url));
    }

    /** Writes the bitmap as PNG, replacing an earlier file for the same url. */
    public void putBitmap(String url, Bitmap bitmap) throws IOException {
        if (url == null || bitmap == null) {
            return;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = getFile(url);
        // Encoding into a .tmp file first means the final name only ever holds a fully written
        // PNG.
        File tmp = new File(dir, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            // PNG is lossless, so the encoder ignores the quality value of 100.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot encode bitmap of " + url);
            }
        }
        // If the rename fails, the temporary file is deleted so none is left behind, and the
        // caller gets an IOException.
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot write " + file);
        }
    }

    /** The cached bitmap of the url, null when none is stored. */
    public Bitmap getBitmap(String url) {
        if (url == null) {
            return null;
        }
        File file = getFile(url);
        // decodeFile returns null for an undecodable file, so a corrupt entry reads the same as a
        // missing one.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public static String md5(String s) {
        try {
            // BigInteger(1, digest) reads the 16 bytes as a positive number, and %032x pads the
            // result to 32 hex digits so leading zeros are kept.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the name falls back to the hex of String.hashCode, at most 8
            // digits.
            return Integer.toHexString(s.hashCode());
        }
    }
}
