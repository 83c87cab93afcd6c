/*
 * Base question pager for essay exercises: a tab layout, a ViewPager and a question index header
 * bound from one layout. initLayout inflates and binds, asks createAdapter for the pager adapter,
 * which subclasses may override, and wires the pager, tabs and page-change listener. Selecting a
 * page calls onPositionChanged, which reports the move to an optional slide listener and records
 * currentPosition, and then refreshes the index header. The tab strip and current page are also
 * offered as scratch-scroll targets.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.view.MaterialViewUtils;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.EssayQuestionPagerAdapter;
import unnamed.EssayTypeChecker;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.ScratchScrollThumb;
import unnamed.ScratchScrollable;
import unnamed.ScratchTargetProvider;
import unnamed.ViewPagerHelper;

public class EssayBaseQuestionPage extends FbLinearLayout implements ScratchTargetProvider {

    @BindView(R.id.question_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.question_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndexView;
    public PagerAdapter adapter;
    public EssayQuestionPagerAdapter baseAdapter;
    /**
     * Last position seen by onPositionChanged; it starts at 0 and setCurrentQuestion changes it
     * only once the pager fires onPageSelected.
     */
    public int currentPosition;
    public Sheet sheet;
    public QuestionSlideListener slideListener;

    public EssayBaseQuestionPage(Context context) {
        super(context);
    }

    public EssayBaseQuestionPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayBaseQuestionPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_exercise_question_page, this);
        // Binding must precede createAdapter and setupViewPager, which use the bound viewPager and
        // tabLayout.
        ButterKnife.bind(this);

        adapter = createAdapter();
        setupViewPager();
    }

    /**
     * Subclasses override this to supply another adapter; only this default sets baseAdapter.
     */
    public PagerAdapter createAdapter() {
        baseAdapter = new EssayQuestionPagerAdapter(getContext());
        return baseAdapter;
    }

    public void setupViewPager() {
        // The listener is added before the adapter, and only onPageSelected acts: position
        // bookkeeping runs first so refreshIndexView shows the new index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onPositionChanged(position);
                refreshIndexView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapter);
        MaterialViewUtils.applyTabStyle(getContext(), tabLayout);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The listener gets the previous and new positions, e.g. (0, 2) on a jump from the first to
     * the third page, before currentPosition becomes 2.
     */
    public void onPositionChanged(int index) {
        if (slideListener != null) {
            slideListener.onQuestionSlide(currentPosition, index);
        }
        currentPosition = index;
    }

    public void setQuestions(List<ShenlunQuestion> questions, Sheet sheet) {
        if (baseAdapter != null) {
            baseAdapter.updateQuestions(questions);
            baseAdapter.notifyDataSetChanged();
        }

        this.sheet = sheet;
        // A null sheet is checked as type 0. Tabs are hidden only for a single-question sheet with
        // zero or one question, and nothing here shows them again.
        if (EssayTypeChecker.isSingleQuestion(null == sheet ? 0 : sheet.getType())) {
            if (questions == null || questions.size() <= 1) {
                tabLayout.setVisibility(View.GONE);
            }
        }

        refreshIndexView();
    }

    public void setCurrentQuestion(int questionIndex) {
        // Out-of-range indexes, including any index when the adapter is empty, are ignored.
        if (questionIndex < 0 || questionIndex >= adapter.getCount()){
            return;
        }
        viewPager.setCurrentItem(questionIndex);
    }

    public void refreshIndexView() {
        if (adapter == null) {
            return;
        }
        String title = null;
        // The title is the sheet name when non-empty, else the single-question correction label
        // for single-correction sheets, else null; with no sheet it stays null.
        if (null != sheet) {
            if (CollectionUtils2.isNotEmpty(sheet.name)) {
                title = sheet.name;
            } else {
                title = EssayTypeChecker.isSingleCorrection(sheet.type) ? "单题批改" : null;
            }
        }
        questionIndexView.updateContent(
                title,
                adapter.getCount(),
                currentPosition,
                QuestionIndexView.Mode.SOLUTION_NO_ANSWER);
    }

    /**
     * Reads the pager directly, so it can differ from currentPosition before onPageSelected has
     * run.
     */
    public int getCurrPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * The tab strip is always the first target; the current page then adds its own targets, itself
     * if it scrolls, or else the whole pager, keyed by the current item, e.g. "multi_question_2"
     * for the third page. A null page adds nothing more.
     */
    @NonNull
    @Override
    public List<ScratchScrollable> getScratchTargets() {
        List<ScratchScrollable> scratches = new LinkedList<>();
        // tab layout
        scratches.add(new ScratchScrollThumb(tabLayout, "question_tab"));
        // page
        View page = ViewPagerHelper.getCurrentPageView(viewPager);
        if (page instanceof ScratchTargetProvider) {
            scratches.addAll(((ScratchTargetProvider) page).getScratchTargets());
        } else if (page instanceof ScrollView || page instanceof NestedScrollView) {
            scratches.add(new ScratchScrollThumb(page, "multi_question_" + viewPager.getCurrentItem()));
        } else if (page != null) {
            scratches.add(new ScratchScrollThumb(viewPager, "multi_question_" + viewPager.getCurrentItem()));
        }

        return scratches;
    }

    public void setQuestionSlideListener(QuestionSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * from is the previously recorded position and index the newly selected one.
     */
    public interface QuestionSlideListener {
        void onQuestionSlide(int from, int index);
    }
}
