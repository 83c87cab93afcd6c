/*
 * Adds nothing to the note editor and passes its callback straight through, so display, saving and
 * dismissal all follow NoteEditDialog.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.epub.Note;

/**
 * Dialog for a note tapped in the page: its text opens in the note editor.
 */
public class NoteDialog extends NoteEditDialog {

    public interface NoteDialogListener extends NoteEditDialog.Callback {
    }

    /**
     * This interface extends NoteDialogListener, which extends the editor's Callback, so a
     * Callback here also receives onNoteSaved.
     */
    public interface Callback extends NoteDialogListener {
    }

    public NoteDialog(Context context, DialogManager dialogManager, ChapterViewModel viewModel, Note note, Callback callback) {
        super(context, dialogManager, viewModel, note, callback);
    }
}
