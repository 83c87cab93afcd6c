/*
 * Shows writing questions as two stacked sections, the question description and the user's current
 * answer, with an input bar that opens a separate input screen. The answer section is filled when
 * the content is built and again each time the stored answer for this question changes, via
 * LiveData observed in onActivityCreated. Edits are made in the input fragment and reach this view
 * through that observer.
 */
package com.vallenix.android.question.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.WritingAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import unnamed.AccessoryUtils;
import unnamed.AnswerCardLauncher;
import unnamed.CollectionUtils2;
import unnamed.ContentRender;
import unnamed.ContentRenderer;
import unnamed.DimenUtils;
import unnamed.PageIndexHolder;
import unnamed.AnalysisHintBinder;
import unnamed.QuestionTypes;
import unnamed.SectionItem;
import unnamed.UbbViewFactory;

public class BaseWritingFragment extends BaseQuestionFragment {
    /**
     * These views are assigned by BaseWritingFragment_ViewBinding from the inflated layout.
     */
    @BindView(R.id.writing_fragment_content)
    public LinearLayout rootView;

    @BindView(R.id.question_input_bar)
    public View inputBar;

    @BindView(R.id.input_status)
    public TextView inputStatusView;

    /**
     * Null until fillQuestionContent runs; the answer observer skips updates until then.
     */
    public AnswerPanel writingHelper;

    public static boolean isWritingType(Question question) {
        return QuestionTypes.isWriting(question.getType());
    }

    public static BaseWritingFragment newInstance(long questionId, String answerReportKeypointData) {
        BaseWritingFragment fragment = new BaseWritingFragment();
        Bundle args = createArguments(questionId, answerReportKeypointData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the question render and the flat "My answer" section render, adds both to the
     * container, fills in the current answer, then shows and wires the input bar.
     */
    @Override
    public void fillQuestionContent(LinearLayout view, Question question, Answer answer) {
        List<ContentRender> renders = new LinkedList<>();
        ContentRender questionRender = new ContentRender() {
            @Override
            public View createView() {
                UbbMarkProcessor markProcessor = new UbbMarkProcessor(getActivity(),
                        new UbbMarkProcessor.LocalMarkStore(QuestionDescPanel.getExerciseDescKey(question.id)));
                QuestionDescPanel questionPanel = new QuestionDescPanel(getContext());
                AnalysisHintBinder.fromFragment(BaseWritingFragment.this).bindPanel(questionPanel, question);
                questionPanel.bindQuestion(question, markProcessor,
                        UbbViewFactory.createScrollView(view));
                return questionPanel;
            }
        };
        //第一个区域：题干
        questionRender.setupView(fragmentView -> {
            fragmentView.setPadding(DimenUtils.dpToPx(20),
                    DimenUtils.dpToPx(0),
                    DimenUtils.dpToPx(20),
                    DimenUtils.dpToPx(20));
        });
        renders.add(questionRender);
        //第二个区域：用户的回答
        writingHelper = new AnswerPanel(view.getContext());
        ContentRender answerRender = new SectionItem.SectionItemRender(getContext(), "我的作答", writingHelper);
        answerRender.setFlat(true);
        renders.add(answerRender);

        //新建布局，通过上面的两个render来render
        ContentRenderer.addItems(view, renders);
        //更新用户的回答内容到UI上
        writingHelper.updateAnswer(getActivity(), answer);
        inputBar.setVisibility(View.VISIBLE);
        inputStatusView.setText("编辑答案");
        // Opens the input fragment with speech and OCR input on, capped by the writing accessory's
        // word count. The activity must implement PageIndexHolder for the cast to succeed.
        inputBar.setOnClickListener(v -> {
            BaseInputFragment.InputConfig config = new BaseInputFragment.InputConfig();
            config.enableSpeechInput = true;
            config.enableOrcInput = true;
            WritingAccessory accessory = (WritingAccessory) AccessoryUtils
                    .findGenericByType(question.accessories, 182);
            // A missing accessory passes 0 as the max count.
            config.editMaxCount = accessory == null ? 0 : accessory.wordCount;
            AnswerCardLauncher.showFragment(getFragmentManager(),
                    BaseInputFragment.newInstance(((PageIndexHolder) getActivity()).getTiCourse(), questionId, config),
                    android.R.id.content, 0, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Disables the input bar while the page is hidden.
        inputBar.setEnabled(visible);
    }

    /**
     * Hides the input bar; fillQuestionContent makes it visible again when it runs.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        inputBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observation is tied to this fragment's lifecycle, so answer changes saved elsewhere
        // refresh the answer section while the fragment is active.
        questionProvider.getAnswerStore().getAnswerLiveData(questionId).observe(this, answer -> {
            if (writingHelper != null) {
                writingHelper.updateAnswer(getActivity(), answer);
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(container.getContext())
                .inflate(R.layout.question_common_writing_fragment, container, false);
    }

    @Override
    public LinearLayout getContainer() {
        return rootView;
    }

    /**
     * Section body holding the rendered answer text in one reusable frame.
     */
    public static class AnswerPanel extends SectionItem {
        public final FrameLayout contentFrame;

        public AnswerPanel(Context context) {
            contentFrame = new FrameLayout(context);
        }

        @Override
        public void release() {
        }

        @Override
        public View getContentView() {
            return contentFrame;
        }

        /**
         * Non-writing or empty answers clear the section content; otherwise the frame is emptied
         * and given one new text view, so repeated updates never stack views.
         */
        public void updateAnswer(Context context, Answer answer) {
            if (context == null) {
                return;
            }
            if (!(answer instanceof WritingAnswer)) {
                setContent(null);
                return;
            }
            WritingAnswer writingAnswer = (WritingAnswer) answer;
            if (CollectionUtils2.isEmpty(writingAnswer.getAnswer())) {
                setContent(null);
                return;
            }
            TextView answerView = UbbViewFactory.createTextView(context);
            answerView.setText(writingAnswer.getAnswer());
            contentFrame.removeAllViews();
            contentFrame.addView(answerView);
            setContent(contentFrame);
        }
    }
}
