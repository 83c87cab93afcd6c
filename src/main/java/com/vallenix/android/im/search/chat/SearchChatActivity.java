/*
 * Screen reached by route that searches inside one conversation. It loads the user's own profile
 * and the conversation's numeric id in parallel, combines them with the route parameters into
 * SearchParams, and then builds a three-tab pager. Each source falls back on error, to an empty
 * profile or id 0, so a failure in one source does not stop the combination.
 */
package com.vallenix.android.im.search.chat;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.imsdk.TIMUserProfile;

import unnamed.ImApiFactory;
import unnamed.ImClient;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.SearchPagerAdapter;
import unnamed.SearchParams;
import unnamed.StringUtils;

@Route("/im/searchChat/{identify}")
public class SearchChatActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    @RequestParam
    public int type = 2;
    @PathVariable
    public String identify;
    @RequestParam
    public String name;
    @RequestParam
    public String avatarUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.im_chat_search_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // zip waits for both the profile and the id, then builds the parameters once from the
        // pair.
        Observable.zip(
                ImClient.getSelfProfile().onErrorReturnItem(new TIMUserProfile()),
                ImApiFactory.getApi().getConversationId(this.type, this.identify, this.identify)
                        .map(input -> Long.parseLong(input.getData()))
                        .onErrorReturnItem(0L),
                (myself, conversationId) -> {
                    SearchParams params = new SearchParams();
                    params.conversationId = conversationId;
                    params.type = this.type;
                    params.myId = myself.getIdentifier();
                    // An empty nickname falls back to the user's identifier.
                    params.myName = StringUtils.isEmpty(myself.getNickName()) ? myself.getIdentifier() : myself.getNickName();
                    params.myAvatarUrl = myself.getFaceUrl();
                    params.identify = this.identify;
                    params.name = this.name;
                    params.avatarUrl = this.avatarUrl;
                    return params;
                })
        .subscribeOn(Schedulers.io())
        .observeOn(MainThreadScheduler.getScheduler())
        .subscribe(new ApiObserverNew<SearchParams>() {
            @Override
            public void onData(SearchParams data) {
                SearchPagerAdapter adapter = new SearchPagerAdapter(data);
                viewPager.setAdapter(adapter);
                // Keeps up to three pages on each side alive, so switching among the tabs does not
                // rebuild their search state.
                viewPager.setOffscreenPageLimit(3);
                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(final int position) {
                        super.onPageSelected(position);
                        // getTabAt returns null for a position with no tab, so the pager and tabs
                        // must stay the same size.
                        tabLayout.getTabAt(position).select();
                    }
                });
                new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
                    // Positions 0, 1 and 2 are chat, files and images; any other position gets a
                    // blank title.
                    tab.setText(position == 0 ? "聊天" : position == 1 ? "文件" : position == 2 ? "图片" : "");
                }).attach();
            }
        });
    }
}
