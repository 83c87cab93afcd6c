/*
 * Declares what a topic page needs to load: the topic and its content pages, the latter as an
 * Observable from a cursor and a page size. Subclasses implement the loading. The base supplies
 * the first cursor, the current user id and the filter deciding which recommended entries can be
 * shown. The marker rows are one set of static objects, reached under several names.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;

/**
 * Loads a topic page: the topic itself and its content pages. The marker rows are shared
 * instances that the feed adapter matches by reference.
 */
public abstract class BaseLoader {

    public static final BaseData topicDetail = new BaseData();
    public static final BaseData topicHeader = new BaseData();
    public static final BaseData divider = new BaseData();

    // The header rows of a user's own feed reuse the topic page's markers.
    public static final BaseData TOP_HEADER = topicDetail;
    public static final BaseData SUB_HEADER = topicHeader;

    /**
     * These instance names point to the same static objects, so rows built with either name
     * compare equal by reference.
     */
    public final BaseData pageHeader = topicDetail;
    public final BaseData sortHeader = topicHeader;
    public final BaseData listHeader = divider;

    // Cursor of the first page; the server takes 0 as "from the top".
    public Long getStartCursor() {
        return 0L;
    }

    public Long getCurrentUserId() {
        return (long) UserManager.getInstance().getUserIdOrZero();
    }

    // Only the types the feed adapter has holders for, with their content present.
    public boolean isDisplayable(RecommendInfo recommendInfo) {
        // A null entry is never shown.
        if (recommendInfo == null) {
            return false;
        }
        // Type 1 needs an article, 3 a post and 14 a lecture; any other type is dropped even when
        // it has content.
        switch (recommendInfo.getType()) {
            case 1:
                return recommendInfo.getArticle() != null;
            case 3:
                return recommendInfo.getPost() != null;
            case 14:
                return recommendInfo.getLecture() != null;
            default:
                return false;
        }
    }

    public boolean isValidItem(RecommendInfo recommendInfo) {
        return isDisplayable(recommendInfo);
    }

    public abstract Observable<List<BaseData>> loadPage(Long cursor, int num);

    public abstract Observable<BaseRsp<Topic>> loadTopic();
}
