/*
 * Keeps the main comment in headerComment and makes sure it sits at index 0 of items, whether the
 * list arrives whole through setData or the comment comes later. New replies go in at index 1,
 * pinning moves a reply there too, and adding or removing replies keeps the main comment's reply
 * count in step. getItemViewType gives the header holder only when row 0 is the very object in
 * headerComment; every other row uses the reply holder.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.comment.detail.PrimaryCommentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment detail list: row 0 is the main comment, the rows after it are its replies. Pinned
 * replies go to row 1.
 */
public class CommentAdapter extends LoadMoreAdapter<BaseData, RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 1989;

    /**
     * One map is passed to every bind, so all holders read and write the same expanded state.
     */
    public final SparseBooleanArray expandedComments = new SparseBooleanArray();
    public final CommentViewHolder.CommentActionListener commentActions;
    public final ResultFunction<Comment, Boolean> headerClick;
    public final long highlightCommentId;
    public Comment headerComment;

    public CommentAdapter(LoadMoreListener loadMoreListener, CommentViewHolder.CommentActionListener commentActions,
                          ResultFunction<Comment, Boolean> headerClick) {
        this(loadMoreListener, commentActions, headerClick, 0);
    }

    public CommentAdapter(LoadMoreListener loadMoreListener, CommentViewHolder.CommentActionListener commentActions,
                          ResultFunction<Comment, Boolean> headerClick, long highlightCommentId) {
        super(loadMoreListener);
        this.commentActions = commentActions;
        this.headerClick = headerClick;
        this.highlightCommentId = highlightCommentId;
    }

    /**
     * The main comment of a reply list that does not contain it; it is shown in row 0.
     */
    public void setPrimaryComment(Comment comment) {
        headerComment = comment;
        // The check uses identity, so an object that is a different instance but equal to the
        // comment is still inserted again. Nothing happens while items is null.
        if (items != null && (items.isEmpty() || items.get(0) != comment)) {
            items.add(0, comment);
            notifyDataSetChanged();
        }
    }

    /**
     * The main comment already heads the loaded list; only row 0 is redrawn.
     */
    public void setHeaderComment(Comment comment) {
        headerComment = comment;
        notifyItemChanged(0);
    }

    @Override
    public void setData(ListTriple<BaseData> listTriple) {
        List<BaseData> list = listTriple.firstList;
        // Unlike setPrimaryComment, this uses equals. The caller's list is changed in place before
        // the base class stores it.
        if (headerComment != null && list != null && (list.isEmpty() || !headerComment.equals(list.get(0)))) {
            list.add(0, headerComment);
        }
        super.setData(listTriple);
    }

    public int indexOf(BaseData comment) {
        return items == null ? -1 : items.indexOf(comment);
    }

    /**
     * Adds a new reply under the main comment and returns its row.
     */
    public int addComment(Comment comment) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Row 1 is the slot just below the main comment; in an empty list the reply goes to row 0.
        // The main comment's count grows by one.
        int position = items.isEmpty() ? 0 : 1;
        items.add(position, comment);
        if (headerComment != null) {
            headerComment.setChildCommentNum(headerComment.getChildCommentNum() + 1);
        }
        notifyDataSetChanged();
        return position;
    }

    public void removeComment(Comment comment) {
        int position = indexOf(comment);
        if (position < 0) {
            return;
        }
        items.remove(position);
        // Removing the main comment itself leaves the count alone. Removing a reply lowers the
        // count, but never below zero, so 0 stays 0.
        if (headerComment != null && comment != headerComment) {
            headerComment.setChildCommentNum(Math.max(0, headerComment.getChildCommentNum() - 1));
        }
        notifyDataSetChanged();
    }

    public void refreshComment(Comment comment) {
        int position = indexOf(comment);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public void updateComment(Comment comment) {
        int position = indexOf(comment);
        if (position >= 0) {
            items.set(position, comment);
            notifyItemChanged(position);
        }
    }

    /**
     * Moves the reply to row 1 as the pinned one; an earlier pinned reply loses its mark.
     */
    public void setTop(Comment comment) {
        if (items == null) {
            return;
        }
        for (BaseData item : items) {
            // Every pinned mark is cleared first, so at most one reply is pinned afterwards.
            if (item instanceof Comment && item != headerComment && ((Comment) item).isTopComment()) {
                ((Comment) item).setTopComment(false);
            }
        }
        items.remove(comment);
        comment.setTopComment(true);
        // Math.min keeps the index valid: in an empty list the reply goes to row 0, otherwise to
        // row 1 under the main comment.
        items.add(Math.min(1, items.size()), comment);
        notifyDataSetChanged();
    }

    public void cancelTop(Comment comment, int position) {
        // Unpinning only redraws the row; the reply stays where it is until the list is set again.
        comment.setTopComment(false);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The getDataSize check keeps getItem(0) from running on an empty list.
        if (position == 0 && getDataSize() > 0 && getItem(0) == headerComment) {
            return VIEW_TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new PrimaryCommentViewHolder(parent, true);
        }
        return new CommentViewHolder(parent, true);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row is cast to Comment, so items must hold only Comment objects.
        Comment comment = (Comment) getItem(position);
        if (holder instanceof PrimaryCommentViewHolder) {
            ((PrimaryCommentViewHolder) holder).bind(comment, expandedComments, commentActions, headerClick, position);
        } else if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bindComment(null, null, comment, expandedComments, commentActions, position);
        }
    }
}
