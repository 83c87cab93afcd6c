/*
 * Builds a choice-question page from top to bottom: optional quoted step text with a divider, then
 * the question stem, then an OptionPanel. Option-state changes are saved through questionProvider
 * and sent as an analytics click event. Choice changes save a ChoiceAnswer. A non-empty
 * single-choice or true-or-false choice moves the host to the next page after 100 ms, through a
 * PageIndexHolder found on the parent fragment or the activity. Multi-choice questions run
 * QuestionIndexUpdater instead, and the panel is enabled only while the page is visible.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.StepQuoteAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccessoryUtils;
import unnamed.Analytics;
import unnamed.ChoiceAnswerUtils;
import unnamed.DensityUtils;
import unnamed.PageIndexHolder;
import unnamed.QuestionFragmentHelper;
import unnamed.QuestionIndexUpdater;
import unnamed.QuestionTypes;
import unnamed.StringUtils2;
import unnamed.UbbViewFactory;
import unnamed.ViewUtils;
import unnamed.CollectionUtils2;

public class BaseChoiceFragment extends BaseQuestionFragment {

  /**
   * Defaults to allowing the unsure option.
   */
  public static BaseChoiceFragment newInstance(long questionId, String questionSheetSummary) {
    return newInstanceWithUnsureOption(questionId, questionSheetSummary, true);
  }

  public static BaseChoiceFragment newInstanceWithUnsureOption(long questionId, String questionSheetSummary,
                                                               boolean unsureEnable) {
    BaseChoiceFragment fragment = new BaseChoiceFragment();
    Bundle args = createArguments(questionId, questionSheetSummary);
    // The flag is stored in the arguments under the key read in onActivityCreated.
    args.putBoolean("key.question.unsure.enable", unsureEnable);
    fragment.setArguments(args);
    return fragment;
  }

  public LinearLayout rootLayout;
  public OptionPanel optionPanel;

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The root is a bare LinearLayout made in code, and getContainer returns it.
    rootLayout = new LinearLayout(container.getContext());
    return rootLayout;
  }

  @Override
  public void fillQuestionContent(LinearLayout contentView, Question question, Answer savedAnswer) {

    final int smallSpace = DensityUtils.dp2px(10);
    final int bigSpace = DensityUtils.dp2px(15);

    // 引用的步骤解析
    StepQuoteAccessory stepQuoteAccessory = (StepQuoteAccessory) AccessoryUtils.findByType(question.getAccessories(), 107);
    // The quoted step text is added only when the accessory lookup finds one with non-empty
    // content; otherwise the stem is the first child.
    if (stepQuoteAccessory != null && !TextUtils.isEmpty(stepQuoteAccessory.content)) {
      UbbView view = UbbViewFactory.createUbbView(contentView.getContext());
      view.setUbb(stepQuoteAccessory.content);
      view.setTextColor(0xFFA4A8B4);
      view.setTextSize(DensityUtils.sp2px(15f));
      view.setLineSpacing(DensityUtils.dp2px(6f));
      view.setScrollView(UbbViewFactory.createScrollView(contentView));

      ViewUtils.addMatchWidthWrapHeightView(contentView, view);
      ViewUtils.setMargins(view, bigSpace, smallSpace, bigSpace, 0);

      View divider = new View(contentView.getContext());
      divider.setBackgroundColor(0xFFD5D9E0);
      ViewUtils.addMatchWidthWrapHeightView(contentView, divider);
      ViewUtils.setViewHeight(divider, 1);
      ViewUtils.setMargins(divider, 0, smallSpace, 0, 0);
    }

    // 题干内容
    UbbMarkProcessor ubbMarkProcessor = new UbbMarkProcessor(getActivity(),
        new UbbMarkProcessor.LocalMarkStore(QuestionDescPanel.getExerciseDescKey(question.id)));
    QuestionDescPanel descriptionPanel = new QuestionDescPanel(getContext());
    QuestionFragmentHelper.of(this).bindDescPanel(descriptionPanel, question);
    descriptionPanel.bindQuestion(question, ubbMarkProcessor, UbbViewFactory.createScrollView(contentView));
    ViewUtils.addMatchWidthWrapHeightView(contentView, descriptionPanel);

    // The stem uses 20 dp side margins, wider than the 15 dp used for the quoted text.
    ViewUtils.setMargins(descriptionPanel, DensityUtils.dp2px(20), bigSpace, DensityUtils.dp2px(20), 0);

    optionPanel = OptionPanel.createPanel(getContext(), question.getType());

    if (savedAnswer != null && savedAnswer instanceof ChoiceAnswer) {
      ChoiceAnswerUtils.parseChoices(((ChoiceAnswer) savedAnswer).getChoice());
    }
    // Option states are read back from questionProvider, keyed by question id.
    OptionButton.QuestionState[] optionStates = questionProvider.getOptionStates(question.id);
    optionPanel.bindOptions(question.type, AccessoryUtils.getOptions(question.accessories), optionStates);

    // Every state change is saved under this fragment's questionId and logged; option_states is
    // added only when the states are non-null.
    optionPanel.setStateChangeListener(optionStates1 -> {
      questionProvider.saveOptionStates(questionId, optionStates1);
      Map<String, Object> extra = new HashMap<>();
      extra.put("question_id", question.id);
      if (optionStates1 != null) {
        extra.put("option_states", StringUtils2.join(optionStates1, ","));
      }
      Analytics.getInstance().sendClickEvent(optionPanel, "practice.answer", extra);
    });
    ViewUtils.addMatchWidthWrapHeightView(contentView, optionPanel);

    optionPanel.setChoiceChangedListener(choice -> {
      // Each change replaces the saved answer with one built from the formatted choice ids.
      ChoiceAnswer answer = new ChoiceAnswer(ChoiceAnswerUtils.formatChoiceIds(choice));
      questionProvider.saveAnswer(question.id, answer);
      // Only a non-empty choice on a single-choice or true-or-false question advances;
      // multi-choice questions stay on the page.
      if (!CollectionUtils2.isEmpty(choice)
              && (QuestionTypes.isSingleChoice(question.type) || QuestionTypes.isTrueOrFalse(question.type))) {
        optionPanel.postDelayed(() -> {
          // The delayed task can run after the fragment has lost its activity or the activity is
          // closing, so it stops in those cases.
          if (getActivity() == null) {
            return;
          }
          if (getActivity().isFinishing() ||
              getActivity().isDestroyed()) {
            return;
          }
          PageIndexHolder indexHolder = null;
          // A parent fragment that holds the page index takes priority over the activity.
          if (getParentFragment() instanceof PageIndexHolder) {
            indexHolder = (PageIndexHolder) getParentFragment();
          } else if (getActivity() instanceof PageIndexHolder) {
            indexHolder = (PageIndexHolder) getActivity();
          }
          if (indexHolder == null) {
            return;
          }

          // Moves to the page after this question; for example, index 2 moves to page 3.
          indexHolder.setIndex(questionProvider.indexOfQuestion(question.id) + 1);
        }, 100L);
      }
    });
    ViewUtils.setMargins(optionPanel, 0, bigSpace, 0, 0);
    if (QuestionTypes.isMultiChoice(question.getType())) {
      QuestionIndexUpdater.update(getActivity(), getDialogManager(), true);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Falls back to the saved state when the fragment has no arguments.
    Bundle args = getArguments() != null ? getArguments() : savedInstanceState;
    if (args != null) {
      args.getBoolean("key.question.unsure.enable");
    }
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    // Options accept input only while the page is visible.
    if (optionPanel != null) {
      optionPanel.setEnabled(visible);
    }
  }

  @Override
  public LinearLayout getContainer() {
    return rootLayout;
  }
}
