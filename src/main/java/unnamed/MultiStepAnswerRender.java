/*
 * Renders the worked answer of a multi-step reading question as a pager with one page per step,
 * plus an optional step progress bar above it. The constructor pulls the step list from the
 * solution accessory of type 114; createView then builds the pager through StepPagerAdapter, which
 * picks a layout per step type. When a page is selected, the progress bar is moved and, if the
 * host view is a MaterialPanel, renderStepContent redraws the shared material for that step with
 * hidden sentences, blanks or coloured word marks. The static helpers are also used on their own,
 * for example through createMaterialRendererFactory, which draws step 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.MultiStepNestQuestionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.business.question.data.answer.GroupAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.view.MaterialPanel;
import com.vallenix.android.question.common.view.argument.StepProgressView;
import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;
import com.vallenix.android.question.common.view.yanyu.StepQuestionView;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MultiStepAnswerRender extends ContentRender {

    /**
     * Read in the constructor, and again on every page change, to find the step accessory and the
     * correct answer.
     */
    public final Solution solution;

    public final Answer answer;

    /**
     * Starts empty and is replaced only when the type-114 accessory has at least one step;
     * createView returns null while it stays empty.
     */
    public List<MultiStepNestQuestionAccessory.Step> steps = new ArrayList<MultiStepNestQuestionAccessory.Step>();

    /**
     * Holds the step names in the same order as steps, so index i in the progress bar matches
     * pager page i.
     */
    public List<String> stepNames = new ArrayList<String>();

    public final Activity activity;

    /**
     * Host view for the shared material; it is redrawn on page change only when it is a
     * MaterialPanel, and is otherwise ignored.
     */
    public final View view;

    /**
     * Assigned in createView; the progress bar click callback reads it, so clicks only work after
     * createView has run.
     */
    public WrapContentViewPager viewPager;

    /**
     * Stays null unless there is more than one step name, which is why the page listener checks it
     * before use.
     */
    public StepProgressView stepProgressView;

    /**
     * True only for step type 87; no other value passes.
     */
    public static boolean isCheckStepType(int stepType) {
        return stepType == 87;
    }

    /**
     * Fills layout with two sections for one argument step: a text block showing the words picked
     * in the previous step plus this step's prompt, and a collapsible section showing the material
     * with the required words of this step's answer highlighted.
     */
    public static void buildStepSections(LinearLayout layout, final int stepIndex, final ArgumentAnswer argumentAnswer,
                                          final List<MultiStepNestQuestionAccessory.Step> stepList, Material materialData) {
        List<ContentRender> sections = new LinkedList<ContentRender>();
        // Section 0: a styled TextView built on demand when the section creates its view.
        sections.add(new ViewFactory() {
            @Override
            public View createView() {
                TextView stepText = new TextView(layout.getContext());
                // The words filled in are taken from the previous step's answer
                Answer userAnswer = stepIndex - 1 >= 0 && argumentAnswer != null && CollectionUtils2.isNotEmpty(argumentAnswer.getAnswers()) && argumentAnswer.getAnswers().size() > stepIndex - 1 ? argumentAnswer.getAnswers().get(stepIndex - 1) : null;
                // With stepIndex 0 the previous-step answer is always null. With stepIndex 2 and
                // two entries in getAnswers(), entry 1 is used.
                String selectedBlanks = MarkUtils.getSelectedText(stepList, userAnswer, stepIndex);
                SpanUtils spanUtils = new SpanUtils();
                // An empty selection shows a fixed notice line in place of the bold blue list of
                // words.
                if (CollectionUtils2.isEmpty(selectedBlanks)) {
                    spanUtils.append("你未选择横线处填入的词语\n");
                } else {
                    spanUtils.append("你填入的词是：");
                    spanUtils.append(selectedBlanks);
                    spanUtils.setBold().setForegroundColor(layout.getResources().getColor(R.color.fb_blue)).append("\n");
                }
                // stepIndex must be a valid index into stepList, or this throws.
                spanUtils.append(stepList.get(stepIndex).getStepContent());
                stepText.setText(spanUtils.create());
                stepText.setTextColor(layout.getResources().getColor(R.color.fb_black));
                stepText.setTextSize(17);
                stepText.setLineSpacing(DensityUtils.dpToPx(4.0F), 1);
                stepText.setPadding(DensityUtils.dp(20), DensityUtils.dp(15), DensityUtils.dp(20), DensityUtils.dp(20));
                return stepText;
            }
        });
        // Section 1: the material wrapped in a paragraph tag and escaped, so its text is not read
        // as UBB markup.
        sections.add(new SectionRender(layout.getContext(), "正确答案", new UbbTextRender(layout.getContext(), "[p]" + MarkUtils.escapeUbb(materialData.content) + "[/p]") {
            @Override
            public View createView() {
                UbbView ubbView = (UbbView) super.createView();
                // Any missing answer list, a list that is too short, a non-group answer or an
                // empty group leaves the view with no marks.
                if (argumentAnswer != null && !CollectionUtils2.isEmpty(argumentAnswer.getAnswers()) && argumentAnswer.getAnswers().size() > stepIndex) {
                    Answer answer = argumentAnswer.getAnswers().get(stepIndex);
                    if (!(answer instanceof GroupAnswer)) {
                        return ubbView;
                    } else {
                        GroupAnswer groupAnswer = (GroupAnswer) answer;
                        if (CollectionUtils2.isEmpty(groupAnswer.getAnswers())) {
                            return ubbView;
                        } else {
                            List<MarkInfo> markList = new LinkedList<MarkInfo>();
                            for (GroupAnswer.MarkedItem item : groupAnswer.getAnswers()) {
                                // Only items flagged as required get a mark, and all of them use
                                // the correct-answer background colour.
                                if (item.isRequired()) {
                                    markList.add(MarkUtils.createMarkInfo(materialData, new Pair<Integer, String>(item.getIndex(), item.getWord()), this.context.getResources().getColor(R.color.ubb_fblank_correct_bg)));
                                }
                            }
                            // The collected marks are passed through MarkListUtils.normalize
                            // before they are set.
                            ubbView.setMarkList(MarkListUtils.normalize(markList));
                            return ubbView;
                        }
                    }
                } else {
                    return ubbView;
                }
            }
        }, new SectionRender.VisibilityToggle(), true, false));
        ((SectionRender) sections.get(1)).setShowBottomCollapse(true);
        ContentRenderer.addItems(layout, sections);
    }

    // Marks contained in correctMarkList are outlined in the correct colour, all others are drawn as usual
    public static MarkRenderer createMarkRenderer(final UbbView ubbView, final List<MarkInfo> correctMarkList) {
        // One stroke paint, 2 dp wide, is shared by every draw call of the returned renderer; its
        // colour is changed in place while drawing.
        final Paint sToneStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        sToneStroke.setStrokeWidth(DensityUtils.dp(2));
        sToneStroke.setStyle(Paint.Style.STROKE);
        return new MarkRenderer() {
            @Override
            public void drawMarks(MarkLayout layout, Canvas c, Paint boxPaint, List<MarkInfo> markList) {
                if (CollectionUtils2.isEmpty(markList)) {
                    return;
                }
                if (CollectionUtils2.isEmpty(correctMarkList)) {
                    // With no special marks, every mark gets the normal filled drawing.
                    MarkPainter.drawMarks(this, layout, c, boxPaint, markList);
                } else {
                    // Marks equal to an entry of correctMarkList are taken out of the fill pass,
                    // so they appear only as outlines in drawMarkStrokes.
                    List<MarkInfo> userMarks = new LinkedList<MarkInfo>(markList);
                    userMarks.removeAll(correctMarkList);
                    MarkPainter.drawMarks(this, layout, c, boxPaint, userMarks);
                }
            }

            @Override
            public void drawMarkStrokes(MarkLayout layout, Canvas c, Paint strokePaint, List<MarkInfo> wordList) {
                if (CollectionUtils2.isEmpty(wordList)) {
                    return;
                }
                for (MarkInfo word : wordList) {
                    // Marks not in correctMarkList go to the stub drawer with the shared stroke
                    // paint, in whatever colour it last held.
                    if (!correctMarkList.contains(word)) {
                        MarkPainter.drawMarksStub(this, layout, c, sToneStroke, Collections.singletonList(word));
                    } else {
                        List<Rect> rects = layout.getRects(word.start, word.end);
                        // A mark with no laid-out rectangles is skipped.
                        if (rects.size() == 0) {
                            continue;
                        }
                        // Each listed mark is outlined rectangle by rectangle in the correct
                        // colour.
                        sToneStroke.setColor(ubbView.getResources().getColor(R.color.fb_correct));
                        for (Rect rect : rects) {
                            c.drawRect(rect, sToneStroke);
                        }
                    }
                }
            }

            @Override
            public void drawSelection(MarkLayout layout, UbbView ubbView1, Canvas c, SelectInfo selectInfo, Paint hlPaint) {
                // Selection drawing is delegated to MarkPainter unchanged.
                MarkPainter.drawSelection(this, layout, ubbView1, c, selectInfo, hlPaint);
            }
        };
    }

    /**
     * Thin entry point that forwards its arguments unchanged to renderStepContent.
     */
    public static void populateStepPanel(MaterialPanel panel, MultiStepNestQuestionAccessory multiStepNestQuestionAccessory, Material material, Answer userAnswer,
                                          Answer correctAnswer, int stepPosition) {
        renderStepContent(panel, multiStepNestQuestionAccessory, material, userAnswer, correctAnswer, stepPosition);
    }

    /**
     * Builds a material callback whose panel always shows step 0 of the type-114 accessory,
     * comparing the given answer with the solution's correct answer.
     */
    public static UbbViewFactory.MaterialRenderCallback createMaterialRendererFactory(Solution solution, Answer answer) {
        return new UbbViewFactory.MaterialRenderCallback() {
            @Override
            public View createMaterialView(Context context, Material material, UbbView.Delegate delegate) {
                MaterialPanel panel = new MaterialPanel(context);
                populateStepPanel(panel, (MultiStepNestQuestionAccessory) AccessoryUtils.findByType(solution.getAccessories(), 114), material, answer, solution.correctAnswer, 0);
                return panel;
            }

            @Override
            public UbbView.Delegate createElementDelegate(Activity activity, Question question, Material material) {
                // Falls back to the interface's default delegate.
                return UbbViewFactory.MaterialRenderCallback.super.createElementDelegate(activity, question, material);
            }
        };
    }

    /**
     * Redraws the material inside panel for the step at stepPosition. The step is null when object
     * is null or stepPosition is past the end of the step list, and then the panel gets an empty
     * UbbView. Step types not listed in the switch also get an empty view.
     */
    public static void renderStepContent(MaterialPanel panel, MultiStepNestQuestionAccessory object, Material data, Answer userAnswer, Answer correctAnswer,
                                          int stepPosition) {
        MultiStepNestQuestionAccessory.Step step = object != null && stepPosition < object.getStepReadings().size() ? object.getStepReadings().get(stepPosition) : null;
        panel.render(data, null, o -> {
            UbbView ubbView = UbbViewFactory.createUbbView(panel.getContext());
            if (step == null) {
                return ubbView;
            }
            switch (step.getStepType()) {
                case 1007:
                case 1008:
                    // Types 1007 and 1008 parse the material and hide the sentences listed for the
                    // step. Blank elements get a span drawer with BlankStyle.NOP, and every other
                    // node uses the default element view.
                    UbbDocument ubb = MarkUtils.applyHiddenSentences(new UbbParser().parse(data.content), step.getHiddenSentenceIndexes());
                    ubbView.setUbb(ubb, new UbbClickListener(ubbView, new UbbInputRenderFactory() {
                        @Override
                        public SelectableBlock createBlock(UbbView ubbView, UbbNode ubbNode) {
                            if (ubbNode instanceof BlankQuestionElement) {
                                BlankSpanDrawer ans = new BlankSpanDrawer(ubbView, ubbNode);
                                ans.setBlankStyle(BlankStyle.NOP);
                                return ans;
                            } else {
                                return UbbElementFactory.createElementView(this, ubbView, ubbNode);
                            }
                        }
                    }));
                    // All marks are cleared after setUbb, so these two types never show word
                    // marks.
                    ubbView.getMarkList().clear();
                    break;
                case 1009:
                    // Type 1009 compares the fill pairs of both answers for this step.
                    ubbView.setUbb("[p]" + MarkUtils.escapeUbb(data.content) + "[/p]");
                    Pair<Integer, String> userWord = MarkUtils.getFillPair(userAnswer, stepPosition);
                    Pair<Integer, String> correctWord = MarkUtils.getFillPair(correctAnswer, stepPosition);
                    // A user word that differs from the correct one is marked with the wrong
                    // colour. Pair equality compares both index and word, so a user word with no
                    // correct word to match is also marked wrong.
                    if (userWord != null && !userWord.equals(correctWord)) {
                        ubbView.addMark(MarkUtils.createMarkInfo(data, userWord, panel.getResources().getColor(R.color.ubb_fblank_wrong_bg)));
                    }

                    // The correct word is always marked when it exists, so a matching user answer
                    // shows only the correct-colour mark.
                    if (correctWord != null) {
                        ubbView.addMark(MarkUtils.createMarkInfo(data, correctWord, panel.getResources().getColor(R.color.ubb_fblank_correct_bg)));
                    }
                    break;
                case 1010:
                case 1011:
                    MarkUtils.setHiddenSentences(ubbView, data.content, step.getHiddenSentenceIndexes());
                    break;
                // Type 1012 reads the user's answer for this step as a group of marked words;
                // without one, only the plain material is shown.
                case 1012:
                    UbbDocument argumentUbb = new UbbParser().parse("[p]" + MarkUtils.escapeUbb(data.content) + "[/p]");
                    ArgumentAnswer argumentAnswer = userAnswer instanceof ArgumentAnswer ? (ArgumentAnswer) userAnswer : null;
                    if (argumentAnswer == null || CollectionUtils2.isEmpty(argumentAnswer.getAnswers()) || argumentAnswer.getAnswers().size() <= stepPosition) {
                        ubbView.setUbb(argumentUbb, new UbbClickListener(ubbView));
                        break;
                    }
                    Answer correctAnswerNode = argumentAnswer.getAnswers().get(stepPosition);
                    if (!(correctAnswerNode instanceof GroupAnswer)) {
                        ubbView.setUbb(argumentUbb, new UbbClickListener(ubbView));
                    } else {
                        GroupAnswer groupAnswer = (GroupAnswer) correctAnswerNode;
                        if (CollectionUtils2.isEmpty(groupAnswer.getAnswers())) {
                            ubbView.setUbb(argumentUbb, new UbbClickListener(ubbView));
                            break;
                        }
                        List<MarkInfo> correctMarks = new LinkedList<MarkInfo>();
                        List<MarkInfo> wrongMarks = new LinkedList<MarkInfo>();
                        List<MarkInfo> undefinedMarks = new LinkedList<MarkInfo>();
                        // Each item is sorted by its flags. Correct items take the correct colour
                        // and wrong ones the wrong colour. Items that are neither get colour 0 and
                        // are rendered only as outlines by the custom mark renderer.
                        for (GroupAnswer.MarkedItem markedItem : groupAnswer.getAnswers()) {
                            if (markedItem.isCorrect()) {
                                correctMarks.add(MarkUtils.createMarkInfo(data, new Pair<Integer, String>(markedItem.getIndex(), markedItem.getWord()), panel.getResources().getColor(R.color.ubb_fblank_correct_bg)));
                            } else if (markedItem.isWrong()) {
                                wrongMarks.add(MarkUtils.createMarkInfo(data, new Pair<Integer, String>(markedItem.getIndex(), markedItem.getWord()), panel.getResources().getColor(R.color.ubb_fblank_wrong_bg)));
                            } else {
                                undefinedMarks.add(MarkUtils.createMarkInfo(data, new Pair<Integer, String>(markedItem.getIndex(), markedItem.getWord()), 0));
                            }
                        }
                        // The three groups are normalized one by one and appended in order
                        // correct, wrong, then the rest.
                        LinkedList<MarkInfo> marks = new LinkedList<MarkInfo>();
                        marks.addAll(MarkListUtils.normalize(correctMarks));
                        marks.addAll(MarkListUtils.normalize(wrongMarks));
                        // Only the normalized unflagged marks go to createMarkRenderer, so those
                        // are the ones left out of the fill pass and outlined in the correct
                        // colour.
                        List<MarkInfo> correctMarksList = MarkListUtils.normalize(undefinedMarks);
                        marks.addAll(correctMarksList);
                        ubbView.setUbb(argumentUbb, new UbbClickListener(ubbView, new UbbInputRenderFactory() {
                            @Override
                            public SelectableBlock createBlock(UbbView ubbView, UbbNode ubbNode) {
                                return UbbElementFactory.createElementView(this, ubbView, ubbNode);
                            }
                        }, createMarkRenderer(ubbView, correctMarksList)));
                        ubbView.setMarkList(marks);
                    }
            }

            return ubbView;
        });
    }

    /**
     * Pager adapter that builds one page per step on demand from the step list, the per-step user
     * and correct answers, and the shared material.
     */
    public static class StepPagerAdapter extends PagerAdapter {

        public final List<MultiStepNestQuestionAccessory.Step> steps;

        public final ArgumentAnswer userAnswers;

        public final ArgumentAnswer correctAnswers;

        public final Material material;

        /**
         * Either answer may be null; a missing answer at a position is then passed on as null.
         */
        public StepPagerAdapter(List<MultiStepNestQuestionAccessory.Step> steps, ArgumentAnswer userAnswers, ArgumentAnswer correctAnswers, Material material) {
            this.steps = steps;
            this.userAnswers = userAnswers;
            this.correctAnswers = correctAnswers;
            this.material = material;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page object is the view itself, so destroying a page just removes it from the
            // container.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return this.steps.size();
        }

        public final View createHeaderView(Context context, String header) {
            TextView title = new TextView(context);
            title.setText(header);
            // The header colour is a fixed packed ARGB int.
            title.setTextColor(-10066330);
            title.setTextSize(18);
            title.setPadding(0, DensityUtils.dp(15), 0, DensityUtils.dp(15));
            return title;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity test, matching instantiateItem, which returns the page layout itself as its
            // key.
            return view == object;
        }


        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Answers are looked up by page position; a position past the end of either list gives
            // null for that side.
            Answer userAnswer = this.userAnswers != null && position < this.userAnswers.getAnswers().size() ? this.userAnswers.getAnswers().get(position) : null;
            Answer correctAnswer = this.correctAnswers != null && position < this.correctAnswers.getAnswers().size() ? this.correctAnswers.getAnswers().get(position) : null;
            LinearLayout linearLayout = new FbLinearLayout(container.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Each page is tagged with its position so it can be found by position later.
            linearLayout.setTag(position);
            switch (this.steps.get(position).getStepType()) {
                case 1007:
                case 1008:
                case 1010:
                case 1011:
                    StepQuestionView.StepGroup data = MarkUtils.buildStepGroup(this.steps.get(position), userAnswer, correctAnswer);
                    // When the two answers differ, the page shows a header and the step view in
                    // mode 1, then a second header and the step view in mode 2. Otherwise one
                    // mode-3 view is shown with a 20 dp top margin.
                    if (MarkUtils.isAnswerDifferent(userAnswer, correctAnswer)) {
                        ViewUtils.addMatchWidthWrapHeightView(linearLayout, this.createHeaderView(linearLayout.getContext(), "你的答案"));
                        StepQuestionView userView = new StepQuestionView(container.getContext());
                        userView.setData(data, 1, null);
                        ViewUtils.addMatchWidthWrapHeightView(linearLayout, userView);
                        ViewUtils.addMatchWidthWrapHeightView(linearLayout, this.createHeaderView(linearLayout.getContext(), "正确答案"));
                        StepQuestionView correctView = new StepQuestionView(linearLayout.getContext());
                        correctView.setData(data, 2, null);
                        ViewUtils.addMatchWidthWrapHeightView(linearLayout, correctView);
                    } else {
                        StepQuestionView questionView = new StepQuestionView(container.getContext());
                        questionView.setData(data, 3, null);
                        ViewUtils.addMatchWidthWrapHeightView(linearLayout, questionView);
                        ViewUtils.setTopMargin(questionView, DensityUtils.dp(20));
                    }
                    linearLayout.setPadding(DensityUtils.dp(20), 0, DensityUtils.dp(20), DensityUtils.dp(15));
                    break;
                // Type 1009 shows only the step's prompt text; the marks for it are drawn on the
                // material panel.
                case 1009:
                    TextView textView = new TextView(linearLayout.getContext());
                    textView.setText(this.steps.get(position).getStepContent());
                    textView.setTextColor(container.getResources().getColor(R.color.fb_black));
                    textView.setTextSize(18);
                    ViewUtils.addMatchWidthWrapHeightView(linearLayout, textView);
                    textView.setPadding(DensityUtils.dp(20), DensityUtils.dp(12), DensityUtils.dp(20), DensityUtils.dp(20));
                    break;
                case 1012:
                    // Passes correctAnswers as the answer source for the argument sections.
                    MultiStepAnswerRender.addArgumentStep(linearLayout, position, this.correctAnswers, this.steps, this.material);
                    ViewUtils.setTopMargin(linearLayout, DensityUtils.dp(20));
            }
            // Every page is added to the container, including the empty layout used for step types
            // not handled by the switch.
            ViewUtils.addMatchWidthWrapHeightView(container, linearLayout);
            return linearLayout;
        }
    }

    /**
     * Thin wrapper around buildStepSections with the same arguments.
     */
    public static void addArgumentStep(LinearLayout parent, int stepPosition, ArgumentAnswer userAnswers, List<MultiStepNestQuestionAccessory.Step> stepList, Material material) {
        buildStepSections(parent, stepPosition, userAnswers, stepList, material);
    }

    public MultiStepAnswerRender(Activity activity, Solution solution, Answer answer, View view) {
        this.activity = activity;
        this.solution = solution;
        this.answer = answer;
        this.view = view;
        MultiStepNestQuestionAccessory multiStepNestQuestionAccessory = (MultiStepNestQuestionAccessory) AccessoryUtils.findByType(this.solution.getAccessories(), 114);
        if (multiStepNestQuestionAccessory != null && !CollectionUtils.isEmpty(multiStepNestQuestionAccessory.getStepReadings())) {
            this.steps = multiStepNestQuestionAccessory.getStepReadings();
            // Maps each step to its name with RxJava and blocks for the list, keeping the order of
            // steps.
            this.stepNames = Observable.fromIterable(this.steps).map(MultiStepNestQuestionAccessory.Step::getStepName).toList().blockingGet();
        }
    }

    @Override
    public View createView() {
        // With no steps, no view is produced.
        if (this.steps.size() == 0) {
            return null;
        } else {
            LinearLayout linearLayout = new LinearLayout(this.activity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // The progress bar is shown only for two or more steps, and a tap on a step jumps the
            // pager to that page.
            if (this.stepNames.size() > 1) {
                this.stepProgressView = new StepProgressView(this.activity);
                this.stepProgressView.setSteps(this.stepNames, 0);
                this.stepProgressView.setStepClickedCallback(integer -> MultiStepAnswerRender.this.viewPager.setCurrentItem(integer));
                ViewUtils.addMatchWidthWrapHeightView(linearLayout, this.stepProgressView);
                ViewUtils.setMargins(this.stepProgressView, DensityUtils.dp(5), DensityUtils.dp(25), DensityUtils.dp(5), 0);
            }

            Material material;
            // Uses the first entry of materials when the list has entries, and falls back to the
            // single material field otherwise.
            if (CollectionUtils.isEmpty(this.solution.materials)) {
                material = this.solution.material;
            } else {
                material = this.solution.materials.get(0);
            }

            this.viewPager = new WrapContentViewPager(this.activity);
            // An answer that is not an ArgumentAnswer is passed as null, so every page then sees a
            // null answer on that side.
            StepPagerAdapter adapter = new StepPagerAdapter(this.steps, this.answer instanceof ArgumentAnswer ? (ArgumentAnswer) this.answer : null, this.solution.correctAnswer instanceof ArgumentAnswer ? (ArgumentAnswer) this.solution.correctAnswer : null, material);
            this.viewPager.setAdapter(adapter);
            // A final copy so the anonymous page listener can capture it.
            final Material viewPagerMaterial = material;

            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (stepProgressView != null) {
                        stepProgressView.setSteps(stepNames, position);
                    }

                    if (view instanceof MaterialPanel) {
                        MultiStepNestQuestionAccessory accessory = (MultiStepNestQuestionAccessory) AccessoryUtils.findByType(solution.getAccessories(), 114);
                        populateStepPanel((MaterialPanel) view, accessory, viewPagerMaterial, answer, solution.correctAnswer, position);
                    }

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            ViewUtils.addMatchWidthWrapHeightView(linearLayout, this.viewPager);
            return linearLayout;
        }
    }
}
