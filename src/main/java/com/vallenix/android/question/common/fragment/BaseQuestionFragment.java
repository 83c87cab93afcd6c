/*
 * Base for a page that shows one question of an exercise. It reads the question id from arguments,
 * finds the ExerciseController through an ExerciseArgs host, and observes QuestionVM's LiveData
 * for the Question to render. renderQuestion builds the view with QuestionViewBuilder and replaces
 * the subclass container's children with it. Once content is ready it passes the container,
 * question and saved answer to fillQuestionContent. Subclasses supply the container and react to
 * visibility changes driven by resume and pause; the analysis guide check runs on ready content
 * while visible and whenever the page becomes visible.
 */
package com.vallenix.android.question.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.view.analysishint.AnalysisHintUtils;
import com.vallenix.android.question.common.viewmodel.QuestionVM;
import com.vallenix.android.ubb.UbbView;

import unnamed.ToastUtils;
import unnamed.ViewUtils;
import unnamed.ExerciseSheetUtils;
import unnamed.Router;
import unnamed.DebugLoggable;
import unnamed.QuestionViewBuilder;
import unnamed.ExerciseArgs;
import unnamed.UbbViewFactory;
import unnamed.FragmentUtils;
import unnamed.PageIndexHolder;
import unnamed.GuideController;
import unnamed.ExerciseController;

public abstract class BaseQuestionFragment extends FbFragment {

    public long questionId;
    public ExerciseController questionProvider;

    /**
     * Builds the arguments read back in onActivityCreated under the same keys.
     */
    public static Bundle createArguments(long questionId, String questionTitle) {
        Bundle bundle = new Bundle();
        bundle.putLong("key.question.id", questionId);
        bundle.putString("key.question.index.title", questionTitle);
        return bundle;
    }

    /**
     * Returns null when no host provides ExerciseArgs, after logging the activity class. Setup
     * here stops early when the result is null.
     */
    public static ExerciseController obtainQuestionProvider(Fragment fragment) {
        ExerciseArgs argument = FragmentUtils.findFragmentOfType(fragment, ExerciseArgs.class);
        if (argument == null) {
            DebugLoggable.INSTANCE.log("question", String.format("IExerciseQuestionOwner is empty, activity:%s ", fragment.getActivity().getClass().toString()));
            return null;
        } else {
            return argument.getExerciseController();
        }
    }


    /**
     * Each callback method forwards to the interface default, so rendering matches the default
     * behaviour. Overriding showQuestion lets a page pass a different callback to renderQuestion.
     */
    public void showQuestion(Question question) {
        UbbViewFactory.MaterialRenderCallback callback = new UbbViewFactory.MaterialRenderCallback() {
            @Override
            public UbbView.Delegate createElementDelegate(Activity activity, Question question, Material material) {
                return UbbViewFactory.MaterialRenderCallback.super.createElementDelegate(activity, question, material);
            }

            @Override
            public View createMaterialView(Context context, Material material, UbbView.Delegate delegate) {
                return UbbViewFactory.MaterialRenderCallback.super.createMaterialView(context, material, delegate);
            }
        };
        renderQuestion(question, callback);
    }

    public void renderQuestion(final Question question, @NonNull UbbViewFactory.MaterialRenderCallback materialRenderCallback) {
        // A detached fragment renders nothing.
        if (isDetached()) {
            return;
        }
        LinearLayout parent = getContainer();
        // Answers stay hidden unless an ExerciseArgs host is found. The sheet passed is null while
        // the exercise is not loaded.
        boolean showAnswer = false;
        ExerciseArgs questionOwner = FragmentUtils.findFragmentOfType(this, ExerciseArgs.class);
        if (questionOwner != null) {
            showAnswer = ExerciseSheetUtils.shouldShowAnswer(questionOwner.getTiCourse(),
                    questionProvider.getExercise() == null ? null : questionProvider.getExercise().getSheet());
        }
        QuestionViewBuilder builder = new QuestionViewBuilder();
        builder.setQuestion(question);
        builder.setQuestionMeta(questionProvider.getQuestionMeta(question.id));
        builder.setShowAnswer(showAnswer);
        // Subclass content is filled only after the builder reports ready. The guide check also
        // needs the page visible and an attached activity.
        builder.setOnContentReady((contentLayout, materialElement) -> {
            fillQuestionContent(contentLayout, question, questionProvider.getUserAnswers().getAnswerOf(question.id));
            if (getUserVisibleHint()
                    && getActivity() != null) {
                AnalysisHintUtils.needShowGuide(getContainer(), new GuideController(getActivity()));
            }
        });
        builder.setMaterialRenderCallback(materialRenderCallback);
        View content = builder.build(parent.getContext()).createView(parent.getContext());

        // Old children are removed first, so each LiveData update replaces the view instead of
        // stacking another one.
        parent.removeAllViews();
        ViewUtils.addMatchParentView(parent, content);
    }

    public abstract void fillQuestionContent(LinearLayout container, Question question, Answer answer);

    public abstract LinearLayout getContainer();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments() != null ? getArguments() : savedInstanceState;
        if (bundle != null) {
            questionId = bundle.getLong("key.question.id");
            bundle.getString("key.question.index.title");
        }
        // A missing id key reads as 0, so absent and non-positive ids both show a toast and stop
        // setup.
        if (questionId <= 0) {
            ToastUtils.showToast("Illegal question id");
            return;
        }
        // Router inject receives the same bundle the id was read from.
        Router.getInstance().inject(bundle, this);

        questionProvider = this.getQuestionProvider();
        if (questionProvider == null) {
            return;
        }
        Question question = questionProvider.getQuestionById(questionId);
        ExerciseArgs indexHolder = FragmentUtils.findFragmentOfType(this, ExerciseArgs.class);
        // Observing with the view lifecycle owner drops results once the view is destroyed. When
        // no ExerciseArgs host is found, null is passed as the course.
        QuestionVM.obtainLiveData(getActivity(), questionProvider.getExercise(), indexHolder != null ? indexHolder.getTiCourse() : null, questionId, question)
                .observe(getViewLifecycleOwner(), this::showQuestion);
    }

    public ExerciseController getQuestionProvider() {
        return obtainQuestionProvider(this);
    }

    /**
     * The guide check runs only when the page becomes visible while attached to an activity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            AnalysisHintUtils.needShowGuide(getContainer(), new GuideController(getActivity()));
        }
    }

    /** The exercise pager resumes only its current page, so resuming and pausing tell a page it is shown or left. */
    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility(false);
    }

    public void dispatchVisibility(boolean visibilityHint) {
        onVisibilityChanged(visibilityHint);
    }

    public abstract void onVisibilityChanged(boolean visibilityHint);

    /**
     * Returns null when the activity is absent, finishing or destroyed. Otherwise the parent
     * fragment is preferred over the activity, and null is returned when neither is a
     * PageIndexHolder.
     */
    public PageIndexHolder getQuestionHost() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return null;
        } else {
            if (getParentFragment() instanceof PageIndexHolder) {
                return (PageIndexHolder) getParentFragment();
            } else if (getActivity() instanceof PageIndexHolder) {
                return (PageIndexHolder) getActivity();
            } else {
                return null;
            }
        }
    }

}
