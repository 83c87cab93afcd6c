/*
 * Drops, in place, the recommendations that should not be shown from a list. removeFiltered walks
 * the list with its own iterator and removes each RecommendInfo for which shouldFilter returns
 * true; elements of other BaseData types are always kept.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;

import java.util.Iterator;
import java.util.List;

public class RecommendFilter {

    public static void removeFiltered(List<? extends BaseData> list) {
        // Returns at once when CollectionUtils2 reports the list as empty, before any iterator is
        // created.
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        // Removing through the iterator keeps the loop from failing with a
        // ConcurrentModificationException, but it requires a list whose iterator supports remove.
        for (Iterator<? extends BaseData> iterator = list.iterator(); iterator.hasNext();) {
            BaseData baseData = iterator.next();
            if (baseData instanceof RecommendInfo && shouldFilter((RecommendInfo) baseData)) {
                iterator.remove();
            }
        }
    }

    // Types 1, 3 and 5 are filtered when their content has show type 1; types 9 and 10 always are.
    public static boolean shouldFilter(RecommendInfo info) {
        // Null entries are never filtered.
        if (info == null) {
            return false;
        }
        if (info.getType() == 1) {
            Article article = info.getArticle();
            if (article != null && article.getShowType() == 1) {
                return true;
            }
        } else if (info.getType() == 3) {
            Post post = info.getPost();
            if (post != null && post.getShowType() == 1) {
                return true;
            }
        } else if (info.getType() == 5) {
            Question question = info.getQuestion();
            if (question != null && question.getShowType() == 1) {
                return true;
            }
        }
        // A type 1, 3 or 5 entry whose content is null or has another show type falls through to
        // here and returns false, because its type is neither 10 nor 9.
        if (info.getType() == 10) {
            return true;
        }
        return info.getType() == 9;
    }
}
