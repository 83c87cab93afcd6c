/*
 * Shows a key-word writing question: the question description panel, a 10dp spacer, and a section
 * holding the learner's saved written answer as text. The layout is inflated, and ButterKnife
 * fills the root view, the input bar and its status text. Tapping the input bar opens a
 * BaseInputFragment over the activity content with a length limit taken from the question's
 * accessories. Whenever the answer store's LiveData for this question emits, the answer section is
 * redrawn. inputEnabled remembers the latest visibility so it can be applied again to the input
 * bar once content is built.
 */
package com.vallenix.android.question.common.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.accessory.PluginAccessory;
import com.vallenix.android.business.question.data.accessory.WritingAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AccessoryUtils;
import unnamed.AnswerCardLauncher;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.DimenUtils;
import unnamed.PageIndexHolder;
import unnamed.AnalysisHintBinder;
import unnamed.SectionItem;
import unnamed.UbbViewFactory;
import unnamed.ViewHelper2;
import unnamed.ViewUtils;

public class KeyWordWritingFragment extends BaseQuestionFragment {

    /**
     * Assigned by KeyWordWritingFragment_ViewBinding from the inflated layout. These are null
     * until binding has run.
     */
    @BindView(R.id.writing_fragment_content)
    public LinearLayout rootView;
    @BindView(R.id.question_input_bar)
    public View inputBar;
    @BindView(R.id.input_status)
    public TextView inputStatusView;

    /**
     * Created in fillQuestionContent and null before that, which is why the LiveData observer
     * checks it first.
     */
    public WritingAnswerPanel answerPanel;
    /**
     * Last value given to onVisibilityChanged. It is kept even when the input bar is not yet
     * bound, so fillQuestionContent can apply it later.
     */
    public boolean inputEnabled;

    /**
     * True when the sheet's type is 176, or when the question's type is 90 whatever the sheet is.
     * sheet may be null, but question must not be.
     */
    public static boolean isKeyWordWriting(Sheet sheet, Question question) {
        return (sheet != null && sheet.getType() == 176) || question.getType() == 90;
    }

