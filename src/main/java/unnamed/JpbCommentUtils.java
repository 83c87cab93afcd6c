/*
 * Thin helpers over JpbCommentUtil that look up parts of a JpbComment. Only getUserComment and
 * findFirstUnratedComment add their own null checks and logic. findFirstUnratedComment builds on
 * getUserComment to find the next module to ask the user about. The text helpers pass an award
 * config or the whole comment to JpbCommentUtil unchanged.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.comment.JpbComment;

import java.util.List;

/**
 * Look-ups and texts of a 精品班 service comment: the user's earlier ratings, the star levels of an
 * item, and the award hints.
 */
public class JpbCommentUtils {

    /** The user's earlier comment on a module, or null. */
    public static JpbComment.UserComment getUserComment(JpbComment comment, long moduleId) {
        // A null comment returns null here, before JpbCommentUtil is reached.
        return comment == null ? null : JpbCommentUtil.findUserComment(comment, moduleId);
    }

    /** The user's earlier rating of one item of a module, or null. */
    public static JpbComment.UserCommentItem getUserCommentItem(JpbComment.UserComment userComment, long itemId) {
        return JpbCommentUtil.findUserCommentItem(userComment, itemId);
    }

    /** The item's configuration for a star count, or null when it has none. */
    public static JpbComment.StarConfig getStarConfig(JpbComment.ServiceCommentItem item, int star) {
        return JpbCommentUtil.findStarConfig(item, star);
    }

    public static JpbComment.StarConfig findStarConfig(JpbComment.ServiceCommentItem item, int star) {
        // Another name for getStarConfig, which does the JpbCommentUtil look-up.
        return getStarConfig(item, star);
    }

    /** Tags are the same when their ids are. */
    public static boolean containsTag(List<JpbComment.StarTag> tags, JpbComment.StarTag tag) {
        return JpbCommentUtil.containsStarTag(tags, tag);
    }

    /** The first module the user has not commented on yet, or null when all have been. */
    public static JpbComment.ServiceComment findFirstUnratedComment(JpbComment comment) {
        // A null comment or a null module list means there is nothing to rate.
        if (comment == null || comment.getServiceCommentModules() == null) {
            return null;
        }
        // Modules are checked in list order, so the earliest unrated one wins; for example, if
        // only the second of three has a comment, the first is returned.
        for (JpbComment.ServiceComment serviceComment : comment.getServiceCommentModules()) {
            if (getUserComment(comment, serviceComment.getId()) == null) {
                return serviceComment;
            }
        }
        return null;
    }

    public static CharSequence getTextCommentHint(JpbComment.AwardConfig config) {
        return JpbCommentUtil.textAwardText(config);
    }

    public static CharSequence getImageAwardText(JpbComment.AwardConfig config) {
        return JpbCommentUtil.pictureAwardText(config);
    }

    public static CharSequence getShareText(JpbComment comment) {
        return JpbCommentUtil.sharedHintText(comment);
    }
}
