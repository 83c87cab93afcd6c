/*
 * Adapts a paged list of papers to PaperViewHolder rows and gives each row a status of
 * MODE_DOWNLOAD or MODE_NORMAL. That status comes from two pieces of adapter state: the list-wide
 * downloadMode and a single selectedPosition, which setDownloadMode clears. updateExercise writes
 * an exercise result back into the matching paper and redraws only that row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.tiku.common.paper.data.Paper;
import com.vallenix.android.business.tiku.common.paper.data.PaperExercise;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.papers.paperlist.PaperViewHolder;

/**
 * Rows of a shenlun paper list. In download mode (-2) every row shows its download icon and taps
 * on rows are ignored; otherwise only a selected row shows it.
 */
public class ShenlunLabelAdapter extends LoadMoreAdapter<Paper, PaperViewHolder> {
    public static final int MODE_DOWNLOAD = -2;
    public static final int MODE_NORMAL = -1;

    public final PaperViewHolder.PaperActionListener actionListener;
    public int downloadMode = MODE_NORMAL;
    public int selectedPosition = -1;

    public ShenlunLabelAdapter(LoadMoreListener loadMoreListener, PaperViewHolder.PaperActionListener actionListener) {
        super(loadMoreListener);
        this.actionListener = actionListener;
    }

    public void setDownloadMode(int downloadMode) {
        // No rows are redrawn here, so visible rows keep their old status until they are bound
        // again.
        this.downloadMode = downloadMode;
        selectedPosition = -1;
    }

    public boolean isClickLocked() {
        return downloadMode == MODE_DOWNLOAD;
    }

    public boolean hasSelectedPosition() {
        return selectedPosition >= 0;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Nothing is redrawn here either; the stored position takes effect at the next bind, and
        // -1 means no row is selected.
        this.selectedPosition = selectedPosition;
    }

    /**
     * Records the result of an exercise started from this list on its paper's row.
     */
    public void updateExercise(long paperId, long exerciseId, boolean submitted) {
        if (items == null) {
            return;
        }
        // Only the first paper with the id is updated. For example, submitted true for paper 7
        // sets that paper's exercise status to 1 and redraws its row, while an unknown id changes
        // nothing.
        for (int i = 0; i < items.size(); i++) {
            Paper paper = items.get(i);
            if (paper.getId() == paperId) {
                // A paper without an exercise gets a new one, so the result is recorded even for a
                // paper that had no exercise before.
                PaperExercise exercise = paper.getExercise() != null ? paper.getExercise() : new PaperExercise();
                exercise.id = exerciseId;
                exercise.status = submitted ? 1 : 0;
                paper.setExercise(exercise);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public PaperViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new PaperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shenlun_paper_item, parent, false));
    }

    @Override
    public void bindItemView(@NonNull PaperViewHolder holder, int position) {
        // Example: in normal mode with selectedPosition 2, row 2 binds with MODE_DOWNLOAD and
        // every other row binds with MODE_NORMAL.
        int status = downloadMode == MODE_DOWNLOAD || position == selectedPosition ? MODE_DOWNLOAD : MODE_NORMAL;
        holder.bind(getItem(position), actionListener, status);
    }
}