    public static BaseQuestionFragment newInstance(long questionId, String ti) {
        KeyWordWritingFragment fragment = new KeyWordWritingFragment();
        Bundle bundle = BaseQuestionFragment.createArguments(questionId, ti);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.question_common_writing_fragment, container, false);
    }

    @Override
    public LinearLayout getContainer() {
        return rootView;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The flag is stored before the null check, so a visibility change that arrives before
        // binding is not lost.
        this.inputEnabled = visible;
        if (inputBar == null) {
            return;
        }
        if (!visible) {
            inputBar.setVisibility(View.GONE);
        } else {
            // When visible, the bar is re-enabled and its status text reset to the edit prompt on
            // every call.
            inputBar.setEnabled(true);
            inputBar.setVisibility(View.VISIBLE);
            inputStatusView.setText("编辑答案");
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The bar starts hidden, and only onVisibilityChanged(true) shows it.
        inputBar.setVisibility(View.GONE);
        ViewHelper2 viewHelper2 = new ViewHelper2(inputBar);
        // Hide the speech and camera input buttons.
        viewHelper2.setVisibleById(R.id.input_speech, false);
        viewHelper2.setVisibleById(R.id.input_camera, false);
    }

    @Override
    public void fillQuestionContent(LinearLayout container, final Question question,
            final Answer answer) {
        UbbMarkProcessor ubbProcessor;
        // The mark store key is derived from the question id, so locally stored UBB marks belong
        // to this one question.
        String key = QuestionDescPanel.getExerciseDescKey(question.id);
        ubbProcessor = new UbbMarkProcessor(getActivity(),
                new UbbMarkProcessor.LocalMarkStore(key));

        // The rounded 12dp divider renderer is applied only when the container is an
        // FbLinearLayout. Other containers keep their default spacing.
        if (container instanceof FbLinearLayout) {
            FbLinearLayout.RoundedSpaceRenderer roundedSpaceRenderer = new FbLinearLayout.RoundedSpaceRenderer(new Paint(Paint.ANTI_ALIAS_FLAG),
                    container.getResources().getColor(R.color.question_solution_divider), DensityUtils.dpToPx(12.0F));
            ((FbLinearLayout) container).setSpaceRender(roundedSpaceRenderer);
        }
        QuestionDescPanel questionDescPanel = new QuestionDescPanel(getContext());
        // Analysis hints are bound to the panel before bindQuestion fills it with the question.
        AnalysisHintBinder.fromFragment(this).bindPanel(questionDescPanel, question);
        questionDescPanel.bindQuestion(question, ubbProcessor, UbbViewFactory.findScrollView(container));

        ViewUtils.addMatchWidthWrapHeightView(container, questionDescPanel);
        // Applies 20dp padding on the left, right and bottom, and none on top.
        questionDescPanel.setPadding(DimenUtils.dpToPx(20),DimenUtils.dpToPx(0),DimenUtils.dpToPx(20),DimenUtils.dpToPx(20));
        // This 10dp spacer separates the description from the answer section. The panel callback
        // below shows it only while the answer content view exists and is visible.
        final View space = new Space(container.getContext());
        ViewUtils.addMatchWidthWrapHeightView(container, space);
        ViewUtils.setViewHeight(space, DimenUtils.dpToPx(10));

        answerPanel = new WritingAnswerPanel(container.getContext());
        View answerSectionItem = new SectionItem.SectionItemRender(getContext(), "我的作答", answerPanel).build();
        ViewUtils.addMatchWidthWrapHeightView(container, answerSectionItem);
        answerPanel.addCallback(view -> {
            if (view != null && view.getVisibility() == View.VISIBLE) {
                space.setVisibility(View.VISIBLE);
            } else {
                space.setVisibility(View.GONE);
            }
        }, false);
        // Draws the answer passed in once. Later changes arrive through the LiveData observer set
        // in onActivityCreated.
        answerPanel.showAnswer(getActivity(), answer);
        inputBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseInputFragment.InputConfig config = new BaseInputFragment.InputConfig();
                config.enableOrcInput = false;
                config.enableOrcInput = false;
                // The limit comes from plugin accessory 115's maxLength first. Without one,
                // writing accessory 182's word count is used, and without either it is 0. For
                // example, with no plugin accessory and a word count of 800, editMaxCount becomes
                // 800.
                PluginAccessory pluginAccessory = AccessoryUtils.findGenericByType(question.getAccessories(), 115);
                if (pluginAccessory != null) {
                    config.editMaxCount = pluginAccessory.getMaxLength();
                } else {
                    WritingAccessory writingAccessory = AccessoryUtils.findGenericByType(question.accessories, 182);
                    config.editMaxCount = writingAccessory == null ? 0 : writingAccessory.getWordCount();
                }
                // getActivity() is cast to PageIndexHolder, so the host activity must implement
                // it. The input fragment is shown over android.R.id.content, covering the whole
                // activity content.
                AnswerCardLauncher.showFragment(getFragmentManager(), BaseInputFragment
                        .newInstance(((PageIndexHolder) getActivity()).getTiCourse(), questionId, config), android.R.id.content, 0, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Applies the stored visibility again now that the content and click listener exist,
        // because an earlier call may have happened before this point.
        onVisibilityChanged(this.inputEnabled);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing with the view lifecycle owner stops updates once the view is destroyed. Each
        // emitted answer replaces what the panel shows.
        questionProvider.getAnswerStore().getAnswerLiveData(questionId).observe(getViewLifecycleOwner(), (answer) -> {
            if (this.answerPanel != null) {
                this.answerPanel.showAnswer(getActivity(), answer);
            }
        });
    }

    /**
     * A SectionItem whose content is a single FrameLayout, created once and reused for every
     * answer shown.
     */
    public static class WritingAnswerPanel extends SectionItem {

        public final FrameLayout container;

        public WritingAnswerPanel(Context context) {
            super();
            container = new FrameLayout(context);
        }

        @Override
        public View getContentView() {
            return container;
        }

        /**
         * Left empty because content is pushed in through showAnswer instead of loaded.
         */
        @Override
        public void load() {
        }

        /**
         * A null context returns with no change. A missing, non-writing or empty answer clears the
         * section with setContent(null). Otherwise the FrameLayout's child is replaced by a new
         * text view holding the answer.
         */
        public void showAnswer(Context context, Answer answer) {
            if (context == null) {
                return;
            }
            if (!(answer instanceof WritingAnswer)) {
                this.setContent(null);
                return;
            }
            WritingAnswer writingAnswer = (WritingAnswer) answer;
            if (CollectionUtils2.isEmpty(writingAnswer.getAnswer())) {
                this.setContent(null);
                return;
            }
            TextView ubbView = UbbViewFactory.createTextView(context);
            ubbView.setText(writingAnswer.getAnswer());
            // Old views are removed first, so repeated LiveData emissions do not stack several
            // answer views.
            container.removeAllViews();
            container.addView(ubbView);
            setContent(container);
        }
    }
}
