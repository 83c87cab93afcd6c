/*
 * Lets the user sort a list of words into three classes one word at a time: tapping a word makes
 * it current, and the three class buttons then show that word's state. Classifications are kept
 * per word in two maps, one for the user's answer and one for the correct answer, both filled from
 * BlankFillingAnswer blanks by position. While the correct map is empty, tapping a class records
 * it, reports the whole answer through answerCallback and after a delay moves to the next word,
 * calling finishCallback after the last. setWordsAndAnswers has to run first, since it sets the
 * words and builds the word buttons.
 */
package com.vallenix.android.question.common.view.yanyu;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.graphics.AnswerState;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.ResourceUtils;

/**
 * 这是一个好词好句的分类器，未做成通用控件
 */
public class WordClassifyQuestionView extends FbFrameLayout {

    /**
     * Each class carries the number used for it in answer blanks; the declaration order does not
     * follow these numbers.
     */
    public enum WordClass {
        good(1),
        bad(3),
        notGoodNotBad(2);

        public final int value;

        WordClass(int value) {
            this.value = value;
        }

        /**
         * Matches the text form of value, so "3" gives bad; null, "" or any other string gives
         * null, which callers treat as unclassified.
         */
        public static WordClass of(String value) {
            for (WordClass wordClass : values()) {
                if (TextUtils.equals(value, String.valueOf(wordClass.value))) {
                    return wordClass;
                }
            }
            return null;
        }
    }

    public List<String> words;
    public String currentWord;

    /**
     * Both maps are keyed by word text, so a word repeated in the list shares one classification.
     */
    public final Map<String, WordClass> userClassifications = new HashMap<>();
    public final Map<String, WordClass> correctClassifications = new HashMap<>();

    public RoundCornerButton goodButton;
    public RoundCornerButton badButton;
    public RoundCornerButton neutralButton;

    public Consumer<BlankFillingAnswer> answerCallback;
    public Consumer<Boolean> finishCallback;

    public WordClassifyQuestionView(Context context) {
        super(context);
    }

    public WordClassifyQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordClassifyQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        super.initLayout(context, inflater, attributeSet);
        inflater.inflate(R.layout.question_word_classify_question, this);

        goodButton = findViewById(R.id.good_word);
        badButton = findViewById(R.id.bad_word);
        neutralButton = findViewById(R.id.not_good_not_bad_word);

