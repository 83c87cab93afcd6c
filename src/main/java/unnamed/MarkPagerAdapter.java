/*
 * Feeds the mark panel's pager with two or three pages: the mark list, the exercises when
 * supportsExercise is set, and the note. bind stores every value the pages need and refreshes all
 * pages. onBindViewHolder then hands each holder the fields it uses. The marks page holder is kept
 * so that updateMark can change one mark without rebinding the pager.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.mark.MarkViewModel;
import com.vallenix.android.module.video.mark.data.Mark;
import com.vallenix.android.module.video.mark.data.Note;
import com.vallenix.android.module.video.mark.list.ExerciseListViewHolder;
import com.vallenix.android.module.video.mark.list.MarkListViewHolder;
import com.vallenix.android.module.video.mark.list.NoteViewHolder;

import java.util.List;

/**
 * Pages of the mark panel: marks, then the interactive exercises (only where the lesson supports
 * them), then the note.
 */
public class MarkPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types name page kinds, not positions; the note sits at position 1 or 2 depending on
     * supportsExercise.
     */
    private static final int TYPE_MARKS = 0;
    private static final int TYPE_EXERCISES = 1;
    private static final int TYPE_NOTE = 2;

    private boolean isLive;
    private boolean supportsExercise;
    private boolean liveEpisode;
    private MarkViewModel viewModel;
    private PageBitmapCache pageBitmaps;
    private List<Mark> marks;
    private List<KeTangExercise> exercises;
    private String courseId;
    private Episode episode;
    private Note note;
    /**
     * Callbacks passed on to the pages: editing a mark, reporting a time change from the marks and
     * exercise pages, and saving the note.
     */
    private Consumer<Mark> editConsumer;
    private Consumer<Long> onTimeChanged;
    private Consumer<String> onNoteSaved;
    private MarkListViewHolder markHolder;

    public void bind(boolean isLive, boolean supportsExercise, boolean liveEpisode, MarkViewModel viewModel,
                     PageBitmapCache pageBitmaps, List<Mark> marks, List<KeTangExercise> exercises,
                     String courseId, Episode episode, Note note, Consumer<Mark> editConsumer,
                     Consumer<Long> onTimeChanged, Consumer<String> onNoteSaved) {
        this.isLive = isLive;
        this.supportsExercise = supportsExercise;
        this.liveEpisode = liveEpisode;
        this.viewModel = viewModel;
        this.pageBitmaps = pageBitmaps;
        this.marks = marks;
        this.exercises = exercises;
        this.courseId = courseId;
        this.episode = episode;
        this.note = note;
        this.editConsumer = editConsumer;
        this.onTimeChanged = onTimeChanged;
        this.onNoteSaved = onNoteSaved;
        // Rebinds every page, since any stored value may have changed.
        notifyDataSetChanged();
    }

    /**
     * Shows an edited mark's new text on the marks page.
     */
    public void updateMark(Mark mark) {
        // Does nothing until the marks page has been bound once.
        if (markHolder != null) {
            markHolder.updateMark(mark);
        }
    }

    @Override
    public int getItemCount() {
        // Three pages with exercises, else two.
        return supportsExercise ? 3 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MARKS;
        }
        // Without exercises, position 1 falls through to the note.
        if (position == 1 && supportsExercise) {
            return TYPE_EXERCISES;
        }
        return TYPE_NOTE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MARKS:
                return new MarkListViewHolder(parent);
            case TYPE_EXERCISES:
                return new ExerciseListViewHolder(parent);
            default:
                return new NoteViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MarkListViewHolder) {
            // Holds the holder that most recently showed the marks page, so updateMark reaches the
            // one currently bound.
            markHolder = (MarkListViewHolder) holder;
            markHolder.bindMarks(isLive, viewModel, pageBitmaps, marks, editConsumer, onTimeChanged);
        } else if (holder instanceof ExerciseListViewHolder) {
            ((ExerciseListViewHolder) holder).bindExercises(isLive, exercises, onTimeChanged, episode);
        } else if (holder instanceof NoteViewHolder) {
            ((NoteViewHolder) holder).bind(isLive, courseId, episode, note, onNoteSaved);
        }
    }
}
