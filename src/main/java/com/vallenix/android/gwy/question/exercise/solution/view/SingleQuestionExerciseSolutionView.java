/*
 * Shows the solution for a single question. It hides the favorite, download and answer-card
 * buttons, keeps only the more menu, and fills a pager from its own adapter, which adds extra
 * feature flags to each page. The index header is set once from the first question id, with the
 * total and position taken from the view model across the whole exercise. getCurrentIndex and
 * setCurrentIndex are handled by SolutionViewDefaults.
 */
package com.vallenix.android.gwy.question.exercise.solution.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionViewModel;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CachedFragmentPagerAdapter;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.ExerciseSheetUtils;
import unnamed.PageIndicatorListener;
import unnamed.PopupMenuHelper;
import unnamed.QuestionIndexModes;
import unnamed.Router;
import unnamed.SolutionViewDefaults;

public class SingleQuestionExerciseSolutionView implements SolutionView {

    public final BaseActivity activity;
    @BindView(R.id.question_bar_download)
    public View barDownload;
    @BindView(R.id.question_bar_answercard)
    public ImageView answerCardView;
    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;
    @BindView(R.id.question_bar_more)
    public ImageView moreView;
    @BindView(R.id.solution_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndex;
    @RequestParam
    public boolean hideSolution;

    /**
     * Only hideSolution is injected from the intent extras, and binding then assigns the fields
     * listed in the matching binding class.
     */
    public SingleQuestionExerciseSolutionView(BaseActivity activity) {
        this.activity = activity;
        viewPager = activity.findViewById(R.id.view_pager);
        Router.getInstance().inject(activity.getIntent().getExtras(), this);
        ButterKnife.bind(this, activity);
    }


    /**
     * questionIds must be non-empty, because its first id is read unconditionally below.
     */
    @Override
    public void showSolutions(String tiCourse, ExerciseSolutionViewModel viewModel, int index,
            List<Long> questionIds) {
        final Exercise exercise = viewModel.getExercise();
        favoriteView.setVisibility(View.GONE);
        barDownload.setVisibility(View.GONE);
        answerCardView.setVisibility(View.GONE);
        moreView.setOnClickListener(v -> {
            new PopupMenuHelper.SolutionMenuFactory().createSolutionMenu(activity)
                    .showAsDropDown(moreView, 0, DensityUtils.dpToPx(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // supportTxyVideo is passed as false here whatever the request carried.
        final SingleSolutionPagerAdapter adapter = new SingleSolutionPagerAdapter(
                activity.getSupportFragmentManager(), tiCourse, questionIds,
                exercise.sheet, false, hideSolution);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        // The header describes only the first id. The sheet name falls back to empty, and the
        // count and position come from the view model rather than from this pager's id list.
        Long currentSolutionId = questionIds.get(0);
        Solution solution = viewModel.getSolution(currentSolutionId);
        UserAnswer userAnswer = viewModel.getUserAnswer(currentSolutionId);
        String sheetName = exercise.sheet != null ? exercise.sheet.name : "";
        questionIndex.updateContent(sheetName, viewModel.getQuestionCount(), viewModel.indexOfQuestion(currentSolutionId),
                QuestionIndexModes.modeOf(solution, userAnswer == null ? null : userAnswer.getAnswer(),
                        viewModel.getWritingAnalysis(currentSolutionId)));
    }

    /**
     * True only for the four codes listed; every other value gives false.
     */
    public static boolean isSpecialCode(int type) {
        return type == 170 || type == 172 || type == 176 || type == 173;
    }

    @Override
    public int getCurrentIndex() {
        return SolutionViewDefaults.getCurrentIndex(this);
    }

    @Override
    public void setCurrentIndex(int index) {
        SolutionViewDefaults.setCurrentIndex(this, index);
    }

    /**
     * Creates the fragment directly and sets its arguments afterwards. Flag 2 is always added
     * after the optional flag 4. For example, a practice course on a video sheet gets [2], and
     * anything else gets [4, 2].
     */
    public static class SingleSolutionPagerAdapter extends CachedFragmentPagerAdapter {

        /**
         * The empty default means a null or empty id list gives zero pages; a non-empty list is
         * kept by reference.
         */
        public List<Long> questionIds = new ArrayList<Long>();
        public String exerciseType;
        public final Sheet sheet;
        public boolean supportTxyVideo;
        public final boolean hideSolution;

        public SingleSolutionPagerAdapter(@NonNull FragmentManager fm,
                String exerciseType,
                List<Long> questionIds,
                Sheet sheet,
                boolean supportTxyVideo,
                boolean hideSolution) {
            super(fm);
            this.exerciseType = exerciseType;
            this.sheet = sheet;
            this.supportTxyVideo = supportTxyVideo;
            this.hideSolution = hideSolution;
            if (!CollectionUtils2.isEmpty(questionIds)) {
                this.questionIds = questionIds;
            }
        }

        @Override
        public int getCount() {
            return questionIds.size();
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            Bundle args = BaseSolutionFragment.buildArguments(exerciseType,
                    questionIds.get(position), sheet != null ? sheet.name : "", supportTxyVideo, hideSolution);
            BaseSolutionFragment fragment = new BaseSolutionFragment();
            List<Integer> featureFlags = new ArrayList<>();
            if (!(ExerciseSheetUtils.isPracticeType(exerciseType) && sheet != null && ExerciseSheetUtils.isVideoSheetType(sheet.type))) {
                featureFlags.add(4);
            }
            featureFlags.add(2);
            fragment.setFeatureFlags(featureFlags);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }
}
