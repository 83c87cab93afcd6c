/*
 * Shows a tabbed screen of subjects for one course, opened by either of two route paths. On create
 * it asks the API for the course's subject sets, stamps the course key onto each subject and
 * publishes the result through a LiveData. The observer of that LiveData attaches a page listener,
 * links the tabs to the pager, installs an adapter that builds one fragment per subject and moves
 * to the preselected page. Selecting a page whose subject has one of two fixed course keys logs an
 * analytics event.
 */
package com.vallenix.android.one_to_one.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ApiClient;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StatusBarPadding;
import unnamed.StatusBarUtils;
import unnamed.ViewHelper;
import unnamed.CollectionUtils2;

/**
 * The {tiCourse} segment of either path fills tiCourse, which is also marked as a request
 * parameter.
 */
@Route({"/{tiCourse}/one2one/home/mine", "/{tiCourse}/one2one/lesson/list"})
public class One2OneHomeActivity extends BaseActivity {
    @PathVariable
    @RequestParam
    public String tiCourse;
    @RequestParam
    public String entrySource;

    @BindView(R.id.title_bar_tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    // Filled once the subject request succeeds; onCreate observes it, and each value set here runs
    // the pager setup again.
    public MutableLiveData<SubjectSet> subjectSetLiveData = new MutableLiveData<>();

    @Override
    public int getLayoutResId() {
        return R.layout.o2o_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);

        // Back closes the screen, and the click is also reported to the analytics SDK.
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ApiClient
                .getService()
                .getSubjectSets(tiCourse)
                .subscribe(new RspObserver<SubjectSet>(this) {
                    @Override
                    public void onRspData(@NonNull SubjectSet subjectSets) {
                        // Each subject gets the course key so the page listener and its fragment
                        // can read it later; an empty list skips this loop but the set is still
                        // published.
                        if (!CollectionUtils2.isEmpty(subjectSets.getSubjectSets())) {
                            for (SubjectSet.Subject subject : subjectSets.getSubjectSets()) {
                                subject.setTiCourse(tiCourse);
                            }
                        }
                        subjectSetLiveData.setValue(subjectSets);
                    }
                });

        // setCurrentItem comes after setAdapter because the pager can only move to a page its
        // adapter already provides.
        subjectSetLiveData.observe(this, subjectSet -> {
            bindPageListener(viewPager, subjectSet);

            tabLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(new SubjectPagerAdapter(getSupportFragmentManager(), subjectSet, tiCourse, entrySource));
            viewPager.setCurrentItem(subjectSet.getSelectedPosition());

            ViewHelper.setup(this);
        });

        // The tab layout is adjusted using the title bar height, since the window's status bar was
        // made transparent above.
        StatusBarPadding.applyStatusBarHeight(tabLayout,
                getResources().getDimensionPixelOffset(R.dimen.title_bar_h));
    }

    // Looks up the subject at the selected position in the set captured when the listener was
    // added, and logs an event for known course keys.
    public final void bindPageListener(ViewPager viewPager, SubjectSet subjectSet) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stops on an empty list or an out-of-range position, e.g. position 3 in a set of
                // three subjects, then on a null subject or course key.
                if (CollectionUtils2.isEmpty(subjectSet.getSubjectSets()) || position >= subjectSet.getSubjectSets().size()) {
                    return;
                }

                SubjectSet.Subject subject = subjectSet.getSubjectSets().get(position);
                if (subject == null) {
                    return;
                }

                String tiCourse = subject.getTiCourse();
                if (tiCourse == null) {
                    return;
                }

                // Only "xingce" and "shenlun" map to event ids; any other course key logs nothing.
                switch (tiCourse) {
                    case "xingce":
                        StatisticsLogger.trackWithId(20017026L);
                        break;
                    case "shenlun":
                        StatisticsLogger.trackWithId(20017027L);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // Opens the course's home route, e.g. tiCourse "abc" gives "/abc/one2one/home", passing
    // entrySource on with the clear-top intent flag.
    public void startHomeActivity() {
        Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder()
                .path(String.format("/%s/one2one/home", tiCourse))
                .param("entrySource", entrySource)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build());
    }

    // Supplies one page per subject, titled by that subject and backed by a new
    // One2OneHomeFragment.
    public static class SubjectPagerAdapter extends FragmentPagerAdapter {
        public final SubjectSet subjectSet;
        public final String tiCourse;
        public String entrySource;

        public SubjectPagerAdapter(FragmentManager fm, SubjectSet subjectSet, String tiCourse, String entrySource) {
            super(fm);
            this.subjectSet = subjectSet;
            this.tiCourse = tiCourse;
            this.entrySource = entrySource;
        }

        @Override
        public int getCount() {
            // Unlike the page listener, this reads the list without an empty check, so the subject
            // list must be present when the adapter is set.
            return subjectSet.getSubjectSets().size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return subjectSet.getSubjectSets().get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position, so
            // the subject, entry source and course key travel in the arguments bundle.
            Fragment fragment = new One2OneHomeFragment();
            Bundle bundle = new Bundle();
            // The subject is keyed by the Subject class name, so the fragment must read it back
            // with that same key.
            bundle.putSerializable(SubjectSet.Subject.class.getName(), subjectSet.getSubjectSets().get(position));
            bundle.putString("entrySource", entrySource);
            bundle.putString("tiCourse", tiCourse);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
