/*
 * Answer-card screen for an exercise in progress, shown either as a sliding overlay or embedded
 * full-size in a host. The embedded flag comes from the fragment arguments and decides the layout,
 * the dismiss behaviour and whether a back-press handler is registered. initAnswerCard binds an
 * adapter that jumps the host's PageIndexHolder to a tapped card and refreshes whenever the
 * controller's user answers change. confirmSubmit is the shared submit path: it submits directly
 * when everything is answered, blocks essay sheets with a blank written answer, and otherwise asks
 * for confirmation.
 */
package com.vallenix.android.question.common.answercard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collection;

import unnamed.AnswerCardAdapter;
import unnamed.AnswerCardHelper;
import unnamed.AnswerCardLauncher;
import unnamed.AnswerCardViewModel;

import unnamed.EssayTypeChecker;
import unnamed.ExerciseArgs;
import unnamed.ExerciseController;
import unnamed.FragmentUtils;
import unnamed.PageIndexHolder;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ViewHelper2;

public abstract class QuestionAnswerCardFragment extends FbFragment {

    /**
     * These four views are bound by id through QuestionAnswerCardFragment_ViewBinding; each must
     * exist in the inflated layout.
     */
    @BindView(R.id.answer_card_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.answer_card_submit)
    public TextView submitView;
    @BindView(R.id.content_container)
    public ViewGroup sceneRoot;
    @BindView(R.id.content_group)
    public ConstraintLayout contentGroup;

    /**
     * Provided by the host when embedded; otherwise looked up from an ExerciseArgs ancestor in
     * onActivityCreated if still null.
     */
    public ExerciseController exerciseController;
    public AnswerCardViewModel answerCardModel;
    /**
     * True when the card sits inside a host page instead of overlaying it; read from arguments in
     * createView and again in onActivityCreated.
     */
    public boolean embedded = false;
    /**
     * Set only in overlay mode, so onDestroy removes a handler only when one was added.
     */
    public FbActivity.BackPressHandler backPressListener;

    /**
     * Builds the arguments that createView and onActivityCreated read the embedded flag from.
     */
    public static Bundle createEmbeddedArguments(boolean embedded) {
        Bundle ret = new Bundle();
        ret.putBoolean("key.fragment.embedded", embedded);
        return ret;
    }

