/*
 * Builds the analysis panel for an argument-style question, first showing the user's answer
 * against the correct one and then the correct answer on its own. Both answers are first indexed
 * by AnswerIndex.collectAnswers, which walks the answer list in step with the accessory's step
 * list: steps of type 1005 file a step under an option and may record a chosen strength, and steps
 * of type 1006 record a choice for a source option. addOptionRows then renders, for each option, a
 * heading, one row per filed step, an optional strongest-sentence line and a divider. Styling
 * comes from comparing the two indexes; passing no comparison index gives neutral styling
 * throughout.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.accessory.AnalysisArgumentAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;
import com.vallenix.android.ui.RoundCornerButton;

import io.reactivex.Observable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Renders one answer analysis; createView is the entry point and calls the helpers below in a
 * fixed order.
 */
public class AnalysisArgumentView extends ContentRender {
    public final Activity activity;
    public final Solution solution;
    /**
     * The user's answer; the correct one comes from the solution.
     */
    public final ArgumentAnswer answer;

    public AnalysisArgumentView(Activity activity, Solution solution, ArgumentAnswer answer) {
        this.activity = activity;
        this.solution = solution;
        this.answer = answer;
    }

    /**
     * Rounded rectangle with a 10dp radius, used behind the strength flag of a step row.
     */
    public static Drawable createRoundedBackground(@ColorInt int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(color);
        gd.setCornerRadius(DimenUtils.dp(10));
        return gd;
    }

    @Override
    public View createView() {
        LinearLayout rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);

        // The options and step list of this accessory drive both sections: option positions name
        // the rows, step positions line up with answer positions.
        AnalysisArgumentAccessory accessory = (AnalysisArgumentAccessory) AccessoryUtils.findByType(solution.getAccessories(), 111);

        // 0. collect answers
        ArgumentAnswer correctArgumentAnswer = (ArgumentAnswer) solution.correctAnswer;
        // Indexes the correct answer; it is used both as the comparison for the first section and
        // as the content of the second.
        AnswerIndex correct = new AnswerIndex();
        correct.collectAnswers(correctArgumentAnswer, accessory);
        AnswerIndex incorrect = new AnswerIndex();
        // Indexes the user's answer; collectAnswers returns at once on a null answer, leaving
        // every map empty, so each option then shows the empty marker.
        incorrect.collectAnswers(answer, accessory);

        // 1. your answer
        ViewUtils.addMatchWidthWrapHeightView(rootView, createHintView("你的答案"));
        // Passing the correct index makes every heading, step row and choice line here colored as
        // right or wrong.
        addOptionRows(rootView, incorrect, correct, accessory);

        // 2. correct answer
        View divider = new View(activity);
        // A 10dp band in the page background color separates the two sections.
        divider.setBackgroundColor(ResourceUtils.getColor(R.color.page_bg));
        ViewUtils.addMatchWidthWrapHeightView(rootView, divider);
        ViewUtils.setViewHeight(divider, DimenUtils.dp(10));
        ViewUtils.addMatchWidthWrapHeightView(rootView, createHintView("正确答案"));
        // No comparison index, so all rows use NOP styling and black text.
        addOptionRows(rootView, correct, null, accessory);

