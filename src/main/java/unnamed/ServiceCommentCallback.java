/*
 * Callbacks that a service comment page raises as the user edits: star and tag changes per item,
 * text, picture files and the share switch, plus moving to the next page or closing. Most
 * callbacks carry the ServiceComment being edited, so the implementation knows which comment
 * changed.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.comment.JpbComment.ServiceComment;
import com.vallenix.android.module.jingpinban.comment.JpbComment.ServiceCommentItem;
import com.vallenix.android.module.jingpinban.comment.JpbComment.StarConfig;
import com.vallenix.android.module.jingpinban.comment.JpbComment.StarTag;

import java.util.List;

/**
 * What a 精品班 service comment page reports of the user's edits: stars, tags, text, pictures,
 * sharing, and moving on or closing.
 */
public interface ServiceCommentCallback {

    void onStarChanged(ServiceComment serviceComment, ServiceCommentItem serviceCommentItem, StarConfig category);

    /**
     * A tag change also names the star category the tag belongs to and whether the tag is now
     * checked.
     */
    void onTagChanged(ServiceComment serviceComment, ServiceCommentItem serviceCommentItem, StarConfig category,
                      StarTag tag, boolean checked);

    void onTextChanged(ServiceComment serviceComment, String text);

    void onPicsChanged(ServiceComment serviceComment, List<String> files);

    void onShareStatusChanged(boolean sharable);

    void onNextPage(ServiceComment serviceComment);

    void close();
}