        goodButton.setOnClickListener(createClassClickListener(WordClass.good));
        badButton.setOnClickListener(createClassClickListener(WordClass.bad));
        neutralButton.setOnClickListener(createClassClickListener(WordClass.notGoodNotBad));
    }

    /**
     * An empty or null list leaves the previous words and maps untouched.
     */
    public void setWordsAndAnswers(List<String> words, BlankFillingAnswer userAnswer, BlankFillingAnswer correctAnswer) {
        if (CollectionUtils2.isEmpty(words)) {
            return;
        }

        this.words = words;

        // 加载答案
        loadClassifications(userClassifications, this.words, userAnswer);
        // Blanks map to words by position, so both answers must follow the order of words.
        loadClassifications(correctClassifications, this.words, correctAnswer);

        // 设置单词
        if (correctAnswer == null) {
            // 没有correctAnswer表示是答题页面，此时按照原始顺序排列单词，将第一个没有classification的设置为currentWord
            currentWord = this.words.get(0);
            // If every word is already classified the loop finds none and the first word stays
            // current.
            for (String word : this.words) {
                if (userClassifications.get(word) == null) {
                    currentWord = word;
                    break;
                }
            }
        } else {
            currentWord = this.words.get(0);
        }

        // 设置UI
        ViewGroup wordsGroup = findViewById(R.id.words);
        wordsGroup.removeAllViews();
        for (final String word : this.words) {
            RoundCornerButton wordBtn = new RoundCornerButton(getContext());
            bindWordButton(word, wordBtn);
            wordsGroup.addView(wordBtn);
            wordBtn.setOnClickListener((view) -> {
                selectWord(word);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        // Refreshes the class buttons for the current word.
        selectWord(currentWord);
    }

    public final void loadClassifications(Map<String, WordClass> classificationMap, List<String> words,
                                          BlankFillingAnswer answer) {
        classificationMap.clear();

        // No answer or no blanks leaves the map empty after the clear above.
        if (answer == null || !CollectionUtils2.isNotEmpty(answer.getBlanks())) {
            return;
        }

        // Stops at the shorter of words and blanks, and blanks naming no class are skipped, so
        // extra or empty blanks do nothing.
        for (int i = 0; i < words.size() && i < answer.getBlanks().length; i++) {
            WordClass wordClass = WordClass.of(answer.getBlanks()[i]);
            if (wordClass != null) {
                classificationMap.put(words.get(i), wordClass);
            }
        }
    }

    /**
     * Every word button is rebound, not just the old and new ones, because the current-word
     * highlight has to move; each button is identified by the word in its tag.
     */
    public final void selectWord(String word) {
        currentWord = word;

        ViewGroup wordsGroup = findViewById(R.id.words);
        for (int i = 0; i < wordsGroup.getChildCount(); i++) {
            RoundCornerButton wordBtn = (RoundCornerButton) wordsGroup.getChildAt(i);
            bindWordButton((String) wordBtn.getTag(), wordBtn);
        }

        updateButtons(userClassifications.get(word), correctClassifications.get(word));
    }

    public final void updateButtons(WordClass userClass, WordClass correctClass) {
        regularizeTextView(goodButton, computeAnswerState(userClass, correctClass, WordClass.good));
        regularizeTextView(badButton, computeAnswerState(userClass, correctClass, WordClass.bad));
        regularizeTextView(neutralButton, computeAnswerState(userClass, correctClass, WordClass.notGoodNotBad));
    }

    /**
     * The unselected state keeps a background of 0 and a light border; every other state fills
     * with its border colour and uses white text.
     */
    public final void regularizeTextView(RoundCornerButton button, AnswerState answerState) {
        int borderColor = 0;
        int backgroundColor = 0;

        switch (answerState) {
            case correct:
                borderColor =
                        getResources().getColor(R.color.option_solution_bg_correct);
                backgroundColor = borderColor;
                break;
            case incorrect:
                borderColor =
                        getResources().getColor(R.color.option_solution_bg_incorrect);
                backgroundColor = borderColor;
                break;
            case selected:
                borderColor = getResources().getColor(R.color.fb_blue);
                backgroundColor = borderColor;
                break;
            default:
                borderColor = 0xFFDEE2EA;
                break;
        }

        button.withBorderColor(borderColor);
        button.withBackgroundColor(backgroundColor);

        final int textColor = answerState == AnswerState.unselected ?
                ResourceUtils.getColor(R.color.fb_black) : ResourceUtils.getColor(R.color.fb_white);
        button.setTextColor(textColor);
        button.postInvalidate();
    }

    /**
     * With correct class bad: a user choice of good marks good incorrect and bad correct, and no
     * user choice marks bad incorrect; without a correct class only the user's class shows as
     * selected.
     */
    public final AnswerState computeAnswerState(final WordClass userClass, final WordClass correctClass,
                                                final WordClass viewClass) {
        if (correctClass == null) {
            // 只有用户答案，无正确答案
            return userClass == viewClass ? AnswerState.selected : AnswerState.unselected;
        } else if (correctClass == viewClass) {
            // 这里correctClass已经是viewClass了
            return userClass == null ? AnswerState.incorrect : AnswerState.correct;
        } else {
            // correctClass不是viewClass
            return userClass == viewClass ? AnswerState.incorrect : AnswerState.unselected;
        }
    }

    public final View.OnClickListener createClassClickListener(final WordClass wordClass) {
        return (view) -> {
            // Taps are ignored once a correct answer is loaded or when no word is current.
            boolean isAnswerCorrect = CollectionUtils2.isMapNotEmpty(correctClassifications);
            if (TextUtils.isEmpty(currentWord) || isAnswerCorrect) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            userClassifications.put(currentWord, wordClass);
            // Null is passed as the correct class so the buttons show plain selection.
            updateButtons(wordClass, null);
            notifyAnswerChanged();

            // 选好就自动跳转到下一个
            if (CollectionUtils2.isNotEmpty(words)) {
                // After 500ms moves to the word after the one current at that moment, found with
                // indexOf, so a word tapped in between changes where it continues and a repeated
                // word continues from its first occurrence.
                view.postDelayed(() -> {
                    int nextWordIndex = words.indexOf(currentWord) + 1;
                    if (nextWordIndex < words.size()) {
                        selectWord(words.get(nextWordIndex));
                    } else {
                        // 说明每个单词都选过了
                        if (finishCallback != null) {
                            finishCallback.accept(true);
                        }
                    }
                }, 500);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        };
    }

    public final void notifyAnswerChanged() {
        if (answerCallback != null && words != null) {
            String[] classes = new String[words.size()];
            for (int i = 0; i < words.size(); i++) {
                WordClass wordClass = userClassifications.get(words.get(i));
                // Unclassified words become "", which WordClass.of turns back into null, so the
                // answer loads back with the same gaps.
                classes[i] = wordClass != null ? String.valueOf(wordClass.value) : "";
            }

            BlankFillingAnswer answer = new BlankFillingAnswer();
            answer.setBlanks(classes);
            answerCallback.accept(answer);
        }
    }

    public void setOnAnswerChangeCallback(Consumer<BlankFillingAnswer> callback) {
        this.answerCallback = callback;
    }

    public void setOnAnswerFinishCallback(Consumer<Boolean> callback) {
        this.finishCallback = callback;
    }

    /**
     * Colour priority: the current word first, then words the user classified while no correct
     * answer is loaded, then classified words checked against the correct answer; unclassified
     * words stay black.
     */
    public final void bindWordButton(String word, RoundCornerButton button) {
        boolean isCurrentWord = TextUtils.equals(word, currentWord);
        boolean showUserAnswer = CollectionUtils2.isEmpty(correctClassifications) &&
                userClassifications.get(word) != null;
        boolean showCorrectAnswer = CollectionUtils2.isMapNotEmpty(correctClassifications) &&
                userClassifications.get(word) != null;
        boolean isAnswerCorrect = isSameClass(userClassifications.get(word), correctClassifications.get(word));

        int textColor = ResourceUtils.getColor(R.color.fb_black);
        if (isCurrentWord) {
            textColor = ResourceUtils.getColor(R.color.fb_blue);
        } else if (showUserAnswer) {
            textColor = 0xFFDEE2EA;
        } else if (showCorrectAnswer) {
            textColor = getResources().getColor(isAnswerCorrect ? R.color.option_solution_bg_correct :
                    R.color.option_solution_bg_incorrect);
        }
        button.withBorderColor(textColor);
        // The current word gets a 1.5dp border, the others a width of 1 in plain pixels.
        button.withBorderWidth(isCurrentWord ? DensityUtils.dp2px(1.5f) : 1);
        button.withRadius(DensityUtils.dp2px(20.0f));
        button.setTextColor(textColor);
        Typeface typeface = isCurrentWord ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        button.setTypeface(typeface);
        button.setPadding(DensityUtils.dp2px(13.5f), DensityUtils.dp2px(11.0f),
                DensityUtils.dp2px(13.5f), DensityUtils.dp2px(11.0f));
        button.setText(word);
        // selectWord reads this tag to rebind each button.
        button.setTag(word);
    }

    public final boolean isSameClass(WordClass class1, WordClass class2) {
        return class1 == class2;
    }
}
