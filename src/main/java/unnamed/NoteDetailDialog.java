/*
 * Shows one note's text in a dialog and offers edit and delete actions, using a DialogManager and
 * the ChapterViewModel passed as noteService. Editing closes this dialog and opens a
 * NoteEditDialog for the same note. Deleting runs on a background scheduler and reports success
 * through the NoteListener callback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.ebook.R;
import com.vallenix.android.epub.Note;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import io.reactivex.schedulers.Schedulers;

public class NoteDetailDialog extends BaseDialog {

    public interface NoteListener extends BaseDialog.DialogListener {
        void onNoteChanged(Note note);

        /**
         * Default no-op, so listeners only override the callbacks they use.
         */
        default void onConfirmed(NoteDetailDialog dialog) {
        }
    }


    public ChapterViewModel noteService;
    public Note note;

    public NoteDetailDialog(Context context, DialogManager dialogManager,
                            ChapterViewModel noteService, Note note, NoteListener callback) {
        super(context, dialogManager, callback);
        this.noteService = noteService;
        this.note = note;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.ebook_note_detail_fragment, null);
        setContentView(root);

        TextView detailTv = root.findViewById(R.id.note_detail);
        detailTv.setText(note.note);

        ViewHelper2 viewHelper = new ViewHelper2(root);
        // Only the mask dismisses the dialog; the handler for the content area just records the
        // click.
        viewHelper.setClickListener(R.id.note_detail_mask,v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHelper.setClickListener(R.id.note_detail_area,v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // This dialog is dismissed before the edit dialog opens, and the edit dialog gets no
        // callback.
        viewHelper.setClickListener(R.id.note_detail_edit, v -> {
            dismiss();
            new NoteEditDialog(
                    ActivityUtils.getActivityFromDialog(NoteDetailDialog.this), dialogManager,
                    noteService, note,
                    null
            ).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHelper.setClickListener(R.id.note_detail_delete, v -> {
            dialogManager.showDialog(ActivityUtils.getActivityFromDialog(NoteDetailDialog.this), "");
            // The delete runs on the io scheduler, and its result is handled on
            // MainThreadScheduler's scheduler, where the dialogs are touched.
            noteService.deleteNote(noteService.getBookId(), note.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(apiResult -> {
                        dialogManager.dismissDialog();
                        dismiss();
                        // BaseDialog stores callback as a DialogListener, so it is cast back to
                        // the NoteListener type that the constructor required.
                        if (callback != null) {
                            ((NoteListener) callback).onConfirmed(NoteDetailDialog.this);
                        }
                    }, throwable -> {
                        // On failure only the progress dialog closes; this dialog stays open so
                        // the user can try again.
                        dialogManager.dismissDialog();
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
