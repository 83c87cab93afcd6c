/*
 * Shows a note's quoted passage and editable text in a dialog and saves the edit through the
 * chapter view model. onCreate builds the view and wires the cancel and save buttons. save chooses
 * between adding and updating by the note id, runs the request on an io thread and returns to the
 * main thread. onSaved dismisses the dialog and hands the saved note to the callback when it
 * implements Callback. show refuses to open without a note, so onCreate can read the note's fields
 * without null checks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.ebook.R;
import com.vallenix.android.epub.Note;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits the text of a note. A note with id 0 is not saved yet and is added; any other note is
 * updated.
 */
public class NoteEditDialog extends BaseDialog {

    public interface Callback extends BaseDialog.DialogListener {
        void onNoteSaved(Note note);
    }

    /**
     * Both fields are public and mutable. note is read in onCreate and save, and its text is
     * overwritten after a confirmed update.
     */
    public ChapterViewModel viewModel;
    public Note note;

    public NoteEditDialog(Context context, DialogManager dialogManager, ChapterViewModel viewModel, Note note, Callback callback) {
        super(context, dialogManager, callback);
        this.viewModel = viewModel;
        this.note = note;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.ebook_note_edit_dialog, null);
        setContentView(root);

        ViewHelper2 viewHelper = new ViewHelper2(root);
        viewHelper.setText(R.id.note_edit_reference, note.referenceContent);
        // A null or empty quoted passage hides the reference view, so only the input shows.
        viewHelper.setVisibility(R.id.note_edit_reference, TextUtils.isEmpty(note.referenceContent) ? View.GONE : View.VISIBLE);
        EditText input = root.findViewById(R.id.note_edit_input);
        input.setText(note.note);
        viewHelper.setClickListener(R.id.note_edit_cancel, v -> {
            cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHelper.setClickListener(R.id.note_edit_save, v -> {
            // The text is trimmed before the empty check, so input of only spaces gets a toast and
            // no request is sent.
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show("请输入笔记内容");
            } else {
                save(text);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void save(String text) {
        if (note.id == 0) {
            // For a new note, a missing passage is sent as an empty string rather than null.
            String reference = note.referenceContent == null ? "" : note.referenceContent;
            // The Note emitted by the add request goes to onSaved, so the callback gets that
            // object, not this.note.
            viewModel.addNote(note.type, note.bookId, note.hrefIndex, note.startInHref, note.progressInBook, reference, text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(this::onSaved, e -> ToastUtils.show("保存失败，请稍后重试"));
        } else {
            viewModel.updateNote(note.bookId, note.id, text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(rsp -> {
                        // Only a true data flag counts as success. A null or false flag leaves the
                        // note unchanged and shows the same failure toast as a request error.
                        if (rsp.getData() != null && rsp.getData()) {
                            // The local note is changed only after the server confirms, so the
                            // callback sees the new text.
                            note.note = text;
                            onSaved(note);
                        } else {
                            ToastUtils.show("保存失败，请稍后重试");
                        }
                    }, e -> ToastUtils.show("保存失败，请稍后重试"));
        }
    }

    public final void onSaved(Note saved) {
        dismiss();
        // A null callback, or a listener of another DialogListener type, gets only the dismissal.
        if (callback instanceof Callback) {
            ((Callback) callback).onNoteSaved(saved);
        }
    }

    @Override
    public void show() {
        // A tap that matched no stored note has nothing to edit.
        if (note == null) {
            return;
        }
        super.show();
    }
}
