/*
 * Dialog callback for a word book screen. The negative button finishes the activity, and the
 * positive button calls WordBookActivity.exportBookAfterPermission with this book. Dismiss and
 * cancel events are forwarded to DialogCallbacks along with this listener.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.jingpinban.training.word.WordBook;
import com.vallenix.android.module.jingpinban.training.word.WordBookActivity;

public class WordBookDialogListener implements AlertDialog.AlertButtonCallback {
    public final WordBookActivity activity;
    public final WordBook book;

    public WordBookDialogListener(WordBookActivity activity, WordBook book) {
        this.activity = activity;
        this.book = book;
    }

    @Override
    public void onNegativeClick() {
        this.activity.finish();
    }

    @Override
    public void onPositiveClick() {
        WordBookActivity.exportBookAfterPermission(this.activity, this.book);
    }

    @Override
    public void onDismiss() {
        DialogCallbacks.onDismiss(this);
    }

    @Override
    public void onCancel() {
        DialogCallbacks.onCancel(this);
    }
}
