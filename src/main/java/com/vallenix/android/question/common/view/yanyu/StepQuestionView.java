/*
 * Renders a branching choice question as a flow of step titles and option buttons, where a chosen
 * single-choice option can open a further StepGroup beneath it. setData clears the view, and
 * addStepViews walks the chain of groups from rootStep, following either the selected or the
 * correct options depending on displayMode. selectOption edits the selectedIndexes of the
 * StepGroup model in place and then removes or appends views for the affected branch, so the model
 * and the child views must change together. getAnswer reads the same selected path back as one
 * string per group.
 */
package com.vallenix.android.question.common.view.yanyu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.fragment.MultiStepNestQuestionFragment;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ButtonTextUtils;
import unnamed.DensityUtils;
import unnamed.ListUtils;
import unnamed.UbbViewFactory;

public class StepQuestionView extends FbFlowLayout {

    /**
     * Root of the question tree; the groups reached from it hold the selection state, so taps
     * change the caller's objects directly.
     */
    public StepGroup rootStep;
    /**
     * Only 0 allows selecting; 0 and 1 render the path of selected options, 2 and 3 the path of
     * correct options, and each value styles options differently in updateOptionStyle.
     */
    public int displayMode;
    public MultiStepNestQuestionFragment.BlankAnswerListener answerListener;

    public StepQuestionView(Context context) {
        super(context);
    }

    public StepQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before anything else, because addStepViews and the click handlers read the tree,
     * mode and listener stored here.
     */
    public void setData(StepGroup rootStep, int displayMode, @Nullable MultiStepNestQuestionFragment.BlankAnswerListener listener) {
        this.rootStep = rootStep;
        this.displayMode = displayMode;
        this.answerListener = listener;

        setHorizontalSpacing(DensityUtils.dp2px(10.0f));
        // Drops views from an earlier call so that calling setData again rebuilds instead of
        // appending.
        removeAllViews();

        addStepViews(this.rootStep);
    }

