package com.vallenix.android.im.search.subtype;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.search.common.SearchResult;
import com.vallenix.android.im.search.common.SearchResultAdapter;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;
import unnamed.ApiFactory2;
import unnamed.MainThreadScheduler;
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

    public static void start(Context context, int subtype, String keyword) {
        Router.getInstance().open(context, new RouteRequest.RouteRequestBuilder().path("/im/search/subtype")
                .param("subtype", subtype).param("keyword", keyword).build());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.im_search_subtype_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean friends = subtype != SearchResultAdapter.SUBTYPE_MESSAGE;
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(friends ? "联系人" : "聊天记录");
        ((TextView) findViewById(R.id.header_text)).setText(String.format(friends ? "包含“%s”的联系人" : "包含“%s”的聊天记录",
                keyword == null ? "" : keyword));
        RecyclerView resultView = findViewById(R.id.search_result);
        resultView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAdapter();
        resultView.setAdapter(adapter);
        ViewGroup listContainer = findViewById(R.id.list_container);
        if (StringUtils.isEmpty(keyword)) {
            ViewStateHelper.showEmpty(listContainer, "没有找到相关结果");
            return;
        }
        ApiFactory2.getApi().searchConversations(keyword, new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<BaseRsp<SearchResult>>(this) {
                    @Override
                    public void onData(BaseRsp<SearchResult> rsp) {
                        adapter.setResult(rsp.getData(), keyword, subtype, 0);
                        if (adapter.getItemCount() == 0) {
                            ViewStateHelper.showEmpty(listContainer, "没有找到相关结果");
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        ViewStateHelper.showEmpty(listContainer, "搜索失败，请稍后重试");
                    }
                });
    }
}
