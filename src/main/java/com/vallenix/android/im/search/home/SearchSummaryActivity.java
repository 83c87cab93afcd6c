/*
 * Runs the top-level chat search. Each keyword from the route or the search bar goes to
 * loadSummary, which cancels any request still running, calls searchConversations and hands the
 * result to a SearchResultAdapter capped at SECTION_LIMIT rows per section. Empty results and
 * failures appear as tips in listContainer, which each new load clears first.
 */
package com.vallenix.android.im.search.home;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.search.common.SearchResult;
import com.vallenix.android.im.search.common.SearchResultAdapter;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ImApiFactory;
import unnamed.MainThreadScheduler;
import unnamed.StringUtils;
import unnamed.SummarySearchListener;
import unnamed.ViewStateHelper;

/**
 * Searches the user's chats: the first few matching friends and chats with matching messages,
 * each section leading to its full list.
 */
@Route("/im/search/summary")
public class SearchSummaryActivity extends BaseActivity {
    /**
     * Rows shown per section before the header offers "more".
     */
    public static final int SECTION_LIMIT = 3;

    @RequestParam
    public String keyword;

    public SearchBar searchBar;
    public ViewGroup listContainer;
    public SearchResultAdapter adapter;
    /**
     * Subscription of the running search, kept so the next loadSummary can dispose it.
     */
    public Disposable request;

    @Override
    public int getLayoutResId() {
        return R.layout.im_search_summary_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBar = findViewById(R.id.search_bar);
        listContainer = findViewById(R.id.list_container);
        findViewById(R.id.cancel_search).setOnClickListener(v -> finish());
        RecyclerView resultView = findViewById(R.id.search_result);
        resultView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAdapter();
        resultView.setAdapter(adapter);
        searchBar.setSearchListener(new SummarySearchListener(this));
        if (!StringUtils.isEmpty(keyword)) {
            searchBar.getEditText().setText(keyword);
            // Searches the route's keyword at once. Without one, the page starts with an empty
            // list.
            loadSummary(keyword);
        }
    }

    public void loadSummary(String keyword) {
        this.keyword = keyword;
        if (request != null) {
            // Disposing the old request keeps its late response from overwriting the result of the
            // newer keyword.
            request.dispose();
        }
        ViewStateHelper.clearTip(listContainer);
        if (StringUtils.isEmpty(keyword)) {
            // An empty keyword clears the list with no request and no tip.
            adapter.setResult(null, keyword, 0, SECTION_LIMIT);
            return;
        }
        Map<String, Integer> params = new HashMap<>();
        // Asks for SECTION_LIMIT + 1 entries, which lets setResult see more than the limit and
        // mark the section as cut. For example, 4 friends returned give 3 rows and hasMore true.
        params.put("len", SECTION_LIMIT + 1);
        ImApiFactory.getApi().searchConversations(keyword, params)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .doOnSubscribe(disposable -> request = disposable)
                .subscribe(new ApiObserverNew<BaseRsp<SearchResult>>(this) {
                    @Override
                    public void onData(BaseRsp<SearchResult> rsp) {
                        adapter.setResult(rsp.getData(), keyword, 0, SECTION_LIMIT);
                        // Only a fully empty result shows the empty tip. The adapter already drops
                        // sections whose lists are null or empty.
                        if (adapter.getItemCount() == 0) {
                            ViewStateHelper.showEmpty(listContainer, "没有找到相关结果");
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // The list is cleared on failure too, so rows of an earlier keyword do not
                        // stay under the failure tip.
                        adapter.setResult(null, keyword, 0, SECTION_LIMIT);
                        ViewStateHelper.showEmpty(listContainer, "搜索失败，请稍后重试");
                    }
                });
    }
}
