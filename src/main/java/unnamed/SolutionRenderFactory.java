/*
 * Builds ordered lists of ContentRender objects for a question's solution page; the order of the
 * adds is the display order. buildFragmentRendersFull assembles the analysis area: translation,
 * audio, review notes, courses, member and video sections, solution text, labeled accessories, a
 * divider container, and notes. It also adds live renders to the caller's refreshables list.
 * buildRenders picks a single answer render by question type, or falls back to buildAnswerRenders.
 * renderResourceModes drives what appears: code 3 drops the course section, and code 4 drops notes
 * and switches createProcessor to a processor not tied to the solution.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.ExerciseAnalysis;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Law;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.LawAccessory;
import com.vallenix.android.business.question.data.accessory.TranslationAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.ScoreAnalysisRender;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.fragment.KeypointFragment;
import com.vallenix.android.question.common.fragment.LawFragment;
import com.vallenix.android.question.common.render.MemberGroupRender;
import com.vallenix.android.question.common.render.MemberVideoRender;
import com.vallenix.android.question.common.render.MnmsRender;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.render.TxyVideoRender;
import com.vallenix.android.question.common.render.YpdtRender;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.question.common.view.solution.CompositionAnalysisView;
import com.vallenix.android.question.common.view.solution.WritingAnswerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SolutionRenderFactory {

    /**
     * Passes a null extra, so no composition score-analysis or suggestion sections are added.
     */
    public static List<ContentRender> buildFragmentRenders(Fragment fragment, String tiku,
                                                           final Solution solution, ScrollView skv,
                                                           List<Refreshable> refreshables,
                                                           List<Integer> renderResourceModes,
                                                           final boolean isTxyLive) {
        return buildFragmentRendersFull(fragment, tiku, solution, skv, refreshables, renderResourceModes, isTxyLive, null);
    }

    /**
     * The fragment must be attached, because its activity is dereferenced later, for example for
     * resources and the fragment manager. Renders whose content can change, namely the member
     * group and the videos, are also added to refreshables so the caller can refresh them.
     */
    public static List<ContentRender> buildFragmentRendersFull(Fragment fragment, String tiku,
                                                               final Solution solution, ScrollView skv,
                                                               List<Refreshable> refreshables,
                                                               List<Integer> renderResourceModes,
                                                               final boolean isTxyLive,
                                                               final Object extra) {
        final FragmentActivity activity = fragment.getActivity();
        long solutionId = solution.getId();
        List<ContentRender> renders = new LinkedList<>();

        //参考翻译
        TranslationAccessory translationAccessory = AccessoryUtils.findTranslation(solution.material);
        // Each UBB section gets a processor keyed "<solutionId>_<suffix>", for example "42_ckyw"
        // here. Only this translation section also attaches the solution to its processor.
        if (translationAccessory != null) {
            UbbMarkProcessor processor = createProcessor(activity, renderResourceModes, solution, String.format("%s_ckyw", solution.id));
            UbbMarkProcessor.attachSolution(activity, solution, processor);
            SectionRender sectionRender = new SectionRender(activity, "参考译文",
                    new UbbTextRender(activity, translationAccessory.getTranslation(), processor, skv),
                    new SectionRender.VisibilityToggle(), true, true);
            renders.add(sectionRender);
        }

        //音频
        YpdtRender audioRender = new YpdtRender(activity, fragment, tiku, solutionId);
        renders.add(new SectionItem.SectionItemRender(activity, "音频读题", audioRender));

        //粉笔审题
        final LabelContentAccessory stzdAccessory = AccessoryUtils.findLabelContent(solution.solutionAccessories, "stzd");
        // This section collapses by height, while most other sections toggle visibility.
        if (stzdAccessory != null) {
            UbbMarkProcessor ubbMarkProcessor = createProcessor(activity, renderResourceModes, solution, String.format("%s_fbst", solution.id));
            renders.add(new SectionRender(activity, "粉笔审题",
                    new UbbTextRender(activity, stzdAccessory.getContent(), ubbMarkProcessor, skv),
                    new SectionRender.HeightCollapse(), true, true));
        }

        //名师名课
        if (!renderResourceModes.contains(3)) {
            // The activity is cast to FbActivity, so calling this from any other activity type
            // throws ClassCastException.
            MnmsRender mnmsRender = new MnmsRender((FbActivity) activity, fragment, "gwy", tiku, 0L, solutionId);
            renders.add(mnmsRender);
        }

        MemberGroupRender memberGroupRender = new MemberGroupRender(activity, fragment,
                solution.solutionAccessories, tiku, solution.id, skv);
        refreshables.add(memberGroupRender);
        renders.add(new WrappedRender(activity, memberGroupRender));

        //解析视频
        MemberVideoRender videoRender = new MemberVideoRender(activity, fragment, solution.id);
        refreshables.add(videoRender);
        renders.add(new SectionItem.SectionItemRender(activity, "解析视频", videoRender));

        //解析视频
        if (isTxyLive) {
            TxyVideoRender txyVideoRender = new TxyVideoRender(activity, fragment, tiku, solution.id);
            renders.add(new SectionItem.SectionItemRender(activity, "解析视频", txyVideoRender, new SectionRender.VisibilityToggle(),
                    true, false));
            refreshables.add(txyVideoRender);
        }

        //普通解析
        if (!Solution.isEmptyUbb(solution.solution)) {
            UbbMarkProcessor ubbMarkProcessor = createProcessor(activity, renderResourceModes, solution, String.format("%s_solution", solution.id));
            SectionRender sectionRender = new SectionRender(activity, "解析",
                    new UbbTextRender(activity, solution.solution, ubbMarkProcessor, skv),
                    new SectionRender.VisibilityToggle(), true, false);
            renders.add(sectionRender);
        }

        // The 1-on-1 section is added only while the user's data is not yet loaded.
        if (!UserManager.getInstance().isDataLoaded()) {
            //一对一
            renders.add(new SectionItem.SectionItemRender(activity, "1对1",
                    new OneOnOneRender(activity, fragment, tiku, solution.id)));
        }

        //随后的解析
        String[] labels = new String[]{"translate", "expand", "explain", "quickSolution", "thought", "process", "reference",
                "materialExplain", "transcript", "wjlj", "dtld", "sdjd", "jjjl", "slzj", "zsqy", "tzys", "xgzt"};
        // Array order sets section order. A label is shown only when its accessory exists with
        // non-empty content. The processor key uses the accessory's own label, so solution 42 with
        // "expand" gives "42_expand".
        for (String label : labels) {
            LabelContentAccessory labelContentAccessory = AccessoryUtils.findLabelContent(solution.solutionAccessories, label);
            if (labelContentAccessory != null && !CollectionUtils2.isEmpty(labelContentAccessory.getContent())) {
                UbbMarkProcessor ubbMarkProcessor = createProcessor(activity, renderResourceModes, solution, String.format("%s_%s", solution.id, labelContentAccessory.getLabel()));
                renders.add(new SectionRender(activity, LabelContentAccessory.getLabelName(label), new UbbTextRender(activity, labelContentAccessory.getContent(), ubbMarkProcessor, skv)));
            }
        }
        // Ability, keypoint, law, explanation and trick items go into this divider container. The
        // container joins renders only near the end, so the composition sections added directly to
        // renders in between appear above it.
        ContainerRender container = new DividerContainerRender(activity, ResourcesCompat.getDrawable(activity.getResources(), R.drawable.member_container_divider, null));

        //考查能力
        LabelContentAccessory kcnlAccessory = AccessoryUtils.findLabelContent(solution.solutionAccessories, "kcnl");
        if (kcnlAccessory != null) {
            UbbMarkProcessor ubbMarkProcessor = createProcessor(activity, renderResourceModes, solution, String.format("%s_kcnl", solution.id));
            container.addItem(new SectionRender(
                    activity, LabelContentAccessory.getLabelName("kcnl"),
                    new UbbTextRender(activity, kcnlAccessory.getContent(), ubbMarkProcessor, skv)
            ));
        }

        //分数分析与提升建议
        addCompositionAnalysisSections(activity, extra, renders);

        //考点
        if (!CollectionUtils2.isEmpty(solution.keypoints)) {
            container.addItem(new KeypointListRender(activity, solution.keypoints, keypoint -> {
                // Status 0 opens the keypoint fragment over android.R.id.content. Status 12 routes
                // by path, so bank "t" with keypoint 7 gives "/t/keypoint/analysis/7". Any other
                // status does nothing.
                switch (keypoint.getStatus()) {
                    case 0:
                        AnswerCardLauncher.showFragment(activity.getSupportFragmentManager(),
                                KeypointFragment.newInstance(tiku, keypoint.getId()), android.R.id.content, 0, false);
                        break;
                    case 12:
                        Router.getInstance().navigateByPath(activity, String.format("/%s/keypoint/analysis/%s", tiku, keypoint.getId()));
                        break;
                }
            }, solution.source));
        }

        //法条
        LawAccessory lawAccessory = (LawAccessory) AccessoryUtils.findByType(solution.solutionAccessories, 183);
        if (lawAccessory != null && !CollectionUtils2.isEmpty(lawAccessory.getPrimary())) {
            IdName[] lawNames = new IdName[]{Law.toIdName(lawAccessory.getPrimary()[0])};
            LawRender lawRender = new LawRender(activity, lawNames, item -> AnswerCardLauncher.showFragment(activity.getSupportFragmentManager(),
                    LawFragment.newInstance(tiku, lawAccessory)
                    , android.R.id.content, 0, false));
            container.addItem(new SectionRender(activity, "法条", lawRender));
        }

        //说明
        String describeFlag = FlagUtils.describeFlags(solution.flags);
        SourceRender sourceRender = new SourceRender(activity, describeFlag);
        container.addItem(new SectionRender(activity, "说明", sourceRender));

        LabelContentAccessory tjdbAccessory = AccessoryUtils.findLabelContent(solution.solutionAccessories, "trick");
        if (tjdbAccessory != null) {
            UbbMarkProcessor ubbMarkProcessor = createProcessor(activity, renderResourceModes, solution, String.format("%s_trick", solution.id));
            container.addItem(new SectionRender(activity, LabelContentAccessory.getLabelName("trick"), new UbbTextRender(activity, tjdbAccessory.getContent(), ubbMarkProcessor, skv)));
        }

        renders.add(container);

        //笔记
        if (!renderResourceModes.contains(4)) {
            WrappedRender noteRender = new WrappedRender(activity, new NotePresenter(activity, fragment, tiku, solution.id));
            renders.add(noteRender);
        }

        return renders;
    }

    /**
     * Uses no sheet and treats the user answer as valid.
     */
    public static List<ContentRender> buildSolutionRenders(FragmentActivity activity, Solution solution,
                                                           LinearLayout container, View hiddenContainer,
                                                           UserAnswer userAnswer, Object extra) {
        return buildRendersWithoutSheet(activity, solution, container, hiddenContainer, userAnswer, extra, false);
    }

    public static List<ContentRender> buildRendersWithoutSheet(FragmentActivity activity,
                                                               Solution solution,
                                                               LinearLayout container, View hiddenContainer,
                                                               UserAnswer userAnswer, Object extra, boolean userAnswerInvalid) {
        return buildRenders(activity, null, solution, container,
                hiddenContainer, userAnswer, extra, userAnswerInvalid);
    }

    /**
     * Checks the type predicates in a fixed order, and the first match wins, so moving a branch
     * changes the render for any type matched by more than one predicate. Unmatched types go to
     * buildAnswerRenders. A null userAnswer passes a null answer to every render.
     */
    public static List<ContentRender> buildRenders(FragmentActivity activity,
                                                   Sheet sheet,
                                                   Solution solution,
                                                   LinearLayout container, View hiddenContainer,
                                                   UserAnswer userAnswer, Object extra, boolean userAnswerInvalid) {
        List<ContentRender> renders = new ArrayList<>();
        // The scroll view found around the container is shared with the text renders for
        // scrolling.
        ScrollView scrollView = UbbViewFactory.findScrollView(container);
        Answer answer = userAnswer != null ? userAnswer.getAnswer() : null;
        if (SimpleAnswerRender.isSimpleType(solution.getType())) {
            renders.add(new SimpleAnswerRender(activity, solution, answer));
        } else if (MultiStepAnswerRender.isCheckStepType(solution.getType())) {
            ContentRender render = new MultiStepAnswerRender(activity, solution, answer, hiddenContainer);
            render.setupView(view -> ViewUtils.setBottomMargin(view, DensityUtils.dpToPx(20.0F)));
            renders.add(render);
        } else if (FillBlankRender.isFillBlankType(solution.getType())) {
            ContentRender render = new FillBlankRender(activity, solution, answer);
            render.setupView(view -> ViewUtils.setBottomMargin(view, DensityUtils.dpToPx(20.0F)));
            renders.add(render);
        } else if (SetAnswerRender.isSetType(solution.getType())) {
            // A set question shows the stem flat, followed by the set answer render. The answer is
            // passed only when it is an AnswerSet, and otherwise as null.
            ContentRender textRender = new TextSectionRender(activity, solution, answer, scrollView, userAnswerInvalid);
            textRender.setFlat(true);
            renders.add(textRender);

            AnswerSet answerSet = answer instanceof AnswerSet ? (AnswerSet) answer : null;
            SetAnswerRender setAnswerRender = new SetAnswerRender(activity, solution, answerSet);
            renders.add(setAnswerRender);
        } else if (AnalysisArgumentView.isSpecialCode(solution.getType())) {
            // Both argument branches pass the answer only when it is an ArgumentAnswer, and null
            // otherwise.
            ArgumentAnswer argumentAnswer = answer instanceof ArgumentAnswer ? (ArgumentAnswer) answer : null;
            ContentRender argumentAnswerFrontRender = new AnalysisArgumentView(activity, solution, argumentAnswer);
            argumentAnswerFrontRender.setupView(view -> ViewUtils.setBottomMargin(view, DensityUtils.dpToPx(20.0F)));
            renders.add(argumentAnswerFrontRender);
        } else if (ArgumentAnswerRender.isArgumentQuestion(solution.getType())) {
            ArgumentAnswer argumentAnswer = answer instanceof ArgumentAnswer ? (ArgumentAnswer) answer : null;
            ArgumentAnswerRender argumentAnswerRender = new ArgumentAnswerRender(activity, solution, argumentAnswer);
            renders.add(argumentAnswerRender);
        } else if (SpecialRender.isSpecialType(solution.getType())) {
            ContentRender render = new SpecialRender(activity, solution, answer);
            render.setupView(view -> ViewUtils.setBottomMargin(view, DensityUtils.dpToPx(20.0F)));
            renders.add(render);
        } else if (SolutionViewBuilder.isSupportedType(solution.getType())) {
            renders.add(new SolutionViewBuilder(activity, solution, answer));
        } else if (ExtraRender.isExtraType(solution.getType())) {
            ExtraRender render = new ExtraRender(activity, solution, answer);
            renders.add(render);
        } else {
            List<ContentRender> answerRenders = buildAnswerRenders(activity, solution, extra, scrollView, answer, userAnswerInvalid);
            renders.addAll(answerRenders);
        }
        return renders;
    }

    /**
     * The text section always comes first, with 20dp horizontal and 15dp vertical margins.
     * Accessories may follow, and after them at most one of the branches below adds its renders,
     * depending on type, correct answer, answer and extra.
     */
    public static List<ContentRender> buildAnswerRenders(FragmentActivity activity, Solution solution, final Object extra, ScrollView scrollView, Answer answer, boolean userAnswerInvalid) {
        List<ContentRender> renders = new LinkedList<>();
        int dpPadding = DensityUtils.dpToPx(10.0F);

        TextSectionRender textSectionRender = new TextSectionRender(activity, solution, answer, scrollView, userAnswerInvalid);
        textSectionRender.setupView(view -> ViewUtils.setMargins(view, DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(15.0F),
                DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(15.0F)));

        renders.add(textSectionRender);

        // When accessories are shown, the text section becomes flat so the two read as one block.
        if (AccessoryRender.shouldShow(solution.getType(), solution.getAccessories())) {
            textSectionRender.setFlat(true);
            AccessoryRender accessoryRender = new AccessoryRender(activity, solution.type, solution.accessories, answer, solution.getCorrectAnswer());
            // The accessory is bound when its view is created, using the solution and scroll view
            // captured here.
            accessoryRender.setupView(view -> {
                view.setPadding(view.getLeft(), view.getTop(), view.getPaddingRight(), view.getBottom() + DensityUtils.dpToPx(14.0F));
                AccessoryRender.bindAccessory(activity, view, solution, scrollView);
            });
            renders.add(accessoryRender);
        }

        // Essay, composition or written answers get an answer render plus score analysis when
        // extra is a QuestionAnalysis. Otherwise they get a "my answer" section, with the
        // WritingAnalysis taken from extra or null.
        if (QuestionTypes.isEssayType(solution.type) || QuestionTypes.isCompositionType(solution.type) || answer instanceof WritingAnswer) {
            if (extra instanceof QuestionAnalysis) {
                QuestionAnalysis analysis = (QuestionAnalysis) extra;
                AnswerRender answerRender = new AnswerRender(activity,
                        new SectionRender.VisibilityToggle(), true, true, true,
                        answer, analysis, scrollView);
                renders.add(answerRender);
                // The score analysis section is added only when the analysis carries score data.
                if (analysis.scoreAnalysis != null) {
                    SectionRender scoreAnalysisRender = new SectionRender(activity, "得分分析",
                            new ScoreAnalysisRender(activity, analysis),
                            new SectionRender.VisibilityToggle(),
                            true, true, true);
                    renders.add(scoreAnalysisRender);
                }
            } else {
                WritingAnalysis analysis = extra instanceof WritingAnalysis ? (WritingAnalysis) extra : null;
                SectionRender writingAnswerRender = new SectionRender(activity, "我的作答",
                        new ViewFactory() {
                            @Override
                            public View createView() {
                                WritingAnswerView writingAnswerView = new WritingAnswerView(activity);
                                // The cast runs when the view is created. A rich-text answer is
                                // shown by its text; any other answer that is not a WritingAnswer
                                // is passed as null, the same as a null answer.
                                writingAnswerView.updateContent(answer instanceof WritingAnswer ? (WritingAnswer) answer
                                        : answer instanceof RichTextAnswer ? new WritingAnswer(((RichTextAnswer) answer).getAnswer()) : null, analysis);
                                return writingAnswerView;
                            }
                        }, new SectionRender.VisibilityToggle(), true, false);
                renders.add(writingAnswerRender);
            }
        } else if (solution.correctAnswer != null && solution.correctAnswer.isDone() &&
                   (203 == solution.correctAnswer.getType() || 204 == solution.correctAnswer.getType())) {
            String content = null;
            if (solution.correctAnswer instanceof RichTextAnswer) {
                RichTextAnswer richTextAnswer = (RichTextAnswer) solution.correctAnswer;
                content = richTextAnswer.getAnswer();
            } else if (solution.correctAnswer instanceof WritingAnswer) {
                WritingAnswer writingAnswer = (WritingAnswer) solution.correctAnswer;
                content = writingAnswer.getAnswer();
            }
            // The processor comes straight from UbbMarkProcessor.create, so mode 4 from the
            // fragment path does not apply here.
            if (!Solution.isEmptyUbb(content)) {
                UbbMarkProcessor ubbMarkProcessor = UbbMarkProcessor.create(activity, solution, String.format("%s_answer", solution.id));
                SectionRender sectionRender = new SectionRender(activity, "答案",
                        new UbbTextRender(activity, content, ubbMarkProcessor, scrollView));
                renders.add(sectionRender);
            }
        } else if (solution.type == 72 || solution.type == 81) {
            LinkRender linkRender = new LinkRender(activity, solution, scrollView);
            renders.add(linkRender);
        } else if (SymmetryLineUtils.isNavigationKey(solution.type)) {
            ChoiceRender choiceRender = new ChoiceRender(activity, solution, answer);
            renders.add(choiceRender);
        } else if (answer != null && answer.isAnswered() && extra instanceof QuestionAnalysis) {
            ContentRender scoreRender = new ScoreRender(activity, ((QuestionAnalysis) extra).dPresetScore, ((QuestionAnalysis) extra).score);
            scoreRender.setupView(view -> ViewUtils.setMargins(view, dpPadding, dpPadding, dpPadding, dpPadding));
            scoreRender.setFlat(true);
            renders.add(scoreRender);
        }

        return renders;
    }

    /**
     * Adds the score-analysis and suggestion sections only when extra is a QuestionAnalysis whose
     * exercise analysis has a composition part. Each section is added only if its paragraph list
     * is non-empty, so zero, one or two sections result. Views are created lazily, reading the
     * lists when createView runs.
     */
    public static void addCompositionAnalysisSections(Context context, Object extra, List<ContentRender> list) {
        if (extra != null) {
            if (extra instanceof QuestionAnalysis) {
                QuestionAnalysis analysis = ((QuestionAnalysis) extra);
                if (analysis.exerciseAnalysis != null) {
                    ExerciseAnalysis.CompositionAnalysis composition = analysis.exerciseAnalysis.compositionAnalysis;
                    if (composition != null) {
                        if (CollectionUtils2.isNotEmpty(composition.analyseParagraphDetails)) {
                            SectionRender analyseParagraphDetailsSection = new SectionRender(context, "分数分析", new ViewFactory() {
                                @Override
                                public View createView() {
                                    CompositionAnalysisView analysisView = new CompositionAnalysisView(context);
                                    analysisView.setParagraphs(composition.analyseParagraphDetails);
                                    return analysisView;
                                }
                            }, new SectionRender.VisibilityToggle(), true, false);
                            list.add(analyseParagraphDetailsSection);
                        }
                        if (CollectionUtils2.isNotEmpty(composition.suggestionParagraphDetails)) {
                            SectionRender suggestionParagraphDetailsSection = new SectionRender(context, "提升建议", new ViewFactory() {
                                @Override
                                public View createView() {
                                    CompositionAnalysisView analysisView = new CompositionAnalysisView(context);
                                    analysisView.setParagraphs(composition.suggestionParagraphDetails);
                                    return analysisView;
                                }
                            }, new SectionRender.VisibilityToggle(), true, false);
                            list.add(suggestionParagraphDetailsSection);
                        }
                    }
                }
            }
        }
    }

    /**
     * The step-type check runs before the argument check, so a type matching both gets the step
     * callback. Every other type gets an empty callback.
     */
    public static UbbViewFactory.MaterialRenderCallback createMarkProvider(Solution solution, Answer answer) {
        if (MultiStepAnswerRender.isCheckStepType(solution.getType())) {
            return MultiStepAnswerRender.createMaterialRendererFactory(solution, answer);
        } else if (ArgumentAnswerRender.isArgumentQuestion(solution.getType())) {
            return ArgumentAnswerRender.createMaterialRenderer(solution, answer);
        } else {
            // relies on the callback's default implementations
            return new UbbViewFactory.MaterialRenderCallback() {
            };
        }
    }

    /**
     * With mode 4, the processor holds only the key, such as "42_solution". Otherwise it is
     * created with the solution as well.
     */
    public static UbbMarkProcessor createProcessor(FragmentActivity activity, List<Integer> renderResourceModes, Solution solution, String tips) {
        if (renderResourceModes.contains(4)) {
            return new UbbMarkProcessor(activity, tips);
        } else {
            return UbbMarkProcessor.create(activity, solution, tips);
        }
    }
}
