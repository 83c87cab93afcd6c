/*
 * Builds its screen in code: a vertical layout with a title bar above a pager that sizes to its
 * content. It then asks the activity-scoped ArticleTrainingViewModel for the task detail. The
 * observer installs the pager's adapter only on the first detail that has steps. Each page is a
 * step fragment created from its index alone, so the fragment must find its step through that same
 * view model.
 */
package com.vallenix.android.module.prime_article.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

/**
 * One article-training task: its steps, one ArticleTrainingStepFragment page each, from the task
 * detail that ArticleTrainingViewModel fetches and the step pages share.
 */
@Route("/shenlun/articleTraining/task/{taskId}")
public class ArticleTrainingHomeActivity extends BaseActivity {
    @PathVariable
    public long taskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("申论文章训练");
        root.addView(titleBar);
        WrapContentHeightViewPager viewPager = new WrapContentHeightViewPager(this);
        // FragmentPagerAdapter tags its fragments by the container's id, and a view built in code
        // has no id until one is given.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        ArticleTrainingViewModel viewModel = new ViewModelProvider(this).get(ArticleTrainingViewModel.class);
        // A refresh posts the detail again; the step pages rebuild themselves from it, so the
        // pager is set up once.
        viewModel.getDetailLiveData().observe(this, detail -> {
            // A detail without a steps list never builds the pager, so an unusable first post
            // leaves it empty until a later post brings steps.
            if (viewPager.getAdapter() != null || detail == null || detail.getSteps() == null) {
                return;
            }
            if (detail.getTrainingTask() != null) {
                titleBar.setTitle(detail.getTrainingTask().getTitle());
            }
            // With this behaviour only the visible step page is resumed; the other pages stay
            // merely started.
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return ArticleTrainingStepFragment.newInstance(position);
                }

                @Override
                public int getCount() {
                    // Count and titles read the detail object captured on the first usable post,
                    // since later posts return early above.
                    return detail.getSteps().size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return detail.getSteps().get(position).getTitle();
                }
            });
        });
        viewModel.fetchTaskDetail(taskId);
    }
}
