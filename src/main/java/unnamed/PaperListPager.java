/*
 * Serves papers page by page to a paged view model, with page keys starting at 0. Each loadPage
 * call stores its callback, builds query parameters from the filter, label, page key and size,
 * fetches through PaperListApi, and forwards the page's list or error to that callback.
 * updatePaper reuses the stored callback to republish the loaded list after merging a changed
 * paper into it.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.business.tiku.common.paper.data.Paper;
import com.vallenix.android.ti.paperlist.data.PapersPage;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperListPager extends PagedViewModel<Paper, Integer> {

    public final Label label;
    public final String filter;
    public String apiPath;

    /**
     * Set on every loadPage call; updatePaper returns -1 while it is still null, that is, before
     * any page has been requested.
     */
    public PageCallback<Paper> callback;

    public PaperListPager(String apiPath, String filter, Label label) {
        super(15);
        this.apiPath = apiPath;
        this.label = label;
        this.filter = filter;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer prevPageKey, List<Paper> curPageData) {
        // The current page's data is not consulted, so key 0 is followed by 1, 2 and so on
        // regardless of how many papers came back.
        return prevPageKey + 1;
    }

    @Override
    public void loadPage(Integer key, int size, final PageCallback<Paper> callback) {
        this.callback = callback;
        fetchPage(key, size)
                .subscribe(new ApiSubscriber<List<Paper>>() {
                    @Override
                    public void onNext(List<Paper> papers) {
                        super.onNext(papers);
                        callback.onSuccess(papers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    public final Observable<List<Paper>> fetchPage(Integer toPage, int size) {
        Map<String, String> params = new HashMap<>();
        // Filter and label are optional: filter is sent only when non-empty, and labelId only for
        // a label with a positive id, so a label with id 7 becomes labelId=7.
        if (!TextUtils.isEmpty(filter)) {
            params.put("filter", filter);
        }

        if (label != null && label.getId() > 0) {
            params.put("labelId", String.valueOf(label.getId()));
        }
        // Page and size are always sent; page 2 with size 15 gives toPage=2 and pageSize=15.
        params.put("toPage", String.valueOf(toPage));
        params.put("pageSize", String.valueOf(size));
        return PaperListApi.getInstance().getPapers(apiPath, params).map(
                (PapersPage papersPage) -> {
                    if (papersPage != null) {
                        return papersPage.getList();
                    }
                    return null;
                });
    }

    public int updatePaper(Paper paper) {
        if (paper == null) {
            return -1;
        }
        ListTriple listTriple = getPagedData().getValue();
        if (listTriple == null ||
                CollectionUtils.isEmpty(listTriple.firstList) ||
                callback == null) {
            return -1;
        }

        // Linear search by id: the first match has its exercise and paper meta copied onto the
        // existing object, the whole list is republished through the callback, and the match's
        // index is returned; no match gives -1.
        for (int i = 0; i < listTriple.firstList.size(); i++) {
            Paper originPaper = (Paper) listTriple.firstList.get(i);
            if (originPaper.getId() == paper.getId()) {
                originPaper.setExercise(paper.getExercise());
                originPaper.setPaperMeta(paper.getPaperMeta());
                callback.onSuccess(listTriple.firstList);
                return i;
            }
        }
        return -1;
    }
}
