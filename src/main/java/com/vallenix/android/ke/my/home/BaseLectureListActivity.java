/*
 * Base screen for lists of lectures shown as tabs. onCreate applies styling, calls the setupViews
 * hook, then loads the user's courses; a non-empty result becomes pager pages through the
 * subclass's createPagerItems. The screen also hosts a download-selection fragment in a container
 * view, which is created lazily, shown and removed through fragment transactions, and closed first
 * by the back key. Download-success broadcasts mark the episode as completed in the concurrent
 * status map.
 */
package com.vallenix.android.ke.my.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.databinding.LectureListActivityBinding;
import com.vallenix.android.ke.download.select.DownloadSelectFragment;
import com.vallenix.android.ke.util.MaterialViewUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.taskqueue.request.Status;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StatisticsLogger;
import unnamed.BroadcastRegistry;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import io.reactivex.Observable;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.ApiFactory;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseLectureListActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener {

    public List<LectureCourse> courses;
    public FragmentPagerItemAdapter pagerAdapter;

    @ViewBinding
    public LectureListActivityBinding binding;

    public FragmentManager fragmentManager;
    public DownloadSelectFragment downloadFragment;

    // 记录已下载完成的课时状态
    public Map<Long, Status> episodeStatuses = new ConcurrentHashMap<>();
    /**
     * True from showDownloadSelect until closeDownloadSelect; onBackPressed reads it to decide
     * whether the back key closes the selection panel or the whole screen.
     */
    public boolean downloadSelectShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialViewUtils.applyMaterialStyle(this, binding.tabLayout);
        setupViews();
        loadCourses();
    }

    public void setupViews() {
    }

    public void loadCourses() {
        // Both the data callback and the error callback dismiss this dialog, so each path must
        // keep its dismiss call or the dialog stays on screen.
        presenter.showDialog(BaseActivity.LoadingDataDialog.class);
        ApiFactory.getService().getMyCourses()
                .subscribe(new ApiObserverNew<BaseRsp<List<LectureCourse>>>() {
                    @Override
                    public void onData(BaseRsp<List<LectureCourse>> data) {
                        presenter.dismissDialog(BaseActivity.LoadingDataDialog.class);
                        // An empty course list shows the empty view and returns, leaving courses
                        // and the pager untouched.
                        if (CollectionUtils2.isEmpty(data.getData())) {
                            showEmptyView();
                            return;
                        }
                        courses = data.getData();
                        setupViewPager();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        presenter.dismissDialog(BaseActivity.LoadingDataDialog.class);
                    }
                });
    }

    public void setupViewPager() {
        // courses is null until a successful load assigns it, so this guard covers any call made
        // before that.
        if (CollectionUtils.isEmpty(courses)) {
            showEmptyView();
            return;
        }
        FragmentPagerItems.Creator createItems = createPagerItems();
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), createItems.create());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The activity is its own page listener; the three page callbacks below are empty here,
        // and subclasses such as MyLectureHomeActivity override them.
        binding.viewPager.addOnPageChangeListener(this);
    }

    public abstract FragmentPagerItems.Creator createPagerItems();

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    public void showEmptyView() {
        binding.empty.setVisibility(View.VISIBLE);
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry registry = super.createBroadcastRegistry();
        registry.register("action.download.success", this);
        registry.register("action.download.material.succ", this);
        return registry;
    }

    @Override
    public void onBroadcast(Intent intent) {
        boolean handled = false;
        if ("action.download.success".equals(intent.getAction())) {
            // A missing extra yields 0, which is then stored as a key just like a real episode id.
            long id = intent.getLongExtra("key.episode.id", 0L);
            if (episodeStatuses.containsKey(id)) {
                episodeStatuses.remove(id);
            }
            // Always records COMPLETED, so a repeated success for the same episode only overwrites
            // the existing entry.
            episodeStatuses.put(id, Status.COMPLETED);
            handled = true;
        }
        // Any other action, including the material-download action registered above, goes to the
        // base handler.
        if (!handled) {
            super.onBroadcast(intent);
        }
    }

    public void showDownloadSelect(String targetType, ArrayList<Episode> data) {
        // The fragment is built once and reused while it exists, so targetType and data only reach
        // it on the first call after a close. closeDownloadSelect clears the reference so that the
        // next call builds a new one.
        if (downloadFragment == null) {
            downloadFragment = DownloadSelectFragment.newInstance(targetType, data);
            downloadFragment.setSelectionListener(new DownloadSelectFragment.SelectionListener() {
                @Override
                public void onSelectionDone() {
                    closeDownloadSelect();
                }
            });
            downloadFragment.setEpisodeLoader((courseId, page, pageSize) -> {
                return createEpisodesRequest(courseId, page, pageSize);
            });

            fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(binding.downloadContainer.getId(), downloadFragment);
            // The fragment is added hidden and then shown by the separate transaction below, so
            // first and repeated calls share one show path.
            ft.hide(downloadFragment);
            // commitAllowingStateLoss lets the commit go through even after the activity state is
            // saved, but the change can be lost if the activity is later restored.
            ft.commitAllowingStateLoss();
        }

        downloadSelectShown = true;
        binding.downloadContainer.setVisibility(View.VISIBLE);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(downloadFragment);
        ft.commitAllowingStateLoss();
        StatisticsLogger.getInstance().onEvent(getBaseContext(), "mine_lecture_download");
    }

    /**
     * Called by the loader lambda set in showDownloadSelect, which passes the course id, page and
     * page size through unchanged.
     */
    public Observable<BaseRsp<List<Episode>>> createEpisodesRequest(int courseId, int page, int pageSize) {
        return null;
    }

    /**
     * Uses fragmentManager and downloadFragment, so showDownloadSelect must have run first.
     * onBackPressed only calls this while downloadSelectShown is true, which keeps that order.
     */
    public final void closeDownloadSelect() {
        downloadSelectShown = false;
        binding.downloadContainer.setVisibility(View.GONE);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(downloadFragment);
        ft.commitAllowingStateLoss();
        downloadFragment = null;
    }

    @Override
    public void onBackPressed() {
        if (downloadSelectShown) {
            closeDownloadSelect();
        } else {
            super.onBackPressed();
        }
    }
}
