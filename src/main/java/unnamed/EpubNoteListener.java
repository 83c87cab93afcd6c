/*
 * Handles the note dialog for a text selection in an EPUB page. After a save, it reloads the
 * activity's current notes into its epub view, clears the web view selection and notifies the page
 * callback if one is set. A cancel only clears the selection.
 */
package unnamed;

import android.graphics.Rect;

import com.vallenix.android.ebook.EpubActivity;
import com.vallenix.android.epub.EpubWebView;
import com.vallenix.android.epub.Note;

import java.util.List;

/**
 * 电子书笔记关联回调
 */
public class EpubNoteListener implements NoteDialog.NoteDialogListener {
    public final EpubActivity activityHolder;
    public final EpubWebView webView;
    public final Rect selectionRect;

    public EpubNoteListener(EpubActivity activityHolder, EpubWebView webView, Rect selectionRect) {
        this.activityHolder = activityHolder;
        this.webView = webView;
        this.selectionRect = selectionRect;
    }

    @Override
    public void onNoteSaved(Note note) {
        EpubActivity activity = this.activityHolder;
        activity.epubView.setNoteList((List) activity.viewModel.getNotes().getValue());
        this.webView.clearSelection();
        if (activity.pageCallback != null) {
            // Passes the selection rectangle captured when this listener was created, together
            // with code 2.
            activity.pageCallback.onPageChanged(2, this.selectionRect);
        }
    }

    @Override
    public void onCancel() {
        this.webView.clearSelection();
    }

    @Override
    public void onDismiss() {
        // Dismissal is left to the interface's default behavior.
        NoteDialog.NoteDialogListener.super.onDismiss();
    }
}