    public static void confirmSubmit(final FbActivity activity, final ExerciseController controller) {
        // A fully answered exercise is submitted without any dialog.
        if (controller.isAllAnswered()) {
            controller.submitExercise();
            return;
        }

        Exercise exercise = controller.getExercise();
        // The written-answer check runs only for essay or subjective sheets; a missing exercise or
        // sheet skips it.
        boolean isEssayType = exercise != null && exercise.getSheet() != null
                && (EssayTypeChecker.isEssayType(exercise.getSheet().getType())
                || EssayTypeChecker.isSubjectiveType(exercise.getSheet().getType()));
        if (isEssayType) {
            Collection<UserAnswer> answers = controller.getUserAnswers().getAnswerMap().values();
            boolean essayHasNotFinished = false;
            // Only answers already in the answer map are scanned, and the first WritingAnswer with
            // blank text stops the loop.
            for (UserAnswer answer : answers) {
                if (answer.getAnswer() instanceof WritingAnswer) {
                    if (StringUtils.isBlank(((WritingAnswer) answer.getAnswer()).answer)) {
                        essayHasNotFinished = true;
                        break;
                    }
                }
            }
            if (essayHasNotFinished) {
                AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
                builder.setManager(activity.getDialogManager());
                builder.setMessage("你有未作答的题目，老师无法为你批改。请检查并作答后重新提交。");
                builder.setPositiveText("我知道了");
                // The null negative text leaves a single acknowledge button, and the method
                // returns without submitting.
                builder.setNegativeText(null);
                builder.build().show();
                return;
            }
        }

        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        builder.setManager(activity.getDialogManager());
        builder.setMessage("你还有题目未完成，确定交卷吗？");
        // In the general case submission happens only from the positive button of this
        // confirmation dialog.
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                controller.submitExercise();
            }
        });
        builder.build().show();
    }

    public final void initAnswerCard() {
        // Posting to the RecyclerView defers the binding to the UI thread's queue, after the view
        // is attached.
        recyclerView.post(() -> {
            AnswerCardHelper.bindAdapter(recyclerView, questions ->
                    new AnswerCardAdapter(
                            AnswerCardAdapter.buildData(
                                    exerciseController, answerCardModel, questions),
                            pageIndex -> {
                                // A tap on a card hides the overlay first; embedded cards stay in
                                // place while the host changes page.
                                if (!embedded) {
                                    AnswerCardLauncher.hideFragment(QuestionAnswerCardFragment.this, R.anim.pop_out_up_down);
                                }
                                PageIndexHolder pageHolder =
                                        FragmentUtils.findFragmentOfType(QuestionAnswerCardFragment.this, PageIndexHolder.class);
                                if (pageHolder != null) {
                                    // The card position goes through toPageIndex so subclasses can
                                    // map it to their host's page numbering.
                                    pageHolder.setIndex(toPageIndex(pageIndex));
                                }
                                StatisticsLogger.trackWithId(10030025L, "source", "答题过程");
                            }));
            // The observer is tied to this fragment's lifecycle and redraws the whole card
            // whenever the user answers change.
            exerciseController.getUserAnswers().liveData.observe(this, ret2 -> {
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            });

            if (!embedded) {
                // Only the overlay runs the show animation; in both modes the content group ends
                // up visible.
                AnswerCardHelper.show(sceneRoot, contentGroup, recyclerView);
            }
            contentGroup.setVisibility(View.VISIBLE);
        });
    }

    /** The host's page of a card position (chapter pages counted); hosts that page the chapters too take it as it is. */
    public int toPageIndex(int position) {
        return position;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        // Falls back to the saved state when there are no arguments, and keeps the current
        // embedded value if neither holds the key.
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        if (bundle != null && bundle.containsKey("key.fragment.embedded")) {
            embedded = bundle.getBoolean("key.fragment.embedded");
        }

        // Embedded mode fills the parent, hides the title group and pins the recycler to the top
        // with full width and height and no top margin.
        if (embedded) {
            contentGroup.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewHelper2 helper = new ViewHelper2(contentGroup);
            helper.setVisible(R.id.title_group, false);

            ConstraintSet builder = new ConstraintSet();
            builder.clone(contentGroup);
            builder.connect(R.id.answer_card_recycler, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            builder.constrainWidth(R.id.answer_card_recycler, ViewGroup.LayoutParams.MATCH_PARENT);
            builder.constrainHeight(R.id.answer_card_recycler, ViewGroup.LayoutParams.MATCH_PARENT);
            builder.applyTo(contentGroup);

            if (recyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                lp.topMargin = 0;
            }
        } else {
            if (exerciseController == null) {
                ExerciseArgs args = FragmentUtils.findFragmentOfType(this, ExerciseArgs.class);
                exerciseController = args != null ? args.getExerciseController() : null;
            }
        }
        // Back press dismisses the overlay and reports the event as handled; embedded cards leave
        // back handling to the host.
        if (!embedded) {
            backPressListener = () -> {
                dismissAnswerCard();
                return true;
            };
            lifecycleManager.addBackPressHandler(backPressListener);
        }

        StatisticsLogger.trackWithId(10030024L, "source", "答题过程");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (backPressListener != null) {
            lifecycleManager.removeBackPressHandler(backPressListener);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container's click listener only reports the click to the analytics helper.
        container.setOnClickListener(SensorsDataAutoTrackHelper::trackViewOnClick);
        embedded = getArguments() != null && getArguments().getBoolean("key.fragment.embedded", false);
        View ret = inflater.inflate(R.layout.question_answer_card_fragment, container, false);
        ViewHelper2 helper = new ViewHelper2(ret);
        // Tapping the area around the card closes it only in overlay mode, while the close button
        // always dismisses.
        helper.setClickListener(R.id.content_container, v -> {
            if (!embedded) {
                dismissAnswerCard();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setClickListener(R.id.close, v -> {
            dismissAnswerCard();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return ret;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks cover calls made before the views are bound or the adapter is set;
        // becoming visible redraws the card with current answers.
        if (isVisibleToUser && recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Dismissal, including its animation, is delegated to AnswerCardHelper with the same views
     * that show() used.
     */
    public final void dismissAnswerCard() {
        AnswerCardHelper.dismiss(this, sceneRoot, contentGroup);
    }
}
