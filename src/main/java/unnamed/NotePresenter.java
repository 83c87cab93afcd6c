/*
 * Shows a note inside a solution section, backed by a NoteLoader view model scoped to the activity
 * under noteKey. The constructor binds the loader to that key and, when the activity offers them,
 * to its question ids. load subscribes to updates for noteId, then either shows cached data at
 * once or asks for a nearby batch. showNote creates the NoteView on first use and hands it to the
 * section as content.
 */
package unnamed;

import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.LifecycleOwner;
import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.question.common.view.solution.NoteView;

/**
 * 解析中笔记
 *
 */
public class NotePresenter extends SectionItem {
    public String noteKey;
    public long noteId;
    public NoteLoader viewModel;
    public LifecycleOwner owner;
    public Context context;
    public NoteView noteView;

    public NotePresenter(FragmentActivity activity, LifecycleOwner owner, String noteKey, long noteId) {
        this.context = activity;
        this.owner = owner;
        this.noteKey = noteKey;
        this.noteId = noteId;
        // Keyed by noteKey, so presenters in one activity with the same key share one loader and
        // its cache.
        this.viewModel = ViewModelProviders.of(activity).get(noteKey, NoteLoader.class);
        viewModel.setCoursePrefix(noteKey);

        if (activity instanceof PageIndexHolder) {
            viewModel.setKeys(((PageIndexHolder) activity).getQuestionIds());
        }
    }

    @Override
    public View getContentView() {
        return noteView;
    }

    @Override
    public void load() {
        // The subscription is made before the cache check so that data fetched by loadNearby still
        // reaches showNote.
        viewModel.getLiveData(noteId).observe(owner, this::showNote);
        if (viewModel.hasData(noteId)) {
            showNote(viewModel.getData(noteId));
        } else {
            viewModel.loadNearby(noteId);
        }
    }

    public final void showNote(Note note) {
        // getContentView returns null until the first note arrives.
        if (noteView == null) {
            noteView = new NoteView(context);
        }
        noteView.showNote(note, noteKey);
        setContent(noteView);
    }
}
