/*
 * Fetches the course list in the background behind a loading dialog, then hands off to subclasses
 * to build the tabbed views. On success setupViews runs on the main thread. An empty or failed
 * result shows a toast and closes the screen. While the screen is resumed, a local broadcast
 * receiver listens for the load-end action and calls updateTitleBar, so pages can signal a
 * refreshed file list. Subclasses read courses, pagerAdapter and currentTabIndex as shared state.
 */
package com.vallenix.android.im.group.file.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.List;

import unnamed.CoursePagerAdapter;
import unnamed.LectureCourseListApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ViewStateHelper;

public abstract class BaseDownloadActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    /**
     * Filled by the background load and read by subclasses in setupViews.
     */
    public List<LectureCourse> courses;
    public CoursePagerAdapter pagerAdapter;
    public int currentTabIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadCourses();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so title updates arrive only while the screen
        // is in the foreground.
        LocalBroadcastManager.getInstance(getSelf()).unregisterReceiver(downloadEndReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        registerDownloadReceiver();
    }

    public BroadcastReceiver downloadEndReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only this action, which pages send after loading their data.
            if (intent.getAction().equals("action.download.load.end")) {
                updateTitleBar();
            }
        }
    };

    public AsyncTask<Void, Void, Boolean> loadTask;

    public void loadCourses() {
        // A running load is cancelled first so two tasks don't both write courses; a cancelled
        // AsyncTask skips onPostExecute.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        presenter.showDialog(LoadingDataDialog.class);
        loadTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                try {
                    courses = new LectureCourseListApi().execute(getSelf());
                } catch (ApiException e) {
                    e.printStackTrace();
                } catch (RequestAbortedException e) {
                    e.printStackTrace();
                }

                // An empty list counts as failure. On an exception the assignment is skipped, so
                // courses keeps its earlier value, which is null on the first load.
                return courses != null && courses.size() > 0;
            }

            @Override
            public void onPostExecute(Boolean ok) {
                // Dismissed before branching so the dialog closes on both outcomes.
                presenter.dismissDialog(LoadingDataDialog.class);
                if (ok) {
                    setupViews();
                } else {
                    ViewStateHelper.toast(getString(R.string.tip_load_failed_server_error));
                    BaseDownloadActivity.this.finish();
                }
            }
        }.execute();
    }

    public abstract void setupViews();

    public abstract void updateTitleBar();

    /**
     * Registers the same action string the receiver checks and the pages broadcast.
     */
    public final void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.download.load.end");
        LocalBroadcastManager.getInstance(getSelf()).registerReceiver(downloadEndReceiver, intentFilter);
    }

}
