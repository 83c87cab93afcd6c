/*
 * Maps tags to their ids in list order, keeping duplicates. A null list gives an empty list, but a
 * null entry inside the list throws on getId.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of a list of tags, in order.
 */
public class ArticleTagIds {

    public static List<Long> toIds(List<ArticleTag> tags) {
        List<Long> ids = new ArrayList<>();
        if (tags == null) {
            return ids;
        }
        for (ArticleTag tag : tags) {
            ids.add(tag.getId());
        }
        return ids;
    }
}
