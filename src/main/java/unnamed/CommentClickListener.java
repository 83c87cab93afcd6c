/*
 * Captures one comment row's context when it is created: author, adapter position, comment ids,
 * reply target, action callback and click type. On click it passes all of it, plus the clicked
 * view, to the holder's showMoreMenu. Every field is final, so the listener reports the values
 * from the binding that built it, not the row's current state.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;

/**
 * Holder:{@link CommentViewHolder}
 */
public final class CommentClickListener implements View.OnClickListener {

    public final CommentViewHolder holder;
    public final UserInfo user;
    /**
     * Position is fixed when the listener is built and is not looked up again at click time.
     */
    public final int position;
    public final long commentId;
    public final UserInfo replyUser;
    public final Comment comment;
    public final long parentId;
    public final long rootId;
    public final CommentViewHolder.CommentActionListener callback;
    public final int clickType;

    public CommentClickListener(CommentViewHolder holder, UserInfo user, int position,
                                long commentId, UserInfo replyUser, Comment comment,
                                long parentId, long rootId, CommentViewHolder.CommentActionListener callback,
                                int clickType) {
        this.holder = holder;
        this.user = user;
        this.position = position;
        this.commentId = commentId;
        this.replyUser = replyUser;
        this.comment = comment;
        this.parentId = parentId;
        this.rootId = rootId;
        this.callback = callback;
        this.clickType = clickType;

    }

    @Override
    public final void onClick(View v) {
        holder.showMoreMenu(
                user, position, commentId, replyUser,
                comment, parentId, rootId, callback, clickType, v);
    }
}
