/*
 * Copies its request parameters into a SearchParams, hosts a MessagePage in the page container and
 * binds it. If a keyword came with the route, it is typed into the page's search bar and the bar's
 * listener is called directly, so the search runs without the user submitting.
 */
package com.vallenix.android.im.search.detail;

import android.os.Bundle;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.search.chat.MessagePage;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.SearchParams;
import unnamed.StringUtils;

/**
 * The messages of one chat that match a search keyword (from the chat search summary); the
 * keyword can be changed here.
 */
@Route("/im/search/message")
public class SearchMessageActivity extends BaseActivity {

    @RequestParam
    public long conversationId;
    @RequestParam
    public String identify;
    /**
     * Default used when the route carries no type.
     */
    @RequestParam
    public int type = 2;
    @RequestParam
    public String name;
    @RequestParam
    public String avatarUrl;
    @RequestParam
    public String keyword;

    @Override
    public int getLayoutResId() {
        return R.layout.im_search_message_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(StringUtils.isEmpty(name) ? "聊天记录" : name);
        SearchParams params = new SearchParams();
        params.conversationId = conversationId;
        params.identify = identify;
        params.type = type;
        params.name = name;
        params.avatarUrl = avatarUrl;
        ViewGroup container = findViewById(R.id.page_container);
        MessagePage page = new MessagePage(container);
        container.addView(page.itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.bind(params);
        if (!StringUtils.isEmpty(keyword)) {
            SearchBar searchBar = page.itemView.findViewById(R.id.message_search_bar);
            searchBar.getEditText().setText(keyword);
            // Setting the text does not search by itself. The search starts only through this
            // listener, and when the bar has none after bind the keyword is just shown.
            if (searchBar.listener != null) {
                searchBar.listener.onSearch(keyword);
            }
        }
    }
}
