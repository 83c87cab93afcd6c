package com.vallenix.android.gwy.question.practice;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;

import java.util.List;

import unnamed.AppContext;
import unnamed.CachedFragmentPagerAdapter;

/**
 * One practice page per question id, and with withReturnPage a half-width page after the last one
 * that leads back or starts again. The id list is shared with the host, which removes ids from it
 * and then calls notifyDataSetChanged.
 */
public class PracticePagerAdapter extends CachedFragmentPagerAdapter {

    public final String tiCourse;
    public final List<Long> questionIds;
    public final String title;
    public final boolean withReturnPage;

    public PracticePagerAdapter(@NonNull FragmentManager fm, String tiCourse, List<Long> questionIds, String title, boolean withReturnPage) {
        super(fm);
        this.tiCourse = tiCourse;
        this.questionIds = questionIds;
        this.title = title;
        this.withReturnPage = withReturnPage;
    }

    public final boolean hasReturnPage() {
        return withReturnPage && !questionIds.isEmpty();
    }

    public final boolean isReturnPage(int position) {
        return hasReturnPage() && position >= questionIds.size();
    }

    @Override
    public int getCount() {
        return hasReturnPage() ? questionIds.size() + 1 : questionIds.size();
    }

    @Override
    public float getPageWidth(int position) {
        return isReturnPage(position) ? 0.5f : super.getPageWidth(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (isReturnPage(position)) {
            return ReturnFragment.newInstance("你已经练习完所有题目", "返回上一级", AppContext.getInstance().getString(R.string.browse_again));
        }
        PracticeFragment fragment = new PracticeFragment();
        fragment.setArguments(BaseSolutionFragment.argumentsFor(tiCourse, questionIds.get(position), title));
        return fragment;
    }

    /** Pages are told apart by question, so a removed question's page is not reused for the next one. */
    @Override
    public long getItemId(int position) {
        return isReturnPage(position) ? -1 : questionIds.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
