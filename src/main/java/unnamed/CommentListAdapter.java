/*
 * Shows comments in a RecyclerView, where any item that is not a Comment is a subject row.
 * getItemViewType sends such rows to SubjectViewHolder and every other data row to
 * CommentViewHolder. setData puts the subject at index 0 once, and addComment and setTop place new
 * and pinned comments just below it, so row 0 stays the subject while one is set. Row actions go
 * to a CommentActionListener, given directly or adapted from an OnCommentActionListener. Edits
 * change items in place, find rows with indexOf and then notify the adapter.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.likedusers.LikedUsersView;
import com.vallenix.android.moment.question.data.QuestionDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of an article or a question: row 0 is the subject (the article's liked users, or the
 * question), the comments follow; a pinned comment sits at row 1.
 */
public class CommentListAdapter extends LoadMoreAdapter<BaseData, RecyclerView.ViewHolder> {
    /**
     * The view type of every data row that is not a Comment.
     */
    public static final int VIEW_TYPE_SUBJECT = 1990;

    /**
     * Shared by all comment rows and passed to each bindComment call, so what is kept in it
     * survives when rows are recycled.
     */
    public final SparseBooleanArray expandedComments = new SparseBooleanArray();
    public final CommentViewHolder.CommentActionListener commentActions;
    public final long highlightCommentId;
    public final String pageId;
    /**
     * While subject is null there is no header row, and new or pinned comments go to row 0.
     */
    public BaseData subject;
    public CommentPageConfig pageConfig;
    /**
     * Row of the comment whose order last changed (pinned, or its pin cancelled); that row is
     * redrawn.
     */
    public int commentStatus;

    /**
     * Here subject and pageConfig stay null, so only a non-Comment item already in the data shows
     * a subject row.
     */
    public CommentListAdapter(Activity activity, LoadMoreListener loadMoreListener,
                              CommentViewHolder.OnCommentActionListener listener, long highlightCommentId, String pageId) {
        super(loadMoreListener);
        this.commentActions = toActionListener(listener);
        this.highlightCommentId = highlightCommentId;
        this.pageId = pageId;
    }

    public CommentListAdapter(LoadMoreListener loadMoreListener, BaseData subject, CommentPageConfig pageConfig,
                              CommentViewHolder.CommentActionListener commentActions, long highlightCommentId) {
        super(loadMoreListener);
        this.subject = subject;
        this.pageConfig = pageConfig;
        this.commentActions = commentActions;
        this.highlightCommentId = highlightCommentId;
        this.pageId = null;
    }

    /**
     * Maps each CommentActionListener call to the matching OnCommentActionListener call, under
     * different names for details, avatar and block. Like and unlike both go to onLikeClick, so
     * the receiver must read the comment's own state to know which one happened.
     */
    public static CommentViewHolder.CommentActionListener toActionListener(CommentViewHolder.OnCommentActionListener listener) {
        return new CommentViewHolder.CommentActionListener() {
            @Override
            public void onSecondaryCommentClick(Comment comment, int position) {
                listener.onDetailClick(comment, position);
            }

            @Override
            public void onReplyClick(Comment comment, int position) {
                listener.onReplyClick(comment, position);
            }

            @Override
            public void onDeleteClick(Comment comment, int position) {
                listener.onDeleteClick(comment, position);
            }

            @Override
            public void onSetTopClick(Comment comment, int position) {
                listener.onSetTopClick(comment, position);
            }

            @Override
            public void onCancelTopClick(Comment comment, int position) {
                // The flag is cleared before the call, so the listener already sees the comment as
                // unpinned when the order changes.
                comment.setTopComment(false);
                listener.onSortChanged(comment, position);
            }

            @Override
            public void onBlockUserClick(Comment comment, int position) {
                listener.onBlockClick(comment, position);
            }

            @Override
            public void onAvatarClick(Comment comment, int position) {
                listener.onUserClick(comment, position);
            }

            @Override
            public void onUnlikeClick(Comment comment, int position) {
                listener.onLikeClick(comment, position);
            }

            @Override
            public void onLikeClick(Comment comment, int position) {
                listener.onLikeClick(comment, position);
            }
        };
    }

