/*
 * Interview home screen for /msfd/home. It needs a tiCourse or a keCourse and closes with a toast
 * if both are empty. It requests InterviewInfo through the activity-scoped MsfdHomeViewModel,
 * which its two tab fragments also read. Each value that arrives stores its keCourse, fills the
 * banner and rebuilds the two-tab pager. onNewIntent reloads the data, starting again from the
 * first tab.
 */
package com.vallenix.android.module.msfd.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.msfd.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.FragmentTabPagerAdapter;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;
import unnamed.ViewModelProviders;
import unnamed.Router;

@Route("/msfd/home")
public class MsfdHomeActivity extends BaseActivity {
	@RequestParam
	public String tiCourse;
	/**
	 * The tab index selected each time the pager is rebuilt.
	 */
	@RequestParam
	public int initPage;
	@RequestParam
	public String keCourse;
	@BindView(R.id.tab_layout)
	public TabLayout tabLayout;
	@BindView(R.id.view_pager)
	public ViewPager viewPager;

	/**
	 * Position 0 is the live tab and every other position is the replay tab. The titles read "live
	 * classes" and "replay classes".
	 */
	public static class HomePagerAdapter extends FragmentTabPagerAdapter {
		public HomePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return position == 0 ? new InterviewLivesFragment() : new InterviewReplaysFragment();
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			return position == 0 ? "直播课" : "回放课";
		}
	}

	public MsfdHomeViewModel viewModel;

	@Override
	public int getLayoutResId() {
		return R.layout.msfd_home_activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without either course, nothing can be requested, so the screen reports "no course
		// specified" and finishes before the view model is set up.
		if (TextUtils.isEmpty(tiCourse) && TextUtils.isEmpty(keCourse)) {
			ToastUtils.show("没有指定课程");
			finish();
			return;
		}
		setupViewModel();
		StatisticsLogger.trackWithId(20017078L);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// initPage is reset so the rebuilt pager opens on the first tab. The reload uses the
		// current fields, which by now may hold a keCourse taken from an earlier response.
		initPage = 0;
		viewModel.loadInterviews(tiCourse, keCourse);
	}

	public final void setupViewModel() {
		// The fragments ask for MsfdHomeViewModel with this same activity, which is how they read
		// the InterviewInfo loaded here.
		viewModel = ViewModelProviders.ofActivityWithFactory(getSelf(), new MsfdHomeViewModel.Factory()).get(MsfdHomeViewModel.class);
		viewModel.getInterviewInfo().observe(this, interviewInfo -> {
			// Storing the keCourse from the response means later reloads pass a non-empty
			// keCourse, so the third argument of getInterviewInfo becomes true.
			keCourse = interviewInfo.getKeCourse();
			bindInterviewInfo(interviewInfo);
		});
		viewModel.loadInterviews(tiCourse, keCourse);
	}

	public final void bindInterviewInfo(InterviewInfo info) {
		// The response is expected to include a weekly entry, because its title, subtitle and jump
		// path are read without a null check.
		InterviewInfo.WeeklyInterviewEntry entry = info.getWeeklyInterviewEntry();
		ViewHelper2 helper2 = ViewHelper2.of(findViewById(R.id.content));
		helper2.setText(R.id.title, entry.getTitle());
		helper2.setText(R.id.desc, entry.getSubTitle());
		helper2.setOnClickListener(R.id.banner, v -> {
			Router.getInstance().openPath(this, entry.getJumpPath());
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
		tabLayout.setupWithViewPager(viewPager);
		// Each new InterviewInfo sets a new HomePagerAdapter, so both tab fragments are created
		// again and read the latest data.
		viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
		viewPager.setCurrentItem(initPage);
	}
}
