/*
 * Lookups and hint texts for class comments. The find methods scan a JpbComment's module and item
 * lists for the first entry matching an id, star value or overall flag and return null when none
 * matches. The text methods build colored prompts through SpanUtils, showing the award amount in a
 * distinct color when a positive award is configured and plain text otherwise.
 */
package unnamed;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.jingpinban.comment.JpbComment;

import java.util.Iterator;
import java.util.List;

public class JpbCommentUtil {
    /**
     * Returns the first module flagged overall, or null for an empty list or no match.
     */
    public static JpbComment.ServiceComment findOverallComment(JpbComment jpbComment) {
        if (CollectionUtils2.isEmpty(jpbComment.getServiceCommentModules())) {
            return null;
        }
        Iterator<JpbComment.ServiceComment> it = jpbComment.getServiceCommentModules().iterator();
        while (it.hasNext()) {
            JpbComment.ServiceComment next = it.next();
            if (next.isOverall()) {
                return next;
            }
        }
        return null;
    }

    public static JpbComment.StarConfig findStarConfig(JpbComment.ServiceCommentItem serviceCommentItem, int star) {
        // Only stars 1 to 5 are looked up; anything else returns null before the configs are
        // scanned.
        if (star <= 0 || star > 5 || serviceCommentItem == null || CollectionUtils2.isEmpty(serviceCommentItem.getStarConfigs())) {
            return null;
        }
        // The first config with a matching star wins if several share one.
        for (JpbComment.StarConfig starConfig : serviceCommentItem.getStarConfigs()) {
            if (starConfig.getStar() == star) {
                return starConfig;
            }
        }
        return null;
    }

    /**
     * Matches on comment module id; the first match is returned.
     */
    public static JpbComment.UserComment findUserComment(JpbComment jpbComment, long moduleId) {
        if (CollectionUtils2.isEmpty(jpbComment.getUserServiceCommentModules())) {
            return null;
        }
        Iterator<JpbComment.UserComment> it = jpbComment.getUserServiceCommentModules().iterator();
        while (it.hasNext()) {
            JpbComment.UserComment next = it.next();
            if (next.getCommentModuleId() == moduleId) {
                return next;
            }
        }
        return null;
    }

    /**
     * A null userComment returns null instead of failing, so findUserComment's result can be
     * passed straight in.
     */
    public static JpbComment.UserCommentItem findUserCommentItem(JpbComment.UserComment userComment, long itemId) {
        if (userComment == null || CollectionUtils2.isEmpty(userComment.getUserServiceCommentItems())) {
            return null;
        }
        Iterator<JpbComment.UserCommentItem> it = userComment.getUserServiceCommentItems().iterator();
        while (it.hasNext()) {
            JpbComment.UserCommentItem next = it.next();
            if (next.getCommentItemId() == itemId) {
                return next;
            }
        }
        return null;
    }

    public static CharSequence pictureAwardText(JpbComment.AwardConfig awardConfig) {
        // No config or a non-positive picture award gives an empty string, so nothing is shown.
        if (awardConfig == null || awardConfig.getPictureAwardAmount() <= 0) {
            return "";
        }
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("上传图片可获赠");
        // Each setForegroundColor colors the segment appended just before it, so the amount gets
        // its own color between the prefix and the currency word.
        spanUtils.setForegroundColor(-5327166);
        spanUtils.append(String.valueOf(awardConfig.getPictureAwardAmount()));
        spanUtils.setForegroundColor(-12813060);
        spanUtils.append("粉币");
        spanUtils.setForegroundColor(-5327166);
        return spanUtils.create();
    }

    public static CharSequence sharedHintText(JpbComment jpbComment) {
        // Once a comment exists, the hint is shown only if it was shared, otherwise it is empty.
        if (jpbComment.isHasComment()) {
            return jpbComment.isShared() ? "评分已同步圈子" : "";
        }
        // Takes the first module with a positive shared award; if none has one, the plain sync
        // hint is returned.
        Iterator<JpbComment.ServiceComment> it = jpbComment.getServiceCommentModules().iterator();
        while (it.hasNext()) {
            JpbComment.ServiceComment next = it.next();
            if (next.getAwardConfig() != null && next.getAwardConfig().getSharedAwardAmount() > 0) {
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append("评分将同步到圈子，并获赠");
                spanUtils.setForegroundColor(-5327166);
                spanUtils.append(String.valueOf(next.getAwardConfig().getSharedAwardAmount()));
                spanUtils.setForegroundColor(-12813060);
                spanUtils.append("粉币");
                spanUtils.setForegroundColor(-5327166);
                return spanUtils.create();
            }
        }
        return "评分将同步到圈子";
    }

    public static CharSequence textAwardText(JpbComment.AwardConfig awardConfig) {
        if (awardConfig == null || awardConfig.getTextAwardAmount() <= 0) {
            // Without a positive text award a plain prompt is returned, uncolored.
            return "说说你的感受吧~";
        }
        SpanUtils spanUtils = new SpanUtils();
        // The minimum length is put into the prompt text, so a minimum of 10 shows up as "10" in
        // the sentence.
        spanUtils.append(String.format("说说你的想法吧，%s字以上评论可获赠", awardConfig.getMinTextLength()));
        spanUtils.setForegroundColor(-5327166);
        spanUtils.append(String.valueOf(awardConfig.getTextAwardAmount()));
        spanUtils.setForegroundColor(-12813060);
        spanUtils.append("粉币");
        spanUtils.setForegroundColor(-5327166);
        return spanUtils.create();
    }

    /**
     * Membership is by tag id, not object identity; null list or tag gives false.
     */
    public static boolean containsStarTag(List<JpbComment.StarTag> list, JpbComment.StarTag starTag) {
        if (list == null || starTag == null) {
            return false;
        }
        Iterator<JpbComment.StarTag> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().getId() == starTag.getId()) {
                return true;
            }
        }
        return false;
    }
}
