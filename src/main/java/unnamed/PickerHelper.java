/*
 * Runs one MediaStore query over external images, newest modified first. In a single pass it
 * groups the images into a combined album plus one album per bucket name. loadAlbums wraps the
 * blocking queryAlbums in an Observable that runs on the io scheduler and delivers on the main
 * thread. ImageSelectListener is the selection contract the picker's fragments share.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.vallenix.android.pickimage.Album;
import com.vallenix.android.pickimage.Image;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the gallery's images into albums for the image picker.
 */
public class PickerHelper {

    public static final String ALL_IMAGES = "所有照片";

    /**
     * The albums of the device, the first holding every image; loaded on io, delivered on main.
     */
    public static Observable<List<Album>> loadAlbums(Context context) {
        // The application context is captured so the deferred query doesn't keep the caller's
        // activity alive.
        Context appContext = context.getApplicationContext();
        // fromCallable runs the query once for each subscription. Nothing is read until something
        // subscribes.
        return Observable.fromCallable(() -> queryAlbums(appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static List<Album> queryAlbums(Context context) {
        // The cursor reads below use column indexes 0 to 3, so this order must stay in step with
        // them.
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
        };
        Album all = new Album();
        all.setName(ALL_IMAGES);
        // Keeps buckets in first-seen order. Because rows come newest first, albums end up ordered
        // by their newest image.
        Map<String, Album> albums = new LinkedHashMap<>();
        // Only images of positive size are read. try-with-resources closes the cursor even if
        // reading throws, and a null cursor simply yields no images.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.SIZE + " > 0", null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Image image = new Image();
                    image.setId(cursor.getLong(0));
                    image.setPath(cursor.getString(1));
                    // The thumbnail is the full image path.
                    image.setThumbnail(cursor.getString(1));
                    // DATE_MODIFIED is in seconds and is converted to milliseconds, so 1500
                    // becomes 1500000.
                    image.setUpdateTime(cursor.getLong(3) * 1000);
                    all.addImage(image);
                    String bucket = cursor.getString(2);
                    // An image without a bucket name still appears in the combined album, just in
                    // no named album.
                    if (bucket == null) {
                        continue;
                    }
                    Album album = albums.get(bucket);
                    if (album == null) {
                        album = new Album();
                        album.setName(bucket);
                        albums.put(bucket, album);
                    }
                    album.addImage(image);
                }
            }
        }
        List<Album> result = new ArrayList<>();
        // Every image goes into the combined album, so an empty one means no albums at all and an
        // empty result.
        if (!all.getImages().isEmpty()) {
            result.add(all);
        }
        result.addAll(albums.values());
        return result;
    }

    /**
     * The picking screen's selection, shared by its fragments.
     */
    public interface ImageSelectListener {
        void toggleImage(Image image);

        void setSelectedImages(List<Image> selected);

        Image findSelected(Image image);

        boolean isSelectionFull();

        List<Image> getSelectedImages();
    }
}
