/*
 * Shows a row of word buttons above a pager with one page per word of a MultiStageOptionAccessory,
 * and keeps the two in step: tapping a button moves the pager, and a page change moves the
 * highlight. StageAnswerHolder owns the per-word user and reference StageAnswer maps, and both the
 * buttons and the pages read from them. In interactive mode each page is a MultiStageOptionView
 * whose edits go through StageAnswerHolder.putAnswer, which rebuilds an AnswerSet in word order
 * for the change callback and may advance the pager. setupOptions must run before anything is
 * shown, and each call rebuilds every view and the holder.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.accessory.MultiStageOptionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.business.question.data.answer.StageAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.OptionViewFactory;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.ScreenUtils;
import unnamed.ViewUtils;

public class MultiStageOptionGroupView extends FbLinearLayout {
    /**
     * Word whose page is showing; styleButton compares each button's tag with it to pick the
     * highlight, and null means no button is highlighted.
     */
    public String selectedWord;
    /**
     * Replaced on every setupOptions call and null until the first one.
     */
    public StageAnswerHolder answerHolder;
    /**
     * Kept here so each new holder made by setupOptions receives it.
     */
    public Consumer<AnswerSet> answerChangedCallback;

    public MultiStageOptionGroupView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Sets the button's look and its text from its String tag, so the tag must be set first. The
     * highlighted word gets blue bold text and a 1.5dp border, and other words get a 0.5dp border.
     * In simple view an answered (checked) word is colored by correctness and its border follows
     * the text color. In the other mode checked words get grey text in the default outline color.
     * A highlighted word stays blue in either mode, whatever its answer.
     */
    public final void styleButton(RoundCornerButton button, boolean checked, boolean simpleView, boolean correct) {
        int defaultOutlineColor = 0xFFDEE2EA;
        String word = (String) button.getTag();
        boolean isSelected = TextUtils.equals(word, selectedWord);
        if (simpleView) {
            int textColor;
            if (isSelected) {
                textColor = getResources().getColor(R.color.fb_blue);
            } else if (!checked) {
                textColor = getResources().getColor(R.color.fb_black);
            } else {
                textColor = getResources().getColor(correct
                        ? R.color.option_solution_bg_correct
                        : R.color.option_solution_bg_incorrect);
            }
            button.withBorderColor(isSelected || checked ? textColor : defaultOutlineColor);
            button.withBorderWidth(isSelected ? DensityUtils.dp(1.5f) : DensityUtils.dp(0.5f));
            button.withRadius(DensityUtils.dp(20));
            button.setTextColor(textColor);
        } else {
            button.withBorderColor(isSelected
                    ? getResources().getColor(R.color.fb_blue)
                    : defaultOutlineColor);
            button.withBorderWidth(isSelected ? DensityUtils.dp(1.5f) : DensityUtils.dp(0.5f));
            button.withRadius(DensityUtils.dp(20));
            button.setTextColor(isSelected
                    ? getResources().getColor(R.color.fb_blue)
                    : checked ? defaultOutlineColor : getResources().getColor(R.color.fb_black));
        }
        button.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        button.setPadding(DensityUtils.dp(12), DensityUtils.dp(11), DensityUtils.dp(12), DensityUtils.dp(11));
        button.setTextSize(13);
        button.setText(word);
        button.setGravity(Gravity.CENTER);
    }

    /**
     * Every child of the flow must be a RoundCornerButton with a String tag, as setupOptions
     * creates them; each is restyled from the holder's current answers and selectedWord.
     */
    public final void refreshButtons(FbFlowLayout flow, StageAnswerHolder holder, boolean simpleView) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            RoundCornerButton button = (RoundCornerButton) flow.getChildAt(i);
            String word = (String) button.getTag();
            styleButton(button, holder.isWordChecked(word), simpleView, holder.isWordCorrect(word));
        }
    }

    /**
     * Builds three rows: the word flow, a 10dp divider and the pager. A repeat call discards the
     * old views, highlight and holder, so answers kept only in the old holder and not passed in
     * userAnswer are gone.
     */
    public void setupOptions(MultiStageOptionAccessory accessory,
                             AnswerSet userAnswer,
                             AnswerSet referenceAnswer,
                             boolean simpleView) {
        removeAllViews();
        selectedWord = null;
        answerHolder = new StageAnswerHolder(accessory, userAnswer, referenceAnswer);
        // The holder is new, so any callback registered before this call is passed on here.
        answerHolder.setAnswerChangedCallback(answerChangedCallback);

        FbFlowLayout flowLayout = new FbFlowLayout(getContext());
        flowLayout.setLineGravity(Gravity.LEFT);
        flowLayout.setSpreadSpanCount(3);
        flowLayout.setVerticalSpacing(DensityUtils.dp(10));
        flowLayout.setHorizontalSpacing(DensityUtils.dp(10));
        flowLayout.setPadding(DensityUtils.dp(15), DensityUtils.dp(20), DensityUtils.dp(15), DensityUtils.dp(25));
        ViewUtils.addMatchParentView(this, flowLayout);

        View divider = new View(getContext());
        divider.setBackgroundColor(getResources().getColor(R.color.fb_catskill_white));
        ViewUtils.addMatchParentView(this, divider);
        ViewUtils.setViewHeight(divider, DensityUtils.dp(10));

        WrapContentViewPager viewPager = new WrapContentViewPager(getContext());
        viewPager.setAdapter(new OptionPagerAdapter(accessory, answerHolder, simpleView));
        ViewUtils.addMatchParentView(this, viewPager);
        // A swipe changes the page without any button tap, so this listener is what moves the
        // highlight in that case.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are in getWords() order, so the position indexes the word directly.
                selectedWord = accessory.getWords().get(position);
                refreshButtons(flowLayout, answerHolder, simpleView);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Maps a word to its page by its first index in getWords(). With duplicate words, every
        // button with that text opens the first such page, and they share one answer entry because
        // the holder maps are keyed by word.
        Consumer<String> wordSelector = word -> viewPager.setCurrentItem(accessory.getWords().indexOf(word));
        for (String word : accessory.getWords()) {
            boolean checked = answerHolder.isWordChecked(word);
            // Initial highlight is the first word not yet checked, or simply the first word in
            // simple view. Example: with words A, B, C and only A checked, interactive mode picks
            // B and simple view picks A. If all words are checked in interactive mode, it stays
            // null and nothing is highlighted.
            if (selectedWord == null && (!checked || simpleView)) {
                selectedWord = word;
            }
            RoundCornerButton button = new RoundCornerButton(getContext());
            button.setTag(word);
            flowLayout.addView(button);
            // Buttons styled before the highlight is chosen are compared against null, which
            // matches because the chosen word never comes before them.
            styleButton(button, checked, simpleView, answerHolder.isWordCorrect(word));
            button.setOnClickListener(v -> {
                // Sets the highlight and restyles directly instead of relying on onPageSelected,
                // which may not fire when the pager is already on that page.
                selectedWord = word;
                wordSelector.accept(word);
                refreshButtons(flowLayout, answerHolder, simpleView);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Jumps the pager to the initial highlight; with no qualifying word this is skipped and
        // page 0 stays shown.
        if (!TextUtils.isEmpty(selectedWord)) {
            wordSelector.accept(selectedWord);
        }
    }

    /**
     * Works before or after setupOptions: the field feeds holders created later, and the current
     * holder, if any, is updated at once.
     */
    public void setOnAnswerChangedCallback(Consumer<AnswerSet> callback) {
        answerChangedCallback = callback;
        if (answerHolder != null) {
            answerHolder.setAnswerChangedCallback(callback);
        }
    }

    /**
     * Creates one page per word; each page object is the View itself, added to the container on
     * creation and removed on destroy.
     */
    public static class OptionPagerAdapter extends PagerAdapter {
        public final MultiStageOptionAccessory accessory;
        public final StageAnswerHolder answerHolder;
        public final boolean useSimpleView;

        public OptionPagerAdapter(MultiStageOptionAccessory accessory,
                                  StageAnswerHolder holder,
                                  boolean useSimpleView) {
            this.accessory = accessory;
            answerHolder = holder;
            this.useSimpleView = useSimpleView;
        }

        @Override
        public int getCount() {
            return accessory.getWords().size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            String word = accessory.getWords().get(position);
            View view;
            // Simple view hands the page to OptionViewFactory with the word's two answers, and
            // this adapter attaches no change callback to it.
            if (useSimpleView) {
                view = OptionViewFactory.createView(container.getContext(),
                        accessory,
                        answerHolder.getUserAnswer(word),
                        answerHolder.getReferenceAnswer(word));
            } else {
                MultiStageOptionView optionView = new MultiStageOptionView(container.getContext());
                optionView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
                // useSimpleView is false in this branch, so the view renders as editable.
                optionView.renderAnswers(accessory,
                        answerHolder.getUserAnswer(word),
                        answerHolder.getReferenceAnswer(word),
                        useSimpleView);
                // Each edit is stored under this page's word, which also fires the holder's change
                // callback. matchStage with includedNextStage false then decides whether the word
                // is finished, and if so the pager moves on; ViewPager clamps a position past the
                // last page.
                optionView.setOnAnswerChangedCallback(answer -> {
                    answerHolder.putAnswer(word, answer);
                    StageAnswer referenceAnswer = answerHolder.getReferenceAnswer(word);
                    if (StageAnswerHolder.matchStage(accessory, answer, referenceAnswer, false)) {
                        if (container instanceof ViewPager) {
                            ((ViewPager) container).setCurrentItem(position + 1);
                        }
                    }
                });
                view = optionView;
            }
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Holds per-word user and reference StageAnswers keyed by word, and the rules that compare
     * where a user's stage path ends with where the reference path ends.
     */
    public static class StageAnswerHolder {
        public final MultiStageOptionAccessory accessory;
        /**
         * Starts from the initial user AnswerSet and changes only through putAnswer; reference
         * answers stay as built.
         */
        public final Map<String, StageAnswer> userAnswers = new HashMap<>();
        public final Map<String, StageAnswer> referenceAnswers = new HashMap<>();
        public Consumer<AnswerSet> answerChangedCallback;

        public StageAnswerHolder(MultiStageOptionAccessory accessory,
                                 AnswerSet userAnswer,
                                 AnswerSet referenceAnswer) {
            this.accessory = accessory;
            fillAnswerMap(userAnswer, userAnswers);
            fillAnswerMap(referenceAnswer, referenceAnswers);
        }

        /**
         * Copies each StageAnswer detail into the map under its key. Null sets, null or empty
         * detail lists, null answers and answers of other types are skipped, and a repeated key
         * keeps the later detail.
         */
        public final void fillAnswerMap(AnswerSet answerSet, Map<String, StageAnswer> map) {
            if (answerSet == null || CollectionUtils.isEmpty(answerSet.getAnswerDetails())) {
                return;
            }
            for (AnswerSet.AnswerDetail detail : answerSet.getAnswerDetails()) {
                if (detail == null || detail.getAnswer() == null) {
                    continue;
                }
                if (detail.getAnswer() instanceof StageAnswer) {
                    map.put(detail.getKey(), (StageAnswer) detail.getAnswer());
                }
            }
        }

        /**
         * Resolves each stage value to a child of root. Values that are not valid indices are
         * dropped, so the result can be shorter than stages or empty.
         */
        public static List<MultiStageOptionAccessory.Option> resolveOptionList(
                List<String> stages,
                MultiStageOptionAccessory.Option root) {
            List<MultiStageOptionAccessory.Option> result = new LinkedList<>();
            for (String stageValue : stages) {
                MultiStageOptionAccessory.Option option = findChildOption(stageValue, root);
                if (option != null) {
                    result.add(option);
                }
            }
            return result;
        }

        /**
         * Reads s as a child index of root. Example: with three children, "2" gives the third and
         * "3" gives null; a root without children also gives null.
         */
        public static MultiStageOptionAccessory.Option findChildOption(String s, MultiStageOptionAccessory.Option root) {
            if (root == null || CollectionUtils.isEmpty(root.getOptions())) {
                return null;
            }
            // Only non-negative digit strings parse. An empty string passes isDigitsOnly, so it is
            // excluded before parseInt. Very long digit strings also overflow parseInt.
            int index = !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)
                    ? Integer.parseInt(s)
                    : -1;
            if (index < 0 || index >= root.getOptions().size()) {
                return null;
            }
            return root.getOptions().get(index);
        }

        /**
         * Walks the answer's stage lists from the root. At each level the values are resolved
         * against the current parent, and if the next level exists and is non-empty, the walk
         * descends into the first option resolved at this level. Returns the parent of the last
         * non-empty level with the options chosen under it. Example: [["1"],["0","2"]] gives (root
         * child 1, [its children 0 and 2]). A missing or empty first stage gives (root, null).
         */
        public static Pair<MultiStageOptionAccessory.Option, List<MultiStageOptionAccessory.Option>> resolveOptionPath(
                MultiStageOptionAccessory accessory,
                StageAnswer answer
        ) {
            MultiStageOptionAccessory.Option lastValid = accessory.getOption();
            if (answer == null || CollectionUtils.isEmpty(answer.getStageAnswers()) || CollectionUtils.isEmpty(answer.getStageAnswers().get(0))) {
                return new Pair<>(lastValid, null);
            }

            List<MultiStageOptionAccessory.Option> thisLevelOption;
            int level = 0;
            for (; ; ) {
                thisLevelOption = resolveOptionList(answer.getStageAnswers().get(level), lastValid);
                level++;
                // An empty later stage ends the walk, so stages after it are ignored.
                if (level < answer.getStageAnswers().size() && !CollectionUtils.isEmpty(answer.getStageAnswers().get(level))) {
                    lastValid = thisLevelOption.get(0);
                } else {
                    break;
                }
            }
            return new Pair<>(lastValid, thisLevelOption);
        }

        /**
         * Compares where the user and reference paths end. Parents are compared by identity, so
         * both answers must resolve against this accessory's own option tree.
         */
        public static boolean matchStage(
                MultiStageOptionAccessory accessory,
                StageAnswer userAnswer,
                StageAnswer referenceAnswer,
                boolean includedNextStage
        ) {
            Pair<MultiStageOptionAccessory.Option, List<MultiStageOptionAccessory.Option>> userStage = resolveOptionPath(accessory, userAnswer);
            Pair<MultiStageOptionAccessory.Option, List<MultiStageOptionAccessory.Option>> referenceStage = resolveOptionPath(accessory, referenceAnswer);
            // The paths end under different parents; this still counts as a match when the user's
            // first choice there exists and has no children.
            if (referenceStage.first != userStage.first) {
                if (CollectionUtils.isEmpty(userStage.second)) {
                    return false;
                } else {
                    MultiStageOptionAccessory.Option nextStage = userStage.second.get(0);
                    return nextStage != null && CollectionUtils.isEmpty(nextStage.getOptions());
                }
            }
            // With includedNextStage, sharing the same last parent is enough.
            if (includedNextStage) {
                return true;
            }
            // Otherwise the stage matches only if no user choice at this level has children and
            // the reference picks at most one option there. Example: both end under the same
            // parent, the user picked one leaf and the reference lists two options, so this
            // returns false.
            if (CollectionUtils.isNotEmpty(userStage.second) && CollectionUtils.isNotEmpty(userStage.second.get(0).getOptions())) {
                for (MultiStageOptionAccessory.Option option : userStage.second) {
                    if (CollectionUtils.isNotEmpty(option.getOptions())) {
                        return false;
                    }
                }
            }
            return CollectionUtils.isEmpty(referenceStage.second) || referenceStage.second.size() <= 1;
        }

        public void setAnswerChangedCallback(Consumer<AnswerSet> callback) {
            answerChangedCallback = callback;
        }

        /**
         * Replaces the word's answer and reports the whole rebuilt AnswerSet, not just this word.
         */
        public void putAnswer(String word, StageAnswer answer) {
            userAnswers.put(word, answer);
            if (answerChangedCallback != null) {
                answerChangedCallback.accept(buildAnswerSet());
            }
        }

        /**
         * Emits one detail per word, in getWords() order, for each word with a non-empty answer;
         * entries under keys absent from getWords() are left out.
         */
        public AnswerSet buildAnswerSet() {
            AnswerSet answerSet = new AnswerSet();
            List<AnswerSet.AnswerDetail> details = new LinkedList<>();
            for (String key : accessory.getWords()) {
                StageAnswer answer = userAnswers.get(key);
                if (answer == null || CollectionUtils.isEmpty(answer.getStageAnswers())) {
                    continue;
                }
                AnswerSet.AnswerDetail answerDetail = new AnswerSet.AnswerDetail();
                details.add(answerDetail);
                answerDetail.setAnswer(answer);
                answerDetail.setKey(key);
            }
            answerSet.setAnswerDetails(details);
            return answerSet;
        }

        public StageAnswer getUserAnswer(String word) {
            return userAnswers.get(word);
        }

        public StageAnswer getReferenceAnswer(String word) {
            return referenceAnswers.get(word);
        }

        /**
         * True when the user has any stages and either there is no reference or matchStage with
         * includedNextStage true holds. That means the user's last level shares the reference's
         * parent or ends on a leaf.
         */
        public boolean isWordChecked(String word) {
            StageAnswer userAnswer = getUserAnswer(word);
            if (userAnswer == null || CollectionUtils.isEmpty(userAnswer.getStageAnswers())) {
                return false;
            }
            StageAnswer referenceAnswer = getReferenceAnswer(word);
            if (referenceAnswer == null || CollectionUtils.isEmpty(referenceAnswer.getStageAnswers())) {
                return true;
            }
            return matchStage(accessory, userAnswer, referenceAnswer, true);
        }

        /**
         * False unless both answers exist; otherwise the user answer's isCorrect decides.
         */
        public boolean isWordCorrect(String word) {
            Answer userAnswer = getUserAnswer(word);
            if (userAnswer == null) {
                return false;
            }
            StageAnswer referenceAnswer = getReferenceAnswer(word);
            if (referenceAnswer == null) {
                return false;
            }
            return userAnswer.isCorrect(referenceAnswer);
        }
    }
}
