/*
 * Pages a user's questions with a score cursor. The first page has no key, and each later key is
 * the score of the last question on the previous page. loadPage sends userId, the page size and,
 * when present, the score to the subclass's web app path through the blocking client. The loaded
 * list goes to the callback through ListCallbackObserver.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Question;

import java.util.List;

/**
 * A user's questions from one question-and-answer list of the web app, paged by score: the
 * subclass names the list's path.
 */
public abstract class BaseRequestViewModel extends PagedViewModel<Question, Long> {
    public final long userId;

    public BaseRequestViewModel(long userId) {
        this.userId = userId;
    }

    public abstract String getApiPath();

    @Override
    public Long getInitialPage() {
        return null;
    }

    @Override
    public Long getNextKey(Long currentPage, List<Question> pageResult) {
        // A null or empty page returns null as the next key, which ends paging.
        if (CollectionUtils.isEmpty(pageResult)) {
            return null;
        }
        // Example: if a page's last question has score 1234, the next request carries score=1234.
        return pageResult.get(pageResult.size() - 1).getScore();
    }

    @Override
    public void loadPage(Long score, int pageSize, PageCallback<Question> callback) {
        BlockingApiClient.create(() -> {
            RequestParams params = new RequestParams();
            params.addParam("userId", userId);
            params.addParam("num", pageSize);
            // The first page has a null key, so its request carries no score parameter at all.
            if (score != null) {
                params.addParam("score", score.longValue());
            }
            return BlockingApiClient.getList(ApiPaths.buildWebAppUrl(getApiPath()), params, Question.class);
        }).subscribe(new ListCallbackObserver<>(callback));
    }
}