        return rootView;
    }

    /**
     * Appends the rows for every accessory option to rootView; userIndex supplies what is shown,
     * correctIndex only the coloring, and may be null.
     */
    public final void addOptionRows(ViewGroup rootView, AnswerIndex userIndex,
                               AnswerIndex correctIndex, AnalysisArgumentAccessory accessory) {

        for (int i = 0; i < accessory.getOptions().size(); i++) {
            AnalysisArgumentAccessory.Options options = accessory.getOptions().get(i);
            // Steps filed under option i; null when none were filed.
            List<Integer> userOptionStepIdxes = userIndex.optionSteps.get(i);

            // create views
            SpanUtils ssb = new SpanUtils();
            ssb.append(String.format("%s.具有%s作用的表述及其方法：", i + 1, options.getName()));
            SpanUtils ssb1 = new SpanUtils();
            ssb1.append(String.format("其中%s作用最强的句子：", options.getName()));

            View view;
            // Empty option: the marker is black with no comparison, the incorrect color when the
            // correct answer files steps under this option, else the correct color. Example: user
            // files nothing under option 0 while the correct answer files steps 2 and 4, so the
            // marker is shown in the incorrect color.
            if (CollectionUtils2.isEmpty(userOptionStepIdxes)) {
                ssb.append("无");
                ssb.setForegroundColor(correctIndex == null ? ResourceUtils.getColor(R.color.fb_black) : CollectionUtils2.isNotEmpty(correctIndex.optionSteps.get(i)) ?
                        ResourceUtils.getColor(R.color.option_solution_bg_incorrect) : ResourceUtils.getColor(R.color.option_solution_bg_correct));
            }
            // The heading is added whether or not any steps follow.
            view = createTextView(ssb.create());
            ViewUtils.addMatchWidthWrapHeightView(rootView, view);

            // Normalized to an empty list so the contains check below works when there is no
            // comparison or no correct steps for this option.
            List<Integer> correctOptionStepIdxes = correctIndex == null ? null : correctIndex.optionSteps.get(i);
            if (correctOptionStepIdxes == null) {
                correctOptionStepIdxes = Collections.emptyList();
            }

            if (CollectionUtils2.isNotEmpty(userOptionStepIdxes)) {
                for (int stepIdx : userOptionStepIdxes) {
                    // stepIdx is a position in the answer list, which collectAnswers keeps aligned
                    // with the step list.
                    AnalysisArgumentAccessory.Step step = accessory.getStepStrengths().get(stepIdx);
                    BlankStyle bgStyle;
                    BlankStyle flagStyle;
                    if (correctIndex == null) {
                        bgStyle = flagStyle = BlankStyle.NOP;
                    } else {
                        // The sentence counts as right when the correct answer files the same step
                        // under the same option; the flag is then judged separately by comparing
                        // strength names. Example: both file step 3 under option 0 but with
                        // different strength names, giving a correct background with a wrong flag.
                        if (correctOptionStepIdxes.contains(stepIdx)) {
                            bgStyle = BlankStyle.CORRECT;
                            String userOptionStrength = userIndex.getOptionName(stepIdx, options);
                            String correctOptionStrength = correctIndex.getOptionName(stepIdx, options);
                            flagStyle = TextUtils.equals(userOptionStrength, correctOptionStrength)
                                    ? BlankStyle.CORRECT : BlankStyle.WRONG;
                        } else {
                            // A step filed under the wrong option marks both sentence and flag
                            // wrong.
                            bgStyle = BlankStyle.WRONG;
                            flagStyle = bgStyle;
                        }
                    }
                    // getOptionName gives null when the option has no strength list, which hides
                    // the flag.
                    view = createStepView(rootView, step, userIndex.getOptionName(stepIdx, options), bgStyle, flagStyle);
                    ViewUtils.addMatchWidthWrapHeightView(rootView, view);
                }
            }

            // Effectively final copy of i for use inside the lambda.
            final int optionIndex = i;
            // A strongest-sentence line is shown for an option when any step of type 1006 has
            // that option as its source.
            boolean needChoiceForStrength = Observable.fromIterable(accessory.getStepStrengths())
                    .filter(step -> step.getStepType() == 1006)
                    .any(step -> step.getSourceHighMultiStage() == optionIndex)
                    .blockingGet();
            // blockingGet returns at once here because the source is an in-memory list.
            if (needChoiceForStrength) {
                String userOptionChoice = userIndex.getChoiceText(i);
                // Black with no comparison; otherwise correct only when both choice texts are
                // equal, which also holds when both are unanswered.
                int color = correctIndex == null ? ResourceUtils.getColor(R.color.fb_black) :
                        TextUtils.equals(userOptionChoice, correctIndex.getChoiceText(i)) ?
                                ResourceUtils.getColor(R.color.option_solution_bg_correct) :
                                ResourceUtils.getColor(R.color.option_solution_bg_incorrect);

                // With no choice text only the label is shown, in its default color.
                if (!TextUtils.isEmpty(userOptionChoice)) {
                    ssb1.append(userOptionChoice);
                    ssb1.setForegroundColor(color);
                }
                view = createTextView(ssb1.create());
                ViewUtils.addMatchWidthWrapHeightView(rootView, view);
                // Top padding 15dp and bottom 20dp; the bottom is then overwritten by the isLast
                // step below.
                view.setPadding(view.getPaddingLeft(), DimenUtils.dp(15),
                        view.getPaddingRight(), DimenUtils.dp(20));
            }


            // view is the last row added for this option (heading, last step row or choice line);
            // it gets 20dp bottom padding on the final option and none otherwise, the divider
            // margins spacing the rest.
            boolean isLast = i >= accessory.getOptions().size() - 1;
            if (isLast) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                        view.getPaddingRight(), DimenUtils.dp(20));
            } else {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                        view.getPaddingRight(), 0);
            }

            if (!isLast) {
                // 1px divider with 15dp side margins, 28dp above and 20dp below, drawn between
                // options only.
                View divider = new View(activity);
                divider.setBackgroundColor(ResourceUtils.getColor(R.color.fb_divider_gray));
                ViewUtils.addMatchWidthWrapHeightView(rootView, divider);
                ViewUtils.setViewHeight(divider, 1);
                ViewUtils.setMargins(divider, DimenUtils.dp(15), DimenUtils.dp(28),
                        DimenUtils.dp(15), DimenUtils.dp(20));
            }
        }


    }

    /**
     * Bold 16sp black text with 15dp side padding, used for headings and choice lines.
     */
    public final View createTextView(CharSequence text) {
        TextView tv = new TextView(activity);
        tv.setTextSize(16);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(ResourceUtils.getColor(R.color.fb_black));
        tv.setText(text);
        tv.setPadding(DimenUtils.dp(15), 0, DimenUtils.dp(15), 0);
        return tv;
    }

    /**
     * Inflates one step row: the sentence in a rounded button and an optional strength flag,
     * styled independently by bgStyle and flagStyle.
     */
    public final View createStepView(ViewGroup parent, AnalysisArgumentAccessory.Step step, String optionStrength,
                                BlankStyle bgStyle, BlankStyle flagStyle) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.question_annaysis_argument_option_step_item, parent, false);
        TextView strengthText = itemView.findViewById(R.id.flag);
        // No strength name means no flag at all.
        if (TextUtils.isEmpty(optionStrength)) {
            strengthText.setVisibility(View.GONE);
        } else {
            strengthText.setVisibility(View.VISIBLE);
            strengthText.setText(optionStrength);
            // NOP leaves the flag with the layout's own background.
            switch (flagStyle) {
                case CORRECT:
                    strengthText.setBackground(createRoundedBackground(ResourceUtils.getColor(R.color.option_solution_bg_correct)));
                    break;
                case WRONG:
                    strengthText.setBackground(createRoundedBackground(ResourceUtils.getColor(R.color.option_solution_bg_incorrect)));
                    break;
                default:
                    break;
            }
        }

        RoundCornerButton rb = itemView.findViewById(R.id.option);
        rb.setTextSize(14);
        rb.setTypeface(Typeface.DEFAULT_BOLD);
        // A border color of 0 is fully transparent.
        rb.withBorderColor(0);
        rb.withRadius(DimenUtils.dp(8));
        rb.setText(step.getDepict());
        // NOP falls back to the page background and keeps the button's own text color.
        switch (bgStyle) {
            case CORRECT:
                rb.withBackgroundColor(0xfff0faf8);
                rb.setTextColor(ResourceUtils.getColor(R.color.option_solution_bg_correct));
                break;
            case WRONG:
                rb.withBackgroundColor(0xfffaf0f0);
                rb.setTextColor(ResourceUtils.getColor(R.color.option_solution_bg_incorrect));
                break;
            default:
                rb.withBackgroundColor(ResourceUtils.getColor(R.color.page_bg));
                break;
        }

        itemView.setPadding(DimenUtils.dp(15), DimenUtils.dp(4), DimenUtils.dp(15), 0);
        return itemView;
    }

    public final View createHintView(String answerComment) {
        TextView userAnswer = new TextView(activity);
        userAnswer.setText(answerComment);
        userAnswer.setTextColor(ResourceUtils.getColor(R.color.text_gray));
        userAnswer.setTextSize(18);
        userAnswer.setPadding(DimenUtils.dp(15), DimenUtils.dp(20), DimenUtils.dp(15), DimenUtils.dp(15));
        return userAnswer;
    }


    /**
     * True only for type 83.
     */
    public static boolean isSpecialCode(int type) {
        return type == 83;
    }

    /**
     * Per-answer lookup tables filled by collectAnswers; all keys and values are positions in the
     * accessory's option or step lists.
     */
    public static class AnswerIndex {
        // map option to list of steps
        public final Map<Integer, List<Integer>> optionSteps = new HashMap<>();
        // map option to step
        public final Map<Integer, Integer> multiStageSteps = new HashMap<>();
        // map step to selected option
        public final Map<Integer, Integer> selectedOptions = new HashMap<>();
        // map multi-stage to selected choice
        public final Map<Integer, Integer> multiStageChoices = new HashMap<>();

        /**
         * Checks in order: no strength list gives null, an unrecorded step gives the unanswered
         * text, an in-range index gives that strength's name, anything else null.
         */
        public String getOptionName(int step, AnalysisArgumentAccessory.Options options) {
            if (CollectionUtils2.isEmpty(options.getOptions())) {
                return null;
            }
            if (!selectedOptions.containsKey(step)) {
                return "未作答";
            }
            int opIdx = selectedOptions.get(step);
            if (opIdx >= 0 && options != null &&
                    !CollectionUtils2.isEmpty(options.getOptions()) &&
                    opIdx < options.getOptions().size()) {
                return options.getOptions().get(opIdx).getName();
            }
            return null;
        }

        /**
         * Two lookups, option to its 1006 step and then step to its choice; a missing entry at
         * either stage gives the unanswered text, and choice 100 gives its own fixed text instead
         * of a letter.
         */
        public String getChoiceText(int op) {
            if (!multiStageSteps.containsKey(op)) {
                return "未作答";
            }
            int stage = multiStageSteps.get(op);
            if (!multiStageChoices.containsKey(stage)) {
                return "未作答";
            }
            Integer selectedChoice = multiStageChoices.get(stage);
            if (selectedChoice != null && selectedChoice == 100) {
                return "无法选择";
            }

            return ChoiceAnswerUtils.choiceToLetter(selectedChoice);
        }

        /**
         * Answer i is read against step i, so the step list must be at least as long as the answer
         * list.
         */
        public void collectAnswers(@Nullable ArgumentAnswer argumentAnswer, AnalysisArgumentAccessory accessory) {
            if (argumentAnswer == null) {
                return;
            }
            List<Answer> answers = argumentAnswer.getAnswers();
            for (int i = 0; i < answers.size(); i++) {
                Answer answer = answers.get(i);
                AnalysisArgumentAccessory.Step step = accessory.getStepStrengths().get(i);
                int stepType = step.getStepType();
                switch (stepType) {
                    case 1005: {
                        // First index is the option the step is filed under, second the chosen
                        // strength within that option.
                        List<Integer> cs = AnswerParser.parseBlankIndexes(answer);
                        if (cs.size() > 0) {
                            int op = cs.get(0);
                            // Lists are created on first use and keep steps in answer order.
                            List<Integer> steps = optionSteps.get(op);
                            if (steps == null) {
                                steps = new LinkedList<>();
                                optionSteps.put(op, steps);
                            }
                            steps.add(i);
                        }

                        if (cs.size() > 1) {
                            int op = cs.get(1);
                            selectedOptions.put(i, op);
                        }
                    }
                    break;
                    case 1006: {
                        int sourceOption = step.getSourceHighMultiStage();
                        // A later 1006 step with the same source option replaces the earlier one.
                        multiStageSteps.put(sourceOption, i);

                        int choice = AnswerParser.getChoiceIndex(answer);
                        // A negative choice is not stored, so getChoiceText later reports it as
                        // unanswered.
                        if (choice >= 0) {
                            multiStageChoices.put(i, choice);
                        }
                    }
                    break;
                }
            }
        }

    }
}
