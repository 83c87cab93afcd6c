/*
 * Builds its layout in code, a TitleBar above a ViewPager, and asks ExerciseSolutionViewModel to
 * load the exercise report using the path and request parameters. When the view model's state
 * reports success, render creates one page per solution, moves to the question whose id was passed
 * as index, and keeps the title at position over total. Each page is a scroll view holding the
 * question, the user's written answer and the explanation. SolutionFragment uses createPage to
 * draw the same page.
 */
package com.vallenix.android.shenlun.trainingcamp.solution;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.DimenUtils;
import unnamed.ExerciseSolutionViewModel;
import unnamed.ViewModelProviders;

/**
 * Solutions of a camp exercise, one question a page; opens at the question given by index (a
 * question id) from the camp report.
 */
@Route("/{tiCourse}/exercise/mix/{exerciseId}/solution")
public class SolutionActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long exerciseId;
    @RequestParam
    public long productId;
    /**
     * Holds a question id, not a page position; render turns it into a position through the view
     * model.
     */
    @RequestParam
    public int index;
    @RequestParam
    public int from;

    public ExerciseSolutionViewModel viewModel;
    public TitleBar titleBar;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        // A height of 0 with a weight of 1 lets the pager fill whatever space the title bar
        // leaves.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        viewModel = ViewModelProviders.ofActivity(this).get(ExerciseSolutionViewModel.class);
        // A null or failed result only changes the title, and the pager is left without an
        // adapter.
        viewModel.getStateLiveData().observe(this, result -> {
            if (result == null || !result.isSuccess()) {
                titleBar.setTitle("加载失败");
                return;
            }
            // render reads the count and solutions from the view model, so it runs only after a
            // successful load.
            render();
        });
        titleBar.setTitle("加载中");
        // The loading title stays until the observer above replaces it.
        viewModel.loadExerciseReport(tiCourse, productId, exerciseId);
    }

    public final void render() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewModel.getSolutionCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its own view, so the pager's key is matched by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = createPage(viewModel.solutions.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages that leave the pager are removed, and instantiateItem builds a new view
                // when they come back.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
        // indexOfSolution turns the question id into a position, and any negative result falls
        // back to page 0. For example, if the id belongs to the third solution, start is 2 and the
        // title reads 3/n.
        int start = Math.max(0, viewModel.indexOfSolution(index));
        viewPager.setCurrentItem(start, false);
        // Called directly because a start at page 0 involves no page change, so the listener
        // wouldn't set the first title.
        updateTitle(start);
    }

    public final void updateTitle(int position) {
        // Positions start at zero, so the first page reads 1/total.
        titleBar.setTitle(String.format("%s/%s", position + 1, viewModel.getSolutionCount()));
    }

    public final View createPage(Solution solution) {
        int padding = DimenUtils.dpToPx(16);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        addSection(content, "题目", solution.content);
        // Only a WritingAnswer adds its text; any other answer type, or no answer, shows the
        // not-answered text.
        Answer answer = viewModel.getUserAnswer(solution.getId());
        addSection(content, "我的作答", answer instanceof WritingAnswer ? ((WritingAnswer) answer).getAnswer() : "未作答");
        addSection(content, "解析", solution.solution);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        return scrollView;
    }

    public final void addSection(LinearLayout content, String title, String text) {
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setPadding(0, DimenUtils.dpToPx(12), 0, DimenUtils.dpToPx(6));
        content.addView(titleView);
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(15);
        content.addView(textView);
    }
}
