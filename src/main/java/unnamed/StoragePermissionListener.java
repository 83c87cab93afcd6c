/*
 * Keeps the word book together with its screen so that, once the storage permission answer
 * arrives, the screen knows which book it was for.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.training.word.WordBook;
import com.vallenix.android.module.jingpinban.training.word.WordBookActivity;

/**
 * Hands the storage permission answer for saving a word book back to its screen.
 */
public class StoragePermissionListener implements PermissionRequest.PermissionRequestCallback {
    public final WordBookActivity activity;
    public final WordBook book;

    public StoragePermissionListener(WordBookActivity activity, WordBook book) {
        this.activity = activity;
        this.book = book;
    }

    @Override
    public void onRequestResult(boolean granted) {
        // The answer is passed back together with the book, which the screen needs in order to
        // continue.
        activity.handleStoragePermissionResult(book, granted);
    }
}
