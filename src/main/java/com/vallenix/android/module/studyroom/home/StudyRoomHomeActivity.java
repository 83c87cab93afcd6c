/*
 * Hosts a four-tab home screen, with a ViewPager2 holding the pages and four TextViews acting as
 * tabs. Tapping a tab moves the pager. The pager's page-change callback is the only code that
 * marks a tab selected, so the highlight follows swipes and taps alike. onCreate styles the status
 * bar, turns on analytics auto-tracking for three page fragments and then wires the pager. A
 * successful result for request 1000 jumps to the second page and asks the fragment there to
 * reload.
 */
package com.vallenix.android.module.studyroom.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.my.MyFragment;
import com.vallenix.android.module.studyroom.home.service.SelfServiceFragment;
import com.vallenix.android.module.studyroom.home.site.StudyRoomSiteFragment;
import com.vallenix.android.module.studyroom.my.StudyRoomMyFragment;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SensorsAnalytics;
import unnamed.StatusBarUtils;
import unnamed.StudyRoomHomePagerAdapter;

@Route("/studysite/home")
public class StudyRoomHomeActivity extends BaseActivity {

    @BindView(R.id.seat)
    public TextView seatBtn;
    @BindView(R.id.service)
    public TextView serviceBtn;
    @BindView(R.id.goods)
    public TextView goodsBtn;
    @BindView(R.id.my)
    public TextView myBtn;
    @BindView(R.id.fragment_pager)
    public ViewPager2 pager;

    /**
     * Created in initViews and null until onCreate has run.
     */
    public StudyRoomHomePagerAdapter pagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.studyroom_home_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 1000 with RESULT_OK is handled here. Every other result, including a
        // cancelled 1000, goes to the base class.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // 刷新我的 自习服务
            pager.setCurrentItem(1);
            // setCurrentItem(1) runs first, so the tag built here is "f1". The lookup relies on
            // the pager's fragments being tagged "f" plus their position. If no fragment has that
            // tag, or it is some other type, nothing reloads.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            if (fragment instanceof StudyRoomMyFragment) {
                ((StudyRoomMyFragment) fragment).reload();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());

        SensorsAnalytics.enableFragmentAutoTrack(StudyRoomSiteFragment.class);
        SensorsAnalytics.enableFragmentAutoTrack(SelfServiceFragment.class);
        SensorsAnalytics.enableFragmentAutoTrack(MyFragment.class);

        // initViews dereferences the bound view fields, so they must already be bound when it
        // runs.
        initViews();
    }

    public void initViews() {
        pagerAdapter = new StudyRoomHomePagerAdapter(this);
        pager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current page created and attached.
        pager.setOffscreenPageLimit(2);

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // For positions 0 to 3 exactly one tab is selected. The click listeners below
                // never touch selection, so this callback is the only place tab state changes.
                seatBtn.setSelected(position == 0);
                serviceBtn.setSelected(position == 1);
                goodsBtn.setSelected(position == 2);
                myBtn.setSelected(position == 3);
            }
        });

        // Each tab switches the page first and then reports the click to the analytics SDK. The
        // highlight follows through onPageSelected.
        seatBtn.setOnClickListener(view -> {
            pager.setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        serviceBtn.setOnClickListener(view -> {
            pager.setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        goodsBtn.setOnClickListener(view -> {
            pager.setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        myBtn.setOnClickListener(view -> {
            pager.setCurrentItem(3);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
