/*
 * Holds the arguments of a reply to a notification comment. Once given the tag string, it opens
 * the activity's reply editor with them plus that tag.
 */
package unnamed;

import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.comment.detail.NotificationCommentDetailActivity;

/**
 * Opens the reply editor of the notification comment page once the subject tag is known.
 */
public class ReplyDraftConsumer implements Consumer<String> {
    public final NotificationCommentDetailActivity activity;
    public final long rootId;
    public final int level;
    public final long bizId;
    public final Comment comment;
    public final long replyToId;

    public ReplyDraftConsumer(NotificationCommentDetailActivity activity, long rootId, int level, long bizId,
                              Comment comment, long replyToId) {
        this.activity = activity;
        this.rootId = rootId;
        this.level = level;
        this.bizId = bizId;
        this.comment = comment;
        this.replyToId = replyToId;
    }

    @Override
    public void accept(String tag) {
        // The tag is the only value supplied at call time; the rest were fixed when the consumer
        // was built.
        activity.openReplyEditor(rootId, level, bizId, comment, replyToId, tag);
    }
}
