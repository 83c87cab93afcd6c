/*
 * Writes images into an app-owned pictures folder, then inserts a matching MediaStore row and
 * copies that file into it. saveBitmap encodes a Bitmap on the calling thread. saveToGallery
 * copies a local file on the calling thread, or hands http(s) paths to saveImage. saveImage
 * fetches through Glide on a new thread and posts the result to the main thread. All three paths
 * end in addToGallery for the MediaStore step.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves images so they show up in the phone's gallery.
 */
public class MediaStoreWriter {

    /**
     * Writes the bitmap as JPEG to the app's pictures folder and adds it to the gallery. Returns the
     * written file, or null when writing failed.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String fileName) {
        // getExternalFilesDir returns null when external storage is unavailable, so internal files
        // storage is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // mkdirs runs only when the folder is missing. If it cannot be created, the method returns
        // null before any file is opened.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality is 95 of 100. A false return from compress gives null as the result.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        // The gallery copy runs after try-with-resources has closed the stream, so it reads the
        // complete JPEG.
        addToGallery(context, file, fileName);
        return file;
    }

    /**
     * Copies the image file at path (an image at an http url is downloaded first) into the gallery;
     * the callback gets the written copy, or null when it could not be written.
     */
    public static void saveToGallery(Context context, String path, Consumer<File> callback) {
        File source = new File(path);
        // The millisecond prefix gives a repeat save of the same source a new name, e.g.
        // IMG_<millis>_a.jpg for a.jpg.
        String fileName = String.format("IMG_%s_%s", System.currentTimeMillis(), source.getName());
        // Only these two prefixes take the download path, and there the callback arrives later on
        // the main thread. Anything else is treated as a local file, and its callback runs before
        // this method returns.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            saveImage(context, path, fileName, callback);
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, fileName);
        // A missing source or a folder that cannot be created reports null without trying the
        // copy.
        if (!source.exists() || (!dir.exists() && !dir.mkdirs())) {
            callback.accept(null);
            return;
        }
        try {
            // Without REPLACE_EXISTING, Files.copy throws FileAlreadyExistsException when the
            // target exists, and the catch turns that into null.
            java.nio.file.Files.copy(source.toPath(), file.toPath());
        } catch (IOException e) {
            callback.accept(null);
            return;
        }
        addToGallery(context, file, fileName);
        callback.accept(file);
    }

    /**
     * Downloads the image at url (or reads a local path) and adds it to the gallery under fileName.
     * The callback runs on the main thread with the written file, or null on failure.
     */
    public static void saveImage(Context context, String url, String fileName, Consumer<File> callback) {
        // submit().get() blocks, so the download, the copy and the MediaStore insert all run on
        // this worker thread.
        new Thread(() -> {
            File result = null;
            try {
                // Glide's asFile load yields a local File for the url. get() throws on any load
                // failure, which the catch below handles.
                File source = com.bumptech.glide.Glide.with(context).asFile().load(url).submit().get();
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
                }
                if (source != null && (dir.exists() || dir.mkdirs())) {
                    File file = new File(dir, fileName);
                    // Here REPLACE_EXISTING lets a repeated fileName overwrite the earlier copy
                    // instead of failing.
                    java.nio.file.Files.copy(source.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    addToGallery(context, file, fileName);
                    result = file;
                }
            } catch (Exception e) {
                // Any failure, including Glide's ExecutionException or an interrupt, ends as a
                // null result.
                result = null;
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            final File saved = result;
            // The callback is posted through a main-looper Handler, so it always runs after
            // saveImage has returned.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.accept(saved));
        }).start();
    }

    /**
     * Inserts a MediaStore row and streams the file's bytes into it, so the gallery holds its own
     * copy. The file in the app folder stays where it is.
     */
    private static void addToGallery(Context context, File file, String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        // Every row is marked image/jpeg, which matches what saveBitmap writes.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means the insert was refused. The callers still return the app-folder file.
        if (uri == null) {
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out != null) {
                java.nio.file.Files.copy(file.toPath(), out);
            }
        } catch (IOException e) {
            // A failed copy deletes the row, so no empty entry is left in the gallery.
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
