/*
 * Builds a One2OneLectureListViewHolder for each item row and fills it with the LectureBrief at
 * that row's position, taken from the base adapter's getItem. The load-more listener is passed on
 * to LoadMoreAdapter.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.one_to_one.lecture.list.LectureBrief;
import com.vallenix.android.one_to_one.lecture.list.One2OneLectureListViewHolder;

/**
 * Rows of the one-to-one lecture list, with the load-more footer of LoadMoreAdapter.
 */
public class LectureBriefAdapter extends LoadMoreAdapter<LectureBrief, One2OneLectureListViewHolder> {

    /**
     * The listener goes straight to LoadMoreAdapter, and this class keeps no reference of its own.
     */
    public LectureBriefAdapter(LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    @Override
    public One2OneLectureListViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new One2OneLectureListViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull One2OneLectureListViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
