/*
 * Reads image entries from the device media store and groups them into albums by the name of each
 * file's parent directory, with an all-photos album placed first. loadAlbumsAsync runs queryAlbums
 * on the io scheduler, delivers the single resulting list on the main-thread scheduler and then
 * completes. queryAlbums owns the cursor and hands it to buildAlbums, which filters the rows and
 * sorts the albums and their images. A static cancellation signal is shared between calls.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContentResolverCompat;
import androidx.core.os.CancellationSignal;

import com.vallenix.android.pickimage.Album;
import com.vallenix.android.pickimage.Image;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ImageAlbumLoader {

    public static final String[] PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED};

    public static CancellationSignal cancelSignal;

    public static Observable<List<Album>> loadAlbumsAsync(final Context activity) {
        return Observable.<List<Album>>create(emitter -> {
            emitter.onNext(queryAlbums(activity));
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler());
    }

    /**
     * Cancels any signal left by an earlier call before querying. The finally block clears the
     * field under the class lock whether the query returns or throws.
     */
    public static List<Album> queryAlbums(final Context context) {
        CancellationSignal previousSignal = cancelSignal;
        if (previousSignal != null) {
            previousSignal.cancel();
        }
        try {
            Cursor cursor = ContentResolverCompat.query(context.getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC", cancelSignal);
            // A null cursor yields an empty list, without even the all-photos album.
            if (cursor == null) {
                return new LinkedList<>();
            }
            // The cursor is closed even when building the albums throws.
            try {
                cursor.getCount();
                return buildAlbums(cursor);
            } finally {
                cursor.close();
            }
        } finally {
            synchronized (ImageAlbumLoader.class) {
                cancelSignal = null;
            }
        }
    }

    /**
     * Precondition: the cursor has DATA and DATE_MODIFIED columns, since getColumnIndexOrThrow
     * throws otherwise. An empty cursor still returns one entry, the empty all-photos album.
     */
    public static List<Album> buildAlbums(Cursor cursor) {
        Map<String, Album> albums = new HashMap<>();
        Album unifyAllAlbum = new Album();
        unifyAllAlbum.setName("所有照片");

        while (cursor.moveToNext()) {
            int aIndex = cursor.getColumnIndexOrThrow(PROJECTION[1]);
            String path = cursor.getString(aIndex);

            // 过滤空文件
            File file = new File(path);
            // Rows whose file is missing or has zero length are skipped, so they appear in no
            // album.
            if (!FileUtils3.isFileExists(file) || FileUtils3.getLength(path) <= 0) {
                continue;
            }

            File parent = file.getParentFile();
            if (parent == null) {
                continue;
            }
            String albumName = parent.getName();
            if (TextUtils.isEmpty(albumName)) {
                continue;
            }

            int bIndex = cursor.getColumnIndexOrThrow(PROJECTION[2]);
            long updateTime = cursor.getLong(bIndex);
            Image image = new Image();
            image.setPath(path);
            image.setUpdateTime(updateTime);

            // Albums are keyed by directory name alone, so two directories with the same name in
            // different paths merge into one album.
            Album album = albums.get(albumName);
            if (null == album) {
                album = new Album();
                album.setName(albumName);
                albums.put(albumName, album);
            }
            album.addImage(image);
            unifyAllAlbum.addImage(image);
        }

        List<Album> albumResult = new ArrayList<>(albums.values());
        Collections.sort(albumResult);
        // The all-photos album is inserted after sorting so it stays at index 0, whatever ordering
        // Album defines.
        albumResult.add(0, unifyAllAlbum);

        for (Album album : albumResult) {
            // Images keep media store order until this sort, which applies Image's own ordering to
            // every album, all-photos included.
            Collections.sort(album.getImages());
        }

        return albumResult;
    }

    public interface ImageSelectionCallback {
        List<Image> getSelectedImages();
        boolean isMultiSelect();
        Image replaceImage(Image image);
        void onImageSelected(Image image);
        void onImagesSelected(List<Image> list);
    }
}
