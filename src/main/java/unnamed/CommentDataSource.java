/*
 * Loads comments for one target through the pager in PagedViewModel, where each page is fetched by
 * a blocking request on an IO thread. Paging is keyed by score: the first page has no key, and
 * every later key is the score of the last comment received. The first comment of the first page
 * is also published through firstComment, which loadFirstPage hands back after it starts a
 * refresh. insertComment and removeComment edit the pager's list in place.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.comment.data.Comment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * Pages the comments of one target (article 1, comment 2, post 3, question 5) by score. When a
 * comment id is given, the server puts that comment first on the first page.
 */
public class CommentDataSource extends PagedViewModel<BaseData, Long> {

    public BaseData subject;
    public long targetId;
    public int targetType;
    public long commentId;
    public MutableLiveData<Comment> firstComment = new MutableLiveData<>();

    public CommentDataSource(BaseData subject, long targetId, int targetType) {
        this(subject, targetId, targetType, 0);
    }

    public CommentDataSource(BaseData subject, long targetId, int targetType, long commentId) {
        this.subject = subject;
        this.targetId = targetId;
        this.targetType = targetType;
        this.commentId = commentId;
    }

    @Override
    public Long getInitialPage() {
        return null;
    }

    @Override
    public Long getNextKey(Long currentKey, List<BaseData> items) {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        BaseData item = items.get(items.size() - 1);
        return item instanceof Comment ? ((Comment) item).getScore() : null;
    }

    @Override
    public void loadPage(Long key, int limit, PageCallback<BaseData> callback) {
        BlockingApiClient.create(() -> {
                    RequestParams params = new RequestParams();
                    params.addParam("targetId", targetId);
                    params.addParam("targetType", targetType);
                    params.addParam("num", limit);
                    // The four-argument constructor defaults commentId to 0, so the comment id is
                    // only sent when one was given.
                    if (commentId > 0) {
                        params.addParam("commentId", commentId);
                    }
                    if (key != null) {
                        params.addParam("score", key.longValue());
                    }
                    return new ArrayList<BaseData>(BlockingApiClient.getList(ApiPaths.buildWebAppUrl("/comment/list"), params, Comment.class));
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ListCallbackObserver<BaseData>(callback) {
                    @Override
                    public void onNext(List<BaseData> list) {
                        // firstComment is read before the subject is put at index 0, so it holds a
                        // real comment and not the post. postValue is used because this callback
                        // may run off the main thread.
                        if (key == null && !CollectionUtils.isEmpty(list) && list.get(0) instanceof Comment) {
                            firstComment.postValue((Comment) list.get(0));
                        }
                        // A post's detail shows the post itself in row 0 above its comments
                        // (PostCommentAdapter); the other screens' adapters add their own header.
                        if (key == null && subject instanceof Post) {
                            list.add(0, subject);
                        }
                        super.onNext(list);
                    }
                });
    }

    /**
     * Loads the first page; the returned data gets the first comment once that page arrives.
     */
    public LiveData<Comment> loadFirstPage() {
        // The returned LiveData may still hold an earlier value until the new first page arrives.
        refresh();
        return firstComment;
    }

    public void loadNextPage() {
        loadMore(false);
    }

    public void loadNextPage(boolean retry) {
        loadMore(retry);
    }

    public void insertComment(Comment comment, int position) {
        // Adds to the pager's own list, clamping the position into [0, size], then pushes that
        // same list back so observers see the new comment.
        List<BaseData> items = pager.items;
        items.add(Math.max(0, Math.min(position, items.size())), comment);
        pager.onPagedData(new ListTriple<>(items, null, null));
    }

    public void removeComment(Comment comment) {
        removeItem(comment);
    }
}
