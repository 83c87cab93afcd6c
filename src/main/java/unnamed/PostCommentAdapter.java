/*
 * Shows a post and its comments in one list: row 0 is the post header and each later row is a
 * comment, so a firstList index and its adapter position coincide. Edit methods change firstList
 * in place and send the narrowest notify call, switching to a full refresh when the comment count
 * moves between zero and one. Binding also remembers the post holder for isPostViewActive() and
 * flashes the comment named by highlightCommentId once.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.post.detail.PostDetailViewHolder;
import com.vallenix.android.paging.LoadState;

import java.util.ArrayList;
import java.util.List;

public class PostCommentAdapter extends LoadMoreAdapter<BaseData, RecyclerView.ViewHolder> {
    /**
     * Expanded state per comment, handed to each comment holder on bind.
     */
    private final SparseBooleanArray expandedComments = new SparseBooleanArray();
    /**
     * Set once the highlight has run, so later rebinds of row 1 show the normal background.
     */
    private boolean highlightShown;
    private final PostPresenter presenter;
    private final CommentViewHolder.CommentActionListener commentActions;
    private final long highlightCommentId;
    private FbActivity activity;
    private ListTriple<BaseData> dataHolder;
    /**
     * Last bound post header; null until row 0 has been bound.
     */
    private PostDetailViewHolder postHolder;

    public PostCommentAdapter(FbActivity activity, LoadMoreAdapter.LoadMoreListener loadMoreListener, PostPresenter presenter, CommentViewHolder.CommentActionListener commentActionListener, long highlightCommentId) {
        super(loadMoreListener);
        this.presenter = presenter;
        this.commentActions = commentActionListener;
        this.highlightCommentId = highlightCommentId;
        this.activity = activity;
    }

    /**
     * Returns false until a post row is bound; otherwise calls pauseVideoIfPlaying() and returns
     * its answer, so each call may act on the post view.
     */
    public boolean isPostViewActive() {
        return postHolder != null && postHolder.pauseVideoIfPlaying();
    }

    public void pinComment(Comment comment) {
        if (getCommentCount() > 0) {
            // Row 1 holds the current top comment, if any; it is cleared and redrawn before the
            // new one moves up.
            Comment topComment = (Comment) dataHolder.firstList.get(1);
            if (topComment.isTopComment()) {
                topComment.setTopComment(false);
                notifyItemChanged(1);
            }
        }
        // Removing and reinserting at row 1 moves a comment already in the list; one not in the
        // list is simply inserted.
        removeItem(comment);
        comment.setTopComment(true);
        insertItem(comment, 0);
    }

    /**
     * preItemPosition counts comments only, so 0 puts the comment at row 1 just under the post.
     */
    public void insertItem(Comment comment, int preItemPosition) {
        dataHolder.firstList.add(preItemPosition + 1, comment);
        // Going from no comments to one refreshes everything, which also rebinds the post row,
        // whose comment title depends on getItemCount().
        if (getCommentCount() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(preItemPosition + 1);
        }
    }

    public void unpinComment(Comment comment, int commentPosition) {
        comment.setTopComment(false);
        notifyItemChanged(commentPosition);
    }

    /**
     * Returns the row to scroll to: the parent's row, 0 if the parent is not in the list, 1 for a
     * new top-level comment, or 0 when there is no data.
     */
    public int addReply(Comment parent, Comment reply) {
        if (dataHolder == null || CollectionUtils.isEmpty(dataHolder.firstList)) {
            return 0;
        }
        if (parent != null) {
            List<Comment> replies = parent.getChildComments();
            if (!CollectionUtils.isEmpty(replies)) {
                // The newest reply goes first among the parent's children, and the parent's reply
                // count grows by one.
                parent.getChildComments().add(0, reply);
            } else {
                replies = new ArrayList<>();
                replies.add(reply);
                parent.setChildComments(replies);
            }
            parent.setChildCommentNum(parent.getChildCommentNum() + 1);

            int pos = dataHolder.firstList.indexOf(parent);
            if (pos < 0) {
                notifyDataSetChanged();
            } else {
                notifyItemChanged(pos);
            }
            return Math.max(0, pos);
        } else {
            // A top-level reply goes directly under the post.
            dataHolder.firstList.add(1, reply);
            if (getCommentCount() == 1) {
                notifyDataSetChanged();
            } else {
                notifyItemInserted(1);
            }
            return 1;
        }
    }

    public void removeItem(BaseData comment) {
        if (dataHolder == null || dataHolder.firstList == null || comment == null) {
            return;
        }
        // Found with equals through indexOf; an absent item is ignored.
        int pos = dataHolder.firstList.indexOf(comment);
        if (pos < 0) {
            return;
        }
        dataHolder.firstList.remove(pos);
        // Dropping to zero comments does a full refresh for the same header reason as
        // insertItem().
        if (getCommentCount() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(pos);
        }
    }

    public void replaceItem(BaseData comment) {
        if (dataHolder == null || dataHolder.firstList == null || comment == null) {
            return;
        }
        // The new object is located by equals, so it must compare equal to the item it replaces;
        // it then takes that slot.
        int pos = dataHolder.firstList.indexOf(comment);
        if (pos < 0) {
            return;
        }
        dataHolder.firstList.set(pos, comment);
        notifyItemChanged(pos);
    }

    // View type 1988 marks the post header in the first row.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1988;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder viewHolder, int type, LoadState loadState) {
        super.bindLoadMoreView(viewHolder, type, loadState);
        // The load-more row is bound normally but always hidden.
        viewHolder.itemView.setVisibility(View.GONE);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PostDetailViewHolder) {
            PostDetailViewHolder postDetailViewHolder = (PostDetailViewHolder) holder;
            // postHolder is kept so isPostViewActive() can reach it.
            postDetailViewHolder.bindData(activity, (Post) getItem(position), presenter);
            postDetailViewHolder.showCommentTitle(getItemCount() > 2);
            postHolder = postDetailViewHolder;
        } else if (holder instanceof CommentViewHolder) {
            int backgroundColorRes;
            Comment comment = (Comment) getItem(position);
            ((CommentViewHolder) holder).bindComment(((Post) getItem(0)).getUserInfo(), null, comment, expandedComments, commentActions, position);

            // Top comments get a tinted background and others a transparent one; the choice is
            // captured for the delayed restore below.
            if (comment.isTopComment()) {
                backgroundColorRes = R.color.moment_fafafb;
            } else {
                backgroundColorRes = R.color.transparent;
            }
            // The highlight applies only when the target comment sits in row 1 and has not been
            // highlighted yet; after 3000 ms the row returns to its normal background and divider.
            if (position == 1 && !highlightShown && this.highlightCommentId == comment.getId()) {
                holder.itemView.postDelayed(() -> {
                    holder.itemView.setBackgroundResource(backgroundColorRes);
                    holder.itemView.findViewById(R.id.divider).setBackgroundResource(R.color.moment_comment_divider_dart);
                }, 3000);
                holder.itemView.setBackgroundResource(R.drawable.moment_comment_hightlight);
                holder.itemView.findViewById(R.id.divider).setBackgroundResource(R.color.transparent);
                highlightShown = true;
            } else {
                holder.itemView.setBackgroundResource(backgroundColorRes);
                holder.itemView.findViewById(R.id.divider).setBackgroundResource(R.color.moment_comment_divider_dart);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1988) {
            return new PostDetailViewHolder(parent);
        } else {
            return new CommentViewHolder(parent, true);
        }
    }

    @Override
    public void setData(ListTriple<BaseData> listTriple) {
        super.setData(listTriple);
        dataHolder = listTriple;
    }

    private int getCommentCount() {
        return getDataSize() - 1;
    }
}