    /**
     * commentStatus is a row index; notifyItemChanged redraws that row.
     */
    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
        notifyItemChanged(commentStatus);
    }

    @Override
    public void setData(ListTriple<BaseData> listTriple) {
        List<BaseData> list = listTriple.firstList;
        // Checks identity, so the same subject object is never added twice when the data is set
        // again. The caller's list is changed, not copied.
        if (subject != null && list != null && (list.isEmpty() || list.get(0) != subject)) {
            list.add(0, subject);
        }
        super.setData(listTriple);
    }

    public int indexOf(BaseData comment) {
        // items is null before the first data arrives, and every caller reads -1 as "not shown".
        return items == null ? -1 : items.indexOf(comment);
    }

    /**
     * Adds a reply under parent, or a new comment under the subject when parent is null; returns
     * the row to show.
     */
    public int addComment(Comment parent, Comment comment) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // A reply goes first in the parent's child list and raises the parent's reply count by
        // one. Only the parent's row is redrawn. If the parent is not a row of its own, the whole
        // list is refreshed and 0 is returned.
        if (parent != null) {
            List<Comment> replies = parent.getChildComments();
            if (replies == null) {
                replies = new ArrayList<>();
                parent.setChildComments(replies);
            }
            replies.add(0, comment);
            parent.setChildCommentNum(parent.getChildCommentNum() + 1);
            int position = indexOf(parent);
            if (position >= 0) {
                notifyItemChanged(position);
                return position;
            }
            notifyDataSetChanged();
            return 0;
        }
        // A new comment goes at row 1 under a subject, or at row 0 without one. It is clamped to
        // the list size, so with a subject set but an empty list it goes at 0.
        int position = Math.min(subject != null ? 1 : 0, items.size());
        items.add(position, comment);
        notifyDataSetChanged();
        return position;
    }

    public void removeComment(Comment comment) {
        int position = indexOf(comment);
        if (position < 0) {
            return;
        }
        // Removing shifts later rows, so the whole list is refreshed and not just one row.
        items.remove(position);
        notifyDataSetChanged();
    }

    public void replaceComment(Comment oldComment, Comment newComment) {
        int position = indexOf(oldComment);
        if (position < 0) {
            // When oldComment is not a row, newComment is added as a reply under oldComment.
            addComment(oldComment, newComment);
            return;
        }
        items.set(position, newComment);
        notifyItemChanged(position);
    }

    public void updateComment(Comment comment) {
        int position = indexOf(comment);
        if (position >= 0) {
            // Puts the passed object into the row, in case it is a different instance that indexOf
            // matched.
            items.set(position, comment);
            notifyItemChanged(position);
        }
    }

    public void setTop(Comment comment) {
        if (items == null) {
            return;
        }
        // Clears the pin on every comment first, so at most one stays pinned.
        for (BaseData item : items) {
            if (item instanceof Comment && ((Comment) item).isTopComment()) {
                ((Comment) item).setTopComment(false);
            }
        }
        // Moves the comment under the subject; for subject, A, B (pinned), C, calling setTop(C)
        // gives subject, C, A, B with B unpinned. If the comment was not in the list, it is still
        // added.
        items.remove(comment);
        comment.setTopComment(true);
        items.add(Math.min(subject != null ? 1 : 0, items.size()), comment);
        notifyDataSetChanged();
    }

    public void cancelTop(Comment comment, int position) {
        // Only the flag changes and the row is redrawn; the comment stays at its current row.
        comment.setTopComment(false);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows past the data, such as the load-more row, keep the base class's type.
        if (position < getDataSize() && !(getItem(position) instanceof Comment)) {
            return VIEW_TYPE_SUBJECT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SUBJECT) {
            return new SubjectViewHolder(parent);
        }
        // Every type other than the subject type gets a comment view holder.
        return new CommentViewHolder(parent, true);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast to Comment relies on getItemViewType having sent every non-Comment data row to
        // SubjectViewHolder.
        BaseData item = getItem(position);
        if (holder instanceof SubjectViewHolder) {
            ((SubjectViewHolder) holder).bind(item);
        } else if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bindComment(null, null, (Comment) item, expandedComments, commentActions, position);
        }
    }

    /**
     * The subject row: the article's liked users, or the question's title and text, its asker and
     * replier, and the accepted answer.
     */
    public static class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final LikedUsersView likedUsersView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView askerView;
        public final TextView replierView;
        public final TextView answerSenderView;
        public final TextView answerContentView;

        public SubjectViewHolder(ViewGroup parent) {
            // The row is built in code as a vertical LinearLayout that fills the width. Its
            // children stack as title, content, asker, replier, answer sender, answer content and
            // liked users.
            super(new LinearLayout(parent.getContext()));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView = new TextView(parent.getContext());
            contentView = new TextView(parent.getContext());
            likedUsersView = new LikedUsersView(parent.getContext());
            askerView = new TextView(parent.getContext());
            replierView = new TextView(parent.getContext());
            answerSenderView = new TextView(parent.getContext());
            answerContentView = new TextView(parent.getContext());
            root.addView(titleView);
            root.addView(contentView);
            root.addView(askerView);
            root.addView(replierView);
            root.addView(answerSenderView);
            root.addView(answerContentView);
            root.addView(likedUsersView);
        }

        /**
         * Any other subject, or a QuestionDetail without a question, changes no view, so a
         * recycled row keeps what it showed before.
         */
        public void bind(BaseData subject) {
            if (subject instanceof Article) {
                Article article = (Article) subject;
                titleView.setVisibility(android.view.View.GONE);
                contentView.setVisibility(android.view.View.GONE);
                askerView.setVisibility(android.view.View.GONE);
                replierView.setVisibility(android.view.View.GONE);
                answerSenderView.setVisibility(android.view.View.GONE);
                answerContentView.setVisibility(android.view.View.GONE);
                likedUsersView.setVisibility(android.view.View.VISIBLE);
                likedUsersView.showLikedUsers(article.getLikedUsers(), article.getLikeNum());
            } else if (subject instanceof QuestionDetail && ((QuestionDetail) subject).getQuestion() != null) {
                Question question = ((QuestionDetail) subject).getQuestion();
                titleView.setVisibility(android.view.View.VISIBLE);
                contentView.setVisibility(android.view.View.VISIBLE);
                likedUsersView.setVisibility(android.view.View.GONE);
                titleView.setText(question.getTitle());
                contentView.setText(question.getContent());
                askerView.setVisibility(android.view.View.VISIBLE);
                replierView.setVisibility(android.view.View.VISIBLE);
                // The asker line joins the asker's display name with the question's relative
                // creation time.
                askerView.setText(String.format("%s 于%s提问", question.getQuestionUser().getDisplayName(), RelativeTimeFormatter.format(question.getCreatedTime())));
                replierView.setText(question.getReplierInfo().getDisplayName());
                // The answer is null while the question is unanswered.
                Comment answer = ((QuestionDetail) subject).getAnswer();
                // Visibility is set on every bind because holders are recycled between questions
                // with and without an answer.
                answerSenderView.setVisibility(answer != null ? android.view.View.VISIBLE : android.view.View.GONE);
                answerContentView.setVisibility(answer != null ? android.view.View.VISIBLE : android.view.View.GONE);
                if (answer != null) {
                    answerSenderView.setText(answer.getSenderUser().getDisplayName());
                    answerContentView.setText(ContentSpanHelper.create(answer.getContentFrags()).build());
                }
            }
        }
    }
}
