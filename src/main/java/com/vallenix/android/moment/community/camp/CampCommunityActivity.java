/*
 * Shows one camp community: it fetches the community's info, fills the header, and pages two post
 * lists under a tab layout. A successful fetch is set on infoHolder, whose observer binds the
 * header and builds a fresh CampCommunityPagerAdapter; a failed fetch shows a toast and closes the
 * screen. The create_post button opens the post editor with request code 1982, and its result
 * raises the header's post count and prepends the new post to each live list. The app bar's offset
 * switches pull-to-refresh in the lists, and onDestroy reports how long the screen was open, but
 * only once info has loaded.
 */
package com.vallenix.android.moment.community.camp;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.CampCommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.CachedFragmentPagerAdapter;
import unnamed.CampCommunityTracker;
import unnamed.HeraApi;
import unnamed.JsonUtils2;
import androidx.lifecycle.MutableLiveData;
import unnamed.PullRefreshable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

@Route("/moment/community/{communityId}")
public class CampCommunityActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Filled from the {communityId} segment of the route path; it drives the info request and is
     * passed to the post editor.
     */
    @PathVariable
    public long communityId;
    public long createTime;
    /**
     * Null until the request succeeds, so every reader checks it before use.
     */
    public MutableLiveData<CampCommunityInfo> infoHolder = new MutableLiveData<>();
    /**
     * Null until the first info arrives, which is why the offset listener and the post result both
     * check it.
     */
    public CampCommunityPagerAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_community_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1982: result of the post creation page started from create_post
        if (requestCode == 1982) {
            if (resultCode == RESULT_OK) {
                // The editor returns the new post as JSON under the Post class name, which is
                // parsed back here.
                String postJson = data.getStringExtra(Post.class.getName());
                Post post = JsonUtils2.fromJson(postJson, Post.class);
                CampCommunityInfo info = infoHolder.getValue();
                if (info != null) {
                    // Raises the cached count by one so the header matches the list; for example,
                    // 12 becomes 13 and is shown by the bind below.
                    info.setPostNum(info.getPostNum() + 1);
                }
                bindCommunityInfo(info);
                if (adapter != null) {
                    // Hands the post to every created page so both orderings show it at the top.
                    adapter.dispatchPost(post);
                }
                if (post != null) {
                    EffectViewManager.getInstance().showForText(post.getContent(), "编辑");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.create_post)
                .setOnClickListener(
                        v -> {
                            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                            builder.setRequestCode(1982);
                            builder.setPath("/moment/post/create");
                            builder.putParam("campCommunityId", communityId);
                            builder.putParam("isCampCommunity", true);
                            builder.putParam("pageId", "vallenix.camp.quanzi");
                            Router.getInstance().start(this, builder.build());
                        });
        // Runs for each new value while the activity is at least started; a later value would
        // replace the adapter and rebuild both pages.
        infoHolder.observe(this, info -> {
            bindCommunityInfo(info);
            adapter = new CampCommunityPagerAdapter(getSupportFragmentManager(), info);
            viewPager.setAdapter(adapter);
        });
        // Started after the observer is registered, so the first value reaches it.
        loadCommunityInfo(infoHolder, communityId);
        createTime = SystemClock.elapsedRealtime();
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
                    if (adapter != null) {
                        // The offset is 0 when the app bar is fully expanded and negative as it
                        // collapses, so pull-to-refresh is offered only while the header is fully
                        // shown; an offset of -40, for example, disables it.
                        adapter.setRefreshEnabled(verticalOffset >= 0);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CampCommunityInfo info = infoHolder.getValue();
        if (info != null) {
            // For example, created at 10000 ms and destroyed at 70000 ms of elapsed realtime gives
            // a duration of 60000 ms.
            long duration = SystemClock.elapsedRealtime() - createTime;
            CampCommunityTracker.trackDuration(info, duration, 1, "vallenix.camp.quanzi");
        }
    }

    public final void loadCommunityInfo(
            MutableLiveData<CampCommunityInfo> mutableLiveData, long communityId) {
        // Without this info the screen has nothing to show, so each error path shows a toast and
        // finishes the activity.
        HeraApi.createService()
                .getSubcommunityInfo(communityId)
                .subscribe(
                        new RspObserver<CampCommunityInfo>(this) {
                            @Override
                            public void onApiException(@NonNull ApiException e) {
                                super.onApiException(e);
                                ToastUtils.showToast(R.string.network_error);
                                finish();
                            }

                            @Override
                            public void onRspData(@NonNull CampCommunityInfo rsp) {
                                mutableLiveData.setValue(rsp);
                            }

                            @Override
                            public void onFailure(BaseRsp<CampCommunityInfo> rsp) {
                                super.onFailure(rsp);
                                // Uses the server's message when it has one, and falls back to the
                                // generic network error text when it is empty.
                                if (!TextUtils.isEmpty(rsp.getMsg())) {
                                    ToastUtils.showToastMessage(rsp.getMsg());
                                } else {
                                    ToastUtils.showToast(R.string.network_error);
                                }
                                finish();
                            }
                        });
    }

    /**
     * Writes the icon, name, description and the read and post counts into the header, building a
     * new ViewHelper2 over community_content on each call.
     */
    public final void bindCommunityInfo(CampCommunityInfo info) {
        ViewHelper2 viewHelper = new ViewHelper2(findViewById(R.id.community_content));
        viewHelper.setImage(R.id.community_icon, info.getPicUrl());
        viewHelper.setText(R.id.community_title, info.getName());
        viewHelper.setText(R.id.community_desc, info.getDesc());
        viewHelper.setText(R.id.community_read_count, String.format(Locale.CHINESE, "%d 浏览", info.getReadNum()));
        viewHelper.setText(R.id.community_post_count, String.format(Locale.CHINESE, "%d 讨论", info.getPostNum()));
    }

    /**
     * Supplies the two post pages, both built from the same info but with different flow types,
     * and forwards new posts and refresh toggles to them.
     */
    public static class CampCommunityPagerAdapter extends CachedFragmentPagerAdapter {

        public final CampCommunityInfo info;
        /**
         * Records the page created for each position so setRefreshEnabled can reach it; weak keys
         * let entries drop out.
         */
        public Map<Integer, PullRefreshable> fragments2 = new WeakHashMap<>();

        public CampCommunityPagerAdapter(FragmentManager fm, CampCommunityInfo info) {
            super(fm);
            this.info = info;
        }

        @Override
        public Fragment getItem(int position) {
            PullRefreshable pullRefreshable;
            // Position 1 gets flow type 0 and the time-ordered title; position 0, and any other
            // position, gets flow type 1 and the popularity-ordered title, matching getPageTitle.
            switch (position) {
                case 1:
                    pullRefreshable = CampCommunityPostFragment.newInstance(info, 0);
                    break;
                default:
                    pullRefreshable = CampCommunityPostFragment.newInstance(info, 1);
                    break;
            }
            fragments2.put(position, pullRefreshable);
            return (Fragment) pullRefreshable;
        }

        public void dispatchPost(Post post) {
            for (int i = 0; i < getCount(); i++) {
                // Pages for which getFragment returns null are skipped.
                CampCommunityPostFragment fragment = (CampCommunityPostFragment) getFragment(i);
                if (fragment != null) {
                    fragment.prependPost(post);
                }
            }
        }

        public void setRefreshEnabled(boolean enable) {
            for (PullRefreshable fragment : fragments2.values()) {
                fragment.setRefreshEnabled(enable);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 1:
                    return "按时间排序";
                default:
                    return "按热度排序";
            }
        }
    }
}
