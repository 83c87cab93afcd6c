/*
 * Puts each comment into a LectureCommentViewHolder. List storage, the trailing footer and the
 * load-more listener stay with LoadMoreAdapter.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.ke.detail.contents.LectureComment;

/**
 * List adapter of a lecture's comments, asking for the next page at the end of the list.
 */
public class LectureCommentsPageHelper extends LoadMoreAdapter<LectureComment, LectureCommentViewHolder> {

    public LectureCommentsPageHelper(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    @Override
    public LectureCommentViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new LectureCommentViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull LectureCommentViewHolder holder, int position) {
        // Each rebind rewrites every field of the recycled holder from the comment at this
        // position.
        holder.bind(getItem(position));
    }
}
