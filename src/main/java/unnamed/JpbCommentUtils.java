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
        if (comment == null || comment.getUserServiceCommentModules() == null) {
            return null;
        }
        for (JpbComment.UserComment userComment : comment.getUserServiceCommentModules()) {
            if (userComment.getCommentModuleId() == moduleId) {
                return userComment;
            }
        }
        return null;
    }

    /** The user's earlier rating of one item of a module, or null. */
    public static JpbComment.UserCommentItem getUserCommentItem(JpbComment.UserComment userComment, long itemId) {
        if (userComment == null || userComment.getUserServiceCommentItems() == null) {
            return null;
        }
        for (JpbComment.UserCommentItem item : userComment.getUserServiceCommentItems()) {
            if (item.getCommentItemId() == itemId) {
                return item;
            }
        }
        return null;
    }

    /** The item's configuration for a star count, or null when it has none. */
    public static JpbComment.StarConfig getStarConfig(JpbComment.ServiceCommentItem item, int star) {
        if (item == null || item.getStarConfigs() == null) {
            return null;
        }
        for (JpbComment.StarConfig config : item.getStarConfigs()) {
            if (config.getStar() == star) {
                return config;
            }
        }
        return null;
    }

    public static JpbComment.StarConfig findStarConfig(JpbComment.ServiceCommentItem item, int star) {
        return getStarConfig(item, star);
    }

    /** Tags are the same when their ids are. */
    public static boolean containsTag(List<JpbComment.StarTag> tags, JpbComment.StarTag tag) {
        if (tags == null || tag == null) {
            return false;
        }
        for (JpbComment.StarTag t : tags) {
            if (t.getId() == tag.getId()) {
                return true;
            }
        }
        return false;
    }

    /** The first module the user has not commented on yet, or null when all have been. */
    public static JpbComment.ServiceComment findFirstUnratedComment(JpbComment comment) {
        if (comment == null || comment.getServiceCommentModules() == null) {
            return null;
        }
        for (JpbComment.ServiceComment serviceComment : comment.getServiceCommentModules()) {
            if (getUserComment(comment, serviceComment.getId()) == null) {
                return serviceComment;
            }
        }
        return null;
    }

    public static String getTextCommentHint(JpbComment.AwardConfig config) {
        if (config == null || config.getTextAwardAmount() <= 0) {
            return "说说你的感受吧";
        }
        return String.format("写满%d字可获得%d积分", config.getMinTextLength(), config.getTextAwardAmount());
    }

    public static String getImageAwardText(JpbComment.AwardConfig config) {
        if (config == null || config.getPictureAwardAmount() <= 0) {
            return "";
        }
        return String.format("上传图片可获得%d积分", config.getPictureAwardAmount());
    }

    public static String getShareText(JpbComment comment) {
        JpbComment.ServiceComment overall = null;
        if (comment != null && comment.getServiceCommentModules() != null) {
            for (JpbComment.ServiceComment serviceComment : comment.getServiceCommentModules()) {
                if (serviceComment.getAwardConfig() != null && serviceComment.getAwardConfig().getSharedAwardAmount() > 0) {
                    overall = serviceComment;
                    break;
                }
            }
        }
        if (overall == null) {
            return "同步到动态";
        }
        return String.format("同步到动态，可获得%d积分", overall.getAwardConfig().getSharedAwardAmount());
    }
}
