/*
 * Base screen for the download lists. On creation it styles the tab bar, then fetches the user's
 * courses through the API on an IO thread and hands them back on the main thread to the subclass
 * through onLectureCoursesLoaded. While the screen is resumed, it listens on the local broadcast
 * bus for the load-end action and forwards each one to onDownloadLoadEnd. This lets a subclass
 * refresh its title bar after a page has loaded its data. The view binding fills the title bar,
 * tab and pager fields.
 */
package com.vallenix.android.ke.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.util.MaterialViewUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.List;

import unnamed.ApiFactory;
import unnamed.CoursePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseDownloadActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Set from the API response just before onLectureCoursesLoaded runs; null until then.
     */
    public List<LectureCourse> lectureCourses;
    /**
     * Index of the page the subclass treats as current. It starts at 0 and is moved by the
     * subclass's tab listener.
     */
    public int currentPosition;

    /**
     * Assigned by the subclass when it builds the pages; null until the courses have loaded.
     */
    public CoursePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialViewUtils.applyMaterialStyle(this, tabLayout);
        loadLectureCourses();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver only gets broadcasts while the
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(getSelf()).unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerDownloadReceiver();
    }

    public abstract void onLectureCoursesLoaded();

    public abstract void onDownloadLoadEnd();

    public void loadLectureCourses() {
        // The dialog stays up until onFinish dismisses it, whether the request succeeds or fails.
        getDialogManager().showDialog(this, getString(R.string.loading));
        ApiFactory.getService().getMyCourses().subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<List<LectureCourse>>>() {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        // A failed course request closes the screen, as there are then no pages to
                        // show.
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(BaseRsp<List<LectureCourse>> rsp) {
                        // Stored before the callback so the subclass can iterate lectureCourses
                        // inside it.
                        lectureCourses = rsp.getData();
                        onLectureCoursesLoaded();
                    }
                });
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the load-end action triggers the callback; the filter built in
            // registerDownloadReceiver admits no other action.
            if (intent.getAction().equals("action.download.load.end")) {
                onDownloadLoadEnd();
            }
        }
    };

    public final void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.download.load.end");
        LocalBroadcastManager.getInstance(getSelf()).registerReceiver(downloadReceiver, intentFilter);
    }

}
