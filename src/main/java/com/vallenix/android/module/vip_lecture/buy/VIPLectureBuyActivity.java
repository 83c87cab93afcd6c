/*
 * Loads the content sets of the course named in the path on an IO thread, then on the main thread
 * fills a pager with one page per set and ties the tab bar to it. tiCourse and entrySource are
 * passed to the adapter so each page can hand them on when the user buys. An empty result leaves
 * the pager without an adapter, so the page shows no tabs.
 */
package com.vallenix.android.module.vip_lecture.buy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.buy.data.VIPLectureContentSets;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils;
import unnamed.MainThreadScheduler;
import unnamed.VIPLectureApi;
import unnamed.VipLectureBuyPagerAdapter;

/**
 * The sales page of the lecture for a course: one tab per content set, each a VIPLectureBuyFragment.
 */
@Route({"/{tiCourse}/vip_lecture/buy"})
public class VIPLectureBuyActivity extends BaseActivity {
    @PathVariable
    public String tiCourse;
    @RequestParam
    public String entrySource;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_lecture_buy_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts every time the activity is created, including after a re-creation,
        // and the pager is rebuilt from each reply.
        VIPLectureApi.getInstance()
                .getContentSets(tiCourse)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<VIPLectureContentSets>() {
                    @Override
                    public void onRspData(@NonNull VIPLectureContentSets contentSets) {
                        // An empty list ends here, before any view is touched.
                        if (CollectionUtils.isEmpty(contentSets.getContentSets())) {
                            return;
                        }
                        ViewPager viewPager = findViewById(R.id.view_pager);
                        viewPager.setAdapter(new VipLectureBuyPagerAdapter(getSupportFragmentManager(),
                                contentSets.getContentSets(), tiCourse, entrySource));
                        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
                    }
                });
    }
}
