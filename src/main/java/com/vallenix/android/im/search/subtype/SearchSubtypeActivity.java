/*
 * Shows every match of one section for a keyword. SearchSubtypeViewModel runs the request, and
 * SearchResultAdapter shows it with no limit and the route's subtype as filter. The ViewModel's
 * result and error LiveData drive the list and its tips, so a response that arrives after
 * recreation still reaches the new activity. A keyword changed on the page goes through the static
 * start taking the host, which updates the header and searches again.
 */
package com.vallenix.android.im.search.subtype;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.search.common.SearchResultAdapter;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.SearchBarCallback;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;

/**
 * Every match of one kind (friends or chats with matching messages) for a chat search keyword.
 */
@Route("/im/search/subtype")
public class SearchSubtypeActivity extends BaseActivity {

    @RequestParam
    public int subtype = SearchResultAdapter.SUBTYPE_FRIEND;
    @RequestParam
    public String keyword;

    public SearchResultAdapter adapter;
    public SearchSubtypeViewModel viewModel;

    public static void start(Context context, int subtype, String keyword) {
        Router.getInstance().open(context, new RouteRequest.RouteRequestBuilder().path("/im/search/subtype")
                .param("subtype", subtype).param("keyword", keyword).build());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.im_search_subtype_activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A keyword changed on this page lives only in this field, so it is saved here and put
        // back over the route value in onCreate.
        outState.putString("keyword", keyword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("keyword")) {
            keyword = savedInstanceState.getString("keyword");
        }
        boolean friends = subtype != SearchResultAdapter.SUBTYPE_MESSAGE;
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(friends ? "联系人" : "聊天记录");
        ((TextView) findViewById(R.id.header_text)).setText(String.format(friends ? "包含“%s”的联系人" : "包含“%s”的聊天记录",
                keyword == null ? "" : keyword));
        RecyclerView resultView = findViewById(R.id.search_result);
        resultView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAdapter();
        resultView.setAdapter(adapter);
        ViewGroup listContainer = findViewById(R.id.list_container);
        // ViewModelProvider returns the same ViewModel across recreation, so its running search
        // and last result outlive this instance.
        viewModel = new ViewModelProvider(this).get(SearchSubtypeViewModel.class);
        viewModel.result.observe(this, result -> {
            // Limit 0 shows the whole section, and no header gets "more", because hasMore needs a
            // positive limit.
            adapter.setResult(result, keyword, subtype, 0);
            if (adapter.getItemCount() == 0) {
                ViewStateHelper.showEmpty(listContainer, "没有找到相关结果");
            } else {
                ViewStateHelper.clearTip(listContainer);
            }
        });
        viewModel.error.observe(this, e -> ViewStateHelper.showEmpty(listContainer, "搜索失败，请稍后重试"));
        SearchBar searchBar = findViewById(R.id.search_bar);
        if (keyword != null) {
            searchBar.editText.setText(keyword);
        }
        searchBar.setSearchListener(new SearchBarCallback(this, viewModel));
        // With no keyword, nothing is requested and the empty tip shows at once.
        if (StringUtils.isEmpty(keyword)) {
            ViewStateHelper.showEmpty(listContainer, "没有找到相关结果");
            return;
        }
        // Runs on every onCreate, recreation included. search disposes any request still running
        // on the ViewModel first.
        viewModel.search(keyword);
    }

    /** A keyword submitted on the page: the header follows it and the search runs again. */
    public static void start(SearchSubtypeActivity host, SearchSubtypeViewModel viewModel, String keyword) {
        // The field is set first, so saved state and rows bound later use the new keyword.
        host.keyword = keyword;
        boolean friends = host.subtype != SearchResultAdapter.SUBTYPE_MESSAGE;
        ((TextView) host.findViewById(R.id.header_text)).setText(String.format(friends ? "包含“%s”的联系人" : "包含“%s”的聊天记录",
                keyword == null ? "" : keyword));
        // An empty keyword makes no request; only the tip changes.
        if (StringUtils.isEmpty(keyword)) {
            ViewStateHelper.showEmpty(host.findViewById(R.id.list_container), "没有找到相关结果");
            return;
        }
        viewModel.search(keyword);
    }
}
