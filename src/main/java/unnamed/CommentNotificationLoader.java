/*
 * Pages through a comment notification list keyed by score. Each page fetches comments after an
 * optional score and keeps the first comment's children, and the score of the last kept item
 * becomes the next key. The first comment ever fetched is stored in firstComment and added only
 * once, so later pages carry only child comments. That field persists across loads in this object.
 */
package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.comment.data.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentNotificationLoader extends PagedViewModel<BaseData, Long> {

    public long subjectId;
    public int subjectType;
    public long commentId;
    public BaseData firstComment;

    public CommentNotificationLoader(long subjectId, int subjectType, long commentId) {
        this.subjectId = subjectId;
        this.subjectType = subjectType;
        this.commentId = commentId;
    }

    @Override
    public Long getInitialPage() {
        // A null first key means the first request carries no score parameter.
        return null;
    }

    @Override
    public Long getNextKey(Long currentKey, List<BaseData> items) {
        // An empty list, or a last item that is not a Comment, gives null and ends paging;
        // otherwise the last item's score is the next key.
        if (CollectionUtils.isEmpty(items)) {
            return null;
        } else {
            BaseData item = items.get(items.size() - 1);
            return item instanceof Comment ? ((Comment) item).getScore() : null;
        }
    }

    @Override
    public void loadPage(
            Long key, int limit, PageCallback<BaseData> callback) {
        BlockingApiClient.create(
                        () -> {
                            RequestParams requestParams = new RequestParams();
                            requestParams.addParam("subjectId", subjectId);
                            requestParams.addParam("subjectType", subjectType);
                            requestParams.addParam("commentId", commentId);
                            requestParams.addParam("commentNum", limit);
                            if (key != null) {
                                requestParams.addParam("score", key.longValue());
                            }
                            // The fetched list is copied into a BaseData list so filterComments
                            // can take it, and the result reaches the callback through the
                            // observer.
                            return filterComments(new ArrayList<BaseData>(
                                    BlockingApiClient.getList(
                                            ApiPaths.buildWebAppUrl("/comment/notification/list"),
                                            requestParams,
                                            Comment.class)));
                        })
                .subscribe(new ListCallbackObserver<BaseData>(callback));
    }

    public final List<BaseData> filterComments(List<BaseData> comments) {
        if (CollectionUtils.isEmpty(comments)) {
            return comments;
        } else {
            List<BaseData> filteredComments = new ArrayList();
            // Only the first fetched item is examined; any later items in the response are
            // dropped, and a first item that is not a Comment gives an empty list.
            BaseData comment = comments.get(0);
            if (comment instanceof Comment) {
                if (firstComment == null) {
                    firstComment = comment;
                    filteredComments.add(firstComment);
                }

                filteredComments.addAll(((Comment) comment).getChildComments());
            }

            return filteredComments;
        }
    }

    public Comment getFirstComment() {
        return firstComment != null && firstComment instanceof Comment
                ? (Comment) firstComment
                : null;
    }
}