    /**
     * Appends a title and the options for step, then for each group reached from it, and stops
     * when the next group resolves to null, for example when none or several options are selected.
     */
    public final void addStepViews(StepGroup step) {
        while (step != null) {
            // A divider separates groups, but none is added as the first child or straight after
            // another divider, so dividers never stack.
            if (getChildCount() > 0 && !(getChildAt(getChildCount() - 1) instanceof DividerWithHeight)) {
                addView(createDivider());
            }
            addView(createStepTitle(step));
            List<StepOption> options = step.options;
            for (int i = 0; i < options.size(); i++) {
                final View itemView = createOptionView(options.get(i),
                        step.isMultiSelect(),
                        step.selectedIndexes.contains(i),
                        step.correctIndexes.contains(i));
                // The option is read back from the view's tag, set in createOptionView, so the
                // handler needs no captured index.
                itemView.setOnClickListener((view) -> {
                    if (displayMode == 0) {
                        StepOption stepOption = (StepOption) itemView.getTag();
                        selectOption(stepOption);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                addView(itemView);
            }

            //渲染下一个选中的层级
            if (displayMode == 0 ||
                    displayMode == 1) {
                // The selected branch continues only while exactly one option in the group is
                // selected.
                step = step.nextBySelected();
            }
            //渲染正确的层级
            else if (displayMode == 2 ||
                    displayMode == 3) {
                // Modes 2 and 3 follow the correct options instead, so the path shown does not
                // depend on what was chosen.
                step = step.nextByCorrect();
            }
        }
    }

    /**
     * A 50dp full-width row that forces a line break; onDraw draws its line across the vertical
     * middle.
     */
    public final DividerWithHeight createDivider() {
        DividerWithHeight itemView = new DividerWithHeight(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50.0f));
        params.breakLine = true;
        itemView.setLayoutParams(params);
        return itemView;
    }

    public final View createOptionView(StepOption option, boolean multiSelect, boolean selected, boolean correct) {
        // Whether an option is short depends only on its id; short options sit side by side, long
        // ones take a full row.
        boolean isShort = option.isShort();
        int layoutId = isShort ?
                R.layout.question_multi_step_nest_question_option_short :
                R.layout.question_multi_step_nest_question_option_long;
        View itemView = LayoutInflater.from(getContext())
                .inflate(layoutId, this, false);
        itemView.setTag(option);
        RoundCornerButton optionBtn = itemView.findViewById(R.id.option_button);
        optionBtn.setText(option.text);
        if (isShort) {
            itemView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Minimum width is a third of the screen width less 50dp, e.g. a 1080px screen at
            // density 3 gives (1080 - 150) / 3 = 310px, so about three fit on a row.
            int width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(50.0f);
            optionBtn.setMinWidth(width / 3);
        } else {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.breakLine = true;
            itemView.setLayoutParams(params);
            ButtonTextUtils.applyPrefixIndent(optionBtn, "A. ");
        }
        // The tag set above must already be in place, because updateOptionStyle reads the option
        // from it to choose the short or long style.
        updateOptionStyle(itemView, multiSelect, selected, correct);
        return itemView;
    }

    public final TextView createStepTitle(StepGroup step) {
        TextView button = new TextView(getContext());
        button.setTextSize(18);
        SpanUtils spanUtils = new SpanUtils();
        // The multi- or single-choice prefix is coloured blue and the title black; each
        // setForegroundColor applies to the text appended just before it.
        spanUtils.append(step.isMultiSelect() ? "(多选题) " : "(单选题) ");
        spanUtils.setForegroundColor(getResources().getColor(R.color.fb_blue));
        spanUtils.append(step.title);
        spanUtils.setForegroundColor(getResources().getColor(R.color.fb_black));
        button.setText(spanUtils.create());
        button.setPadding(0, 0, 0, DensityUtils.dp2px(5.0f));
        // The tag lets removeStepViews find this title later by its group.
        button.setTag(step);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // No horizontal spacing plus a line break, so the title starts its own full row.
        params.horizativeSpacing = 0;
        params.breakLine = true;
        button.setLayoutParams(params);
        return button;
    }

    /**
     * Applies a tap to the model and the views; only groups on the currently selected path are
     * searched and the option is matched by identity, so an option outside that path is ignored.
     */
    public final void selectOption(StepOption targetOption) {
        //非作答模式，不能选择
        if (displayMode != 0) {
            return;
        }
        StepGroup currentStep = this.rootStep;
        while (currentStep != null) {
            List<StepOption> options = currentStep.options;
            for (int i = 0; i < options.size(); i++) {
                //选择到对应的选项
                if (options.get(i) == targetOption) {
                    //多选操作
                    if (currentStep.isMultiSelect()) {
                        // Removes the value i, not the element at position i, because of the
                        // Integer boxing; a false result means it was not selected, so it is added
                        // instead.
                        boolean removed = currentStep.selectedIndexes.remove(Integer.valueOf(i));
                        if (!removed) {
                            currentStep.selectedIndexes.add(i);
                        }
                        // Multi-choice groups toggle without adding or removing sub-groups, and
                        // the listener is told the answer is not final.
                        updateOptionStyle(findViewWithTag(targetOption), currentStep.isMultiSelect(), !removed, false);
                        if (answerListener != null) {
                            answerListener.onAnswerChanged(getAnswer(), false);
                        }
                        return;
                    } else {
                        //已经选中，不需要刷新
                        if (currentStep.selectedIndexes.contains(i)) {
                            // Tapping the option already selected in a single-choice group changes
                            // nothing and sends no callback.
                            return;
                        }
                        // The previous choice's branch is removed recursively and its selections
                        // cleared, so an abandoned branch leaves no answer behind.
                        if (ListUtils.isNotEmpty(currentStep.selectedIndexes)) {
                            //取消已选项
                            StepOption selectOption = options.get(currentStep.selectedIndexes.get(0));
                            //移除当前所有层级的选项
                            removeStepViews(selectOption.subSteps);
                            updateOptionStyle(findViewWithTag(selectOption), currentStep.isMultiSelect(), false, false);
                        }
                        // The removed branch's dividers stay behind and end up last among the
                        // children; stripping them lets addStepViews add exactly one divider
                        // before the new branch.
                        while (getChildCount() > 0 && getChildAt(getChildCount() - 1) instanceof DividerWithHeight) {
                            removeView(getChildAt(getChildCount() - 1));
                        }

                        //选中当前项
                        currentStep.selectedIndexes.clear();
                        currentStep.selectedIndexes.add(i);
                        StepOption targetNewOption = options.get(i);
                        updateOptionStyle(findViewWithTag(targetNewOption), currentStep.isMultiSelect(), true, false);

                        // Child count before the new branch is added, which is the index of its
                        // first view and the scroll target.
                        int currentChildCount = getChildCount();

                        //添加下一层的选项
                        addStepViews(targetNewOption.subSteps);

                        //当前选中项含有子级，需要进行滚动处理
                        if (targetNewOption.subSteps != null) {
                            scrollToChild(currentChildCount);
                        }

                        //最终的答案返回
                        if (targetNewOption.subSteps == null && answerListener != null) {
                            // A final answer is reported only when the chosen option opens no
                            // further group; choosing an option with sub-groups reports nothing.
                            answerListener.onAnswerChanged(getAnswer(), true);
                        }
                        return;
                    }
                }
            }
            currentStep = currentStep.nextBySelected();
        }
    }

    /**
     * Colours one option view for the current displayMode; the border colour itself never changes,
     * only its width, which drops to zero wherever a filled background is used.
     */
    public final void updateOptionStyle(View itemView, boolean multiSelect, boolean selected, boolean correct) {
        RoundCornerButton optionBtn = itemView.findViewById(R.id.option_button);
        Button omitIcon = (RoundCornerButton) itemView.findViewById(R.id.omit_icon);
        boolean shortStyle = ((StepOption) itemView.getTag()).isShort();

        int numTextColor = getResources().getColor(R.color.fb_black);
        int backColor = getResources().getColor(R.color.content_bg);
        int borderColor = getResources().getColor(shortStyle ? R.color.ubb_fput_idle_border : R.color.fb_divider_gray);
        int borderWidthSize = DensityUtils.dp2px(shortStyle ? 0.5f : 1.0f);

        // Hidden by default; only mode 3 can show it.
        omitIcon.setVisibility(View.GONE);

        //样式调整
        switch (displayMode) {
            case 0:
                if (selected) {
                    //选中样式
                    numTextColor = getResources().getColor(R.color.fb_white);
                    backColor = getResources().getColor(R.color.fb_blue);
                }
                break;

            case 1:
                // Mode 1 marks a selected option as correct or incorrect; unselected options keep
                // the default look.
                if (selected) {
                    if (correct) {
                        //正确样式
                        numTextColor = getResources().getColor(shortStyle ? R.color.fb_white : R.color.fb_correct);
                        backColor = getResources().getColor(shortStyle ? R.color.fb_correct : R.color.fb_catskill_white);
                        //不需要边框
                        borderWidthSize = 0;
                    } else {
                        //不正确样式
                        numTextColor = getResources().getColor(shortStyle ? R.color.fb_white : R.color.fb_incorrect);
                        backColor = getResources().getColor(shortStyle ? R.color.fb_incorrect : R.color.fb_catskill_white);
                        //不需要边框
                        borderWidthSize = 0;
                    }
                }
                break;
            case 2:
                // Mode 2 highlights correct options only and ignores what was selected.
                if (correct) {
                    numTextColor = getResources().getColor(shortStyle ? R.color.fb_white : R.color.fb_correct);
                    backColor = getResources().getColor(shortStyle ? R.color.fb_correct : R.color.fb_catskill_white);
                    //不需要边框
                    borderWidthSize = 0;
                }
                break;
            case 3:
                //正确的空
                if (correct && !selected && multiSelect) {
                    // A correct option left unchosen in a multi-choice group keeps the plain
                    // background, with correct-coloured text and the omit icon; other correct
                    // options are filled, and a chosen wrong option is filled with the incorrect
                    // colour.
                    omitIcon.setVisibility(View.VISIBLE);
                    numTextColor = getResources().getColor(R.color.fb_correct);
                    backColor = getResources().getColor(R.color.content_bg);
                }
                //正确的空
                else if (correct) {
                    numTextColor = getResources().getColor(shortStyle ? R.color.fb_white : R.color.fb_correct);
                    backColor = getResources().getColor(shortStyle ? R.color.fb_correct : R.color.fb_catskill_white);
                    //不需要边框
                    borderWidthSize = 0;
                }
                //错误的空
                else if (selected) {
                    numTextColor = getResources().getColor(shortStyle ? R.color.fb_white : R.color.fb_incorrect);
                    backColor = getResources().getColor(shortStyle ? R.color.fb_incorrect : R.color.fb_catskill_white);
                    //不需要边框
                    borderWidthSize = 0;
                }
                break;
        }

        optionBtn.setTextColor(numTextColor);
        optionBtn.withBackgroundColor(backColor);
        optionBtn.withBorderColor(borderColor);
        optionBtn.withBorderWidth(borderWidthSize);
    }

    /**
     * One entry per group along the selected path, e.g. root with [1] then a multi-choice child
     * with [2, 0] gives {"1", "0,2"}; a group with nothing selected adds "" and ends the path.
     */
    public BlankFillingAnswer getAnswer() {
        StepGroup currentStep = this.rootStep;
        List<String> answerList = new ArrayList<>();
        while (currentStep != null) {
            String optionKey = currentStep.selectedKey();
            answerList.add(optionKey);

            currentStep = currentStep.nextBySelected();
        }
        return new BlankFillingAnswer(answerList.toArray(new String[0]));
    }

    /**
     * Views are found by tag, so the first view tagged with each object is removed; the walk
     * descends into every option's sub-group, not just the selected one, clearing selections as it
     * goes.
     */
    public final void removeStepViews(StepGroup step) {
        if (step == null) {
            return;
        }
        step.selectedIndexes.clear();
        StepGroup nextStepGroup;
        View view = findViewWithTag(step);
        removeView(view);
        for (StepOption option : step.options) {
            view = findViewWithTag(option);
            removeView(view);
            nextStepGroup = option.subSteps;
            removeStepViews(nextStepGroup);
        }
    }

    /**
     * With index n, scrolls so the bottom of child n - 1, the last view before the new branch, is
     * reached; index 0 scrolls to the top.
     */
    public void scrollToChild(final int childViewIndex) {
        final ScrollView scrollParent = UbbViewFactory.createScrollView(this);
        // Run 30ms later so child positions are read after the click that added the views has been
        // handled.
        postDelayed(() -> {
            if (childViewIndex <= 0) {
                scrollParent.smoothScrollTo(scrollParent.getScrollX(), 0);
            } else {
                View child = getChildAt(childViewIndex - 1);
                if (child != null) {
                    scrollParent.smoothScrollTo(scrollParent.getScrollX(), child.getBottom());
                }
            }
        }, 30);
    }

    public static class DividerWithHeight extends View {
        public Paint paint;

        public DividerWithHeight(Context context) {
            super(context);
            initPaint();
        }

        public DividerWithHeight(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initPaint();
        }

        public DividerWithHeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initPaint();
        }

        public final void initPaint() {
            paint = new Paint();
            paint.setColor(getResources().getColor(R.color.new_divider_gray));
            paint.setStrokeWidth(DensityUtils.dp2px(0.5f));
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int x1 = getPaddingLeft();
            // The line is horizontal at half the measured height below the top padding, the
            // integer division rounding odd heights down.
            int x2 = x1 + getMeasuredWidth() - getPaddingRight();
            float y = getPaddingTop() + getMeasuredHeight() / 2;
            canvas.drawLine(x1, y, x2, y, paint);
        }
    }

    /**
     * Node of the question tree: its options, which of them are selected and which are correct,
     * and the type that decides single or multi choice.
     */
    public static class StepGroup {
        //选中的选项索引
        public List<Integer> selectedIndexes = new ArrayList<>();
        //正确的选项索引
        public List<Integer> correctIndexes = new ArrayList<>();

        public String title;
        public List<StepOption> options = new ArrayList<>();
        public int type;

        /**
         * Follows a group only when exactly one index is given and it lies within options, e.g.
         * [2] returns options[2].subSteps; an empty list, two indexes or an out-of-range index
         * give null.
         */
        public static StepGroup resolveStep(List<Integer> indexes, List<StepOption> options) {
            if (indexes != null && options != null &&
                    indexes.size() == 1 &&
                    indexes.get(0) >= 0 && indexes.get(0) < options.size()) {
                return options.get(indexes.get(0)).subSteps;
            }
            return null;
        }

        public String selectedKey() {
            // Sorts selectedIndexes in place, changing the stored order as a side effect; [2, 0]
            // becomes "0,2" and an empty list gives "".
            Collections.sort(selectedIndexes);
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < selectedIndexes.size(); i++) {
                result.append(selectedIndexes.get(i));
                if (i < selectedIndexes.size() - 1) {
                    result.append(",");
                }
            }
            return result.toString();
        }

        public StepGroup nextByCorrect() {
            return resolveStep(correctIndexes, options);
        }

        public StepGroup nextBySelected() {
            return resolveStep(selectedIndexes, options);
        }

        public boolean isMultiSelect() {
            // Only type 1 counts as multi-choice; every other value is single-choice.
            return type == 1;
        }
    }

    /**
     * An option's label, id and the group it opens when selected, null when choosing it ends the
     * question.
     */
    public static class StepOption {
        public String text;
        public int id;
        public StepGroup subSteps;

        public boolean isShort() {
            return id == 1007 ||
                    id == 1010;
        }
    }
}
