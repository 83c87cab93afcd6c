/*
 * Renders two kinds of word question, chosen by type codes 78 and 79, below the description drawn
 * by QuestionContentHelper. Code 78 uses a word-classify view filled with the options of the
 * type-101 accessory; it saves every change and moves the host to the next page when the view
 * reports it is finished. Code 79 uses a word-weight view; it turns the chosen word back into its
 * option index, saves that as a ChoiceAnswer and notifies the host.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.view.yanyu.WordClassifyQuestionView;
import com.vallenix.android.question.common.view.yanyu.WordWeightQuestionView;

import java.util.Arrays;

import unnamed.AccessoryUtils;
import unnamed.QuestionContentHelper;
import unnamed.ViewUtils;
import unnamed.PageIndexHolder;
import unnamed.CollectionUtils2;

public class YanyuQuestionFragment extends BaseQuestionFragment {
    public LinearLayout contentLayout;

    public static boolean isYanyuQuestion(Question question) {
        return question.getType() == 78 || question.getType() == 79;
    }


    public static YanyuQuestionFragment newInstance(long questionId, String episodeId) {
        YanyuQuestionFragment f = new YanyuQuestionFragment();
        f.setArguments(createArguments(questionId, episodeId));
        return f;
    }

    @Override
    public void fillQuestionContent(LinearLayout contentLayout, Question question, Answer answer) {
        QuestionContentHelper.renderQuestionDesc(this, contentLayout, question, questionProvider);

        // Any other type code renders only the description.
        int type = question.type;
        switch (type) {
            case 78:
                bindClassifyView(contentLayout, question, answer);
                break;
            case 79:
                bindWeightView(contentLayout, question, answer);
                break;
        }
    }

    public final void bindClassifyView(LinearLayout contentLayout, Question question, Answer answer) {
        WordClassifyQuestionView view = new WordClassifyQuestionView(contentLayout.getContext());
        ViewUtils.addMatchWidthWrapHeightView(contentLayout, view);
        OptionAccessory accessory = (OptionAccessory) AccessoryUtils.findByType(question.getAccessories(), 101);
        // With no accessory or no options, the view is still added but gets no words and no
        // callbacks.
        if (accessory != null && !CollectionUtils2.isEmpty(accessory.getOptions())) {
            view.setWordsAndAnswers(Arrays.asList(accessory.getOptions()), (BlankFillingAnswer) answer, null);

            view.setOnAnswerChangeCallback(ans -> questionProvider.saveAnswer(question.id, ans));
            view.setOnAnswerFinishCallback(a -> {
                PageIndexHolder questionHost = getQuestionHost();
                if (questionHost != null) {
                    // The next page is this question's position plus one; for example, position 3
                    // moves the host to index 4.
                    int index = questionProvider.indexOfQuestion(question.id) + 1;
                    questionHost.setIndex(index);
                }
            });
        }
    }

    public final void bindWeightView(LinearLayout contentLayout, Question question, Answer answer) {
        WordWeightQuestionView weightQuestionView = new WordWeightQuestionView(contentLayout.getContext());
        ViewUtils.addMatchWidthWrapHeightView(contentLayout, weightQuestionView);
        OptionAccessory accessory = (OptionAccessory) AccessoryUtils.findByType(question.getAccessories(), 101);

        // At least two options are needed; otherwise the added view stays empty and has no
        // callbacks.
        if (accessory == null || CollectionUtils2.isEmpty(accessory.getOptions()) || accessory.getOptions().length < 2) {
            return;
        }

        // An answer of any other type is passed as null.
        weightQuestionView.bindAnswers(accessory, (answer instanceof ChoiceAnswer) ? (ChoiceAnswer) answer : null, null);
        weightQuestionView.setOnAnswerChangedCallback((str) -> {
            ChoiceAnswer ans = new ChoiceAnswer();
            // Maps the reported word to its position in the options. For example, options
            // ["A","B","C"] with str "B" save choice "1". If a word repeats, the last matching
            // index wins; if nothing matches, the answer is saved with no choice set.
            for (int i = 0; i < accessory.getOptions().length; i++) {
                if (TextUtils.equals(str, accessory.getOptions()[i])) {
                    ans.setChoice(String.valueOf(i));
                }
            }
            questionProvider.saveAnswer(question.id, ans);

            PageIndexHolder questionHost = getQuestionHost();
            if (questionHost != null) {
                // Called after every save, passing true and 800 ms to the host.
                questionHost.onAnswerTimeChange(true, 800L);
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentLayout = new LinearLayout(container.getContext());
        return contentLayout;
    }

    @Override
    public LinearLayout getContainer() {
        return contentLayout;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
