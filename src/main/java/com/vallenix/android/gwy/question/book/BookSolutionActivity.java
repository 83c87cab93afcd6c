/*
 * Shows solution pages in a pager, one page per id parsed from the questionId request parameter,
 * with a favorite icon that follows the selected page. onCreate parses the ids and closes the
 * screen if none result. It then obtains the view models and data source from one shared factory,
 * and only after that calls initViewPager, which reads favoriteViewModel. Activity results either
 * reload a single question through questionViewModel or refresh the membership state.
 */
package com.vallenix.android.gwy.question.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerCardViewModel;
import unnamed.CachedFragmentPagerAdapter;
import unnamed.CollectionUtils2;
import unnamed.CoursePagerViewModel;
import unnamed.FavoriteHelper;
import unnamed.FragmentUtils;
import unnamed.IdListParser;
import unnamed.NoteLoader;
import unnamed.BrowseSolutionDataSource;
import unnamed.PageIndexHolder;
import unnamed.SolutionDataSource;
import unnamed.SolutionPageHolder;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProviders;

/**
 * The {tiCourse} path segment fills tiCourse; BookVideoActivity forwards to this route and passes
 * questionId as a request parameter.
 */
@Route(value = {"/{tiCourse}/question/book_solution"})
public class BookSolutionActivity extends BaseActivity implements SolutionPageHolder, PageIndexHolder {

    @BindView(R.id.solution_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;
    @PathVariable
    public String tiCourse;
    @RequestParam
    public long questionId;

    public AnswerCardViewModel favoriteViewModel;
    public NoteLoader questionViewModel;
    // Page i of the pager shows questionIdList.get(i), because BookPagerAdapter adds no extra
    // pages; every index lookup in this class relies on that.
    public List<Long> questionIdList;
    public MemberViewModel memberViewModel;
    public BookPagerAdapter pagerAdapter;
    public BrowseSolutionDataSource solutionDataSource;

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    // The listener is attached before the adapter is set, but ViewPager does not report the page
    // shown when the adapter is first set, so the favorite icon for that page is filled by the
    // direct call at the end.
    public final void initViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position can be used directly as a list index because the page count equals
                // questionIdList.size().
                final long currentQuestionId = questionIdList.get(position);
                FavoriteHelper.updateFavorite(favoriteViewModel, favoriteView, currentQuestionId, getActivity());
                favoriteView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The title argument is passed empty, and BookPagerAdapter never stores it.
        pagerAdapter = new BookPagerAdapter(getSupportFragmentManager(), tiCourse, questionIdList, "");
        viewPager.setAdapter(pagerAdapter);
        FavoriteHelper.updateFavorite(favoriteViewModel, favoriteView, getCurrentQuestionId(), this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.book_solution_activity;
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIdList;
    }

    @Override
    public void setCurrentIndex(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void setIndex(int index) {
        setCurrentIndex(index);
    }

    @Override
    public SolutionDataSource getDataSource() {
        return solutionDataSource;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2000 returns the question id as an int extra, which is widened to long; a
        // missing extra gives the default 0 and is ignored by the > 0 check.
        if (2000 == requestCode) {
            if (Activity.RESULT_OK != resultCode) {
                return;
            }
            long questionId = data.getIntExtra("key.question.id", 0);
            if (questionId > 0) {
                questionViewModel.loadItem(questionId);
            }
        } else if (2002 == requestCode) {
            // Request 2002 triggers a reload of the membership state for this course.
            memberViewModel.loadUserMemberState(tiCourse);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        questionIdList = IdListParser.parseIds(String.valueOf(questionId));
        // A null or empty id list cannot back a pager, so the screen shows a toast and closes
        // before any view model is created.
        if (CollectionUtils2.isEmpty(questionIdList)) {
            ToastUtils.showToast("Illegal param!");
            finish();
            return;
        }
        // One factory, built with the course and ids, creates the favorite, note and data-source
        // view models; MemberViewModel uses the default factory.
        CoursePagerViewModel.ViewModelFactory factory = new CoursePagerViewModel.ViewModelFactory(tiCourse, questionIdList);
        favoriteViewModel = ViewModelProviders.of(this, factory).get(AnswerCardViewModel.class);

        // The NoteLoader instance is stored under the course key, so each course gets its own
        // instance within this activity.
        questionViewModel = ViewModelProviders.of(this, factory).get(tiCourse, NoteLoader.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        solutionDataSource = ViewModelProviders.of(this, factory).get(BrowseSolutionDataSource.class);

        initViewPager();
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    // Maps the pager's current position to its id; it is valid only while the page count matches
    // questionIdList.
    public final long getCurrentQuestionId() {
        return questionIdList.get(viewPager.getCurrentItem());
    }

    @Override
    public void shiftPage(boolean isNext, long questionId) {
        FragmentUtils.shiftPage(this, isNext, questionId);
    }

    // Adapter with exactly one BookSolutionFragment per id and no trailing page.
    public static class BookPagerAdapter extends CachedFragmentPagerAdapter {

        public String tiCourse;
        public List<Long> questionIds = new ArrayList<>();

        public BookPagerAdapter(FragmentManager fm, String tiCourse, List<Long> idList, String title) {
            super(fm);
            this.tiCourse = tiCourse;

            // A null or empty idList keeps the initial empty list, so getCount returns 0 instead
            // of dereferencing null.
            if (!CollectionUtils2.isEmpty(idList)) {
                questionIds = idList;
            }
        }

        @Override
        public int getCount() {
            return this.questionIds.size();
        }

        @Override
        public Fragment getItem(int position) {
            return BookSolutionFragment.createInstance(tiCourse, questionIds.get(position));
        }

        // POSITION_NONE: pages are always recreated
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }
    }
}
