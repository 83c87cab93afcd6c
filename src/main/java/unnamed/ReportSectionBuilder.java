/*
 * Assembles the ordered list of collapsible report sections for an essay question, appending
 * ContentRender entries to a caller-supplied list that is also returned. buildAnalysisSections
 * serves the manual-review analysis page and buildAnswerSections the answer-analysis page. Both
 * add a video section (in buildAnswerSections only for videoSource 0 or 1), answer or review
 * sections, accessory text sections looked up by label through createAccessorySection, and a
 * closing source section. Most section bodies are ViewFactory instances that test their conditions
 * inside createView rather than while the list is built. addFaqIcon puts a tip icon into a section
 * header once that section's view is set up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.essay.feature.exercise.ui.EssayAnalysisDiagnoseView;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.feature.manual.ui.EssayMyImageAnswerView;
import com.vallenix.android.essay.feature.manual.ui.EssayMyImageReviewView;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.prime_manual.analysis.ui.ShenlunManualCommentSolutionView;
import com.vallenix.android.essay.prime_manual.analysis.ui.ShenlunManualContentView;
import com.vallenix.android.essay.prime_manual.report.PrimeManualUserAnswer;
import com.vallenix.android.gwy.question.exercise.report.ScoreAnalysisRender;
import com.vallenix.android.question.common.data.PureSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.QuestionDiagnose;
import com.vallenix.android.question.common.render.MemberVideoRender;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.render.TxyVideoRender;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ui.PopupMenu;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Holds only static helpers and no state. Every method either appends to the list passed in or
 * returns a single section, so callers set the section order by the order of their calls.
 */
public class ReportSectionBuilder {

    /**
     * Gives each accessory its own UbbMarkProcessor whose image cache key combines label and
     * question id. For example, label "reference" and question id 42 give
     * "accessory_reference_42", so different accessories of one question get different cache keys.
     * Nothing is appended when createAccessorySection returns null, so a missing or empty
     * accessory adds no section.
     */
    public static void addAccessorySection(
            List<ContentRender> contentRenderList, Context context, ViewGroup container,
            ShenlunQuestion question, String label) {
        ContentRender contentRender = createAccessorySection(context, container, question, label,
                new UbbMarkProcessor(
                        ActivityUtils.getActivityFromContext(context),
                        ImageCacheHelper.getCache(context, String.format("accessory_%s_%s", label, question.getId()))));
        if (contentRender != null) {
            contentRenderList.add(contentRender);
        }
    }

    /**
     * 构建题目 [解析] 页面的 sections
     */
    public static List<ContentRender> buildAnalysisSections(
            List<ContentRender> contentRenderList, Context context, ViewGroup container,
            ShenlunQuestion question, long videoId, QuestionAnalysis questionAnalysis,
            PrimeManualUserAnswer userAnswer, PureSolution questionSolution) {

        // The context must be a FragmentActivity; any other Context throws ClassCastException
        // here, before anything is appended.
        FragmentActivity activity = (FragmentActivity) context;

        // 视频解析
        MemberVideoRender videoRender = new MemberVideoRender(activity, activity, videoId);
        // On this page the video section is always added first, with no condition on videoId, and
        // the answer section always follows it.
        contentRenderList.add(new SectionItem.SectionItemRender(context, "解析视频", videoRender));

        contentRenderList.add(new PrimeManualAnswerSection(activity, userAnswer, questionAnalysis, container));

        // 老师点评
        addSection(contentRenderList, activity, "老师点评", new ViewFactory() {

            @Override
            public View createView() {
                // Returning null means there is no teacher content for this section. The four
                // teacher sections below differ only in which text field of userAnswer they show.
                // Each requires a non-null answer, isReview true and a non-empty field, and the
                // test runs when createView is called.
                if (userAnswer == null || !userAnswer.isReview() || StringUtils.isEmpty(userAnswer.getAdvantage())) {
                    return null;
                }
                ShenlunManualContentView shenlunManualContentView = new ShenlunManualContentView(activity);
                shenlunManualContentView.loadTeacherContent(userAnswer.getTeacherId(), userAnswer.getAdvantage());
                return shenlunManualContentView;
            }
        });

        // 问题详解
        addSection(contentRenderList, activity, "问题详解", new ViewFactory() {

            @Override
            public View createView() {
                if (userAnswer == null || !userAnswer.isReview() || StringUtils.isEmpty(userAnswer.getDisadvantage())) {
                    return null;
                }
                ShenlunManualContentView shenlunManualContentView = new ShenlunManualContentView(activity);
                shenlunManualContentView.loadTeacherContent(userAnswer.getTeacherId(), userAnswer.getDisadvantage());
                return shenlunManualContentView;
            }
        });

        // 题目分析
        addSection(contentRenderList, activity, "题目分析", new ViewFactory() {

            @Override
            public View createView() {
                if (userAnswer == null || !userAnswer.isReview() || StringUtils.isEmpty(userAnswer.getQuestionAnalysis())) {
                    return null;
                }
                ShenlunManualContentView shenlunManualContentView = new ShenlunManualContentView(activity);
                shenlunManualContentView.loadTeacherContent(userAnswer.getTeacherId(), userAnswer.getQuestionAnalysis());
                return shenlunManualContentView;
            }
        });

        // 整体分析
        addSection(contentRenderList, activity, "整体分析", new ViewFactory() {

            @Override
            public View createView() {
                if (userAnswer == null || !userAnswer.isReview() || StringUtils.isEmpty(userAnswer.getGlobalAnalysis())) {
                    return null;
                }
                ShenlunManualContentView shenlunManualContentView = new ShenlunManualContentView(activity);
                shenlunManualContentView.loadTeacherContent(userAnswer.getTeacherId(), userAnswer.getGlobalAnalysis());
                return shenlunManualContentView;
            }
        });

        // 参考答案批注
        if (userAnswer != null && !StringUtils.isEmpty(userAnswer.getAnswerComments())) {
            // The branch is chosen once, while the list is built, from answerComments alone, and
            // the annotated reference answer then takes the place of the plain reference
            // accessory. createView additionally requires isReview, so an unreviewed answer that
            // has comments gets this section, but createView returns null and no plain reference
            // section is added.
            addSection(contentRenderList, activity, "参考答案批注", new ViewFactory() {

                @Override
                public View createView() {
                    if (userAnswer == null || !userAnswer.isReview() || StringUtils.isEmpty(userAnswer.getAnswerComments())) {
                        return null;
                    }
                    ShenlunManualCommentSolutionView commentSolutionView = new ShenlunManualCommentSolutionView(activity);
                    // Without an analysis, both the score and the total fall back to 0 instead of
                    // failing.
                    double score = questionAnalysis != null ? questionAnalysis.getScore() : 0;
                    double totalScore = questionAnalysis != null ? questionAnalysis.getDPresetScore() : 0;
                    commentSolutionView.loadComment(userAnswer, score, totalScore);
                    // The cache key uses the analysis's question id and falls back to the
                    // question's own id when there is no analysis. For example, question 42 with
                    // no analysis gives "reference_answer_annotation_42".
                    commentSolutionView.setUbbHandler(new UbbMarkProcessor(
                            ActivityUtils.getActivityFromContext(context),
                            ImageCacheHelper.getCache(context,
                                    String.format("reference_answer_annotation_%s",
                                            questionAnalysis != null ? questionAnalysis.getQuestionId() : question.getId()))), container);
                    return commentSolutionView;
                }
            });
        } else {
            // Used only when there are no annotations: the plain reference text is shown, if the
            // question has one.
            addAccessorySection(contentRenderList, activity, container, question, "reference");
        }

        addAccessorySection(contentRenderList, activity, container, question, "demonstrate");

        // 此题来源
        String source = questionSolution == null ? null : questionSolution.getSource();
        // TextUtils.isEmpty covers both a missing solution, where source is null, and an empty
        // source, so the section is added only when there is text.
        if (!TextUtils.isEmpty(source)) {
            contentRenderList.add(
                    new SectionRender(activity, "问题来源",
                            new SourceRender(context, source), new SectionRender.VisibilityToggle(), true, true));
        }
        return contentRenderList;
    }

    /**
     * Each call creates its own VisibilityToggle, so every section is toggled on its own.
     * ViewFactory instances are accepted here because they are passed as ContentRender.
     */
    public static void addSection(List<ContentRender> contentRenderList,
                                  Context context, String title, ContentRender renderFactory) {
        contentRenderList.add(
                new SectionRender(context, title, renderFactory, new SectionRender.VisibilityToggle(), true, true));
    }

    /**
     * 构建答案解析页面的 sections
     */
    public static List<ContentRender> buildAnswerSections(
            List<ContentRender> contentRenderList,
            Context context, FragmentActivity activity, ViewGroup container, ShenlunQuestion question,
            long videoId, QuestionAnalysis questionAnalysis, ManualUserAnswer myAnswer, int videoSource, int renderPattern,
            int reportType, PureSolution questionSolution, UserAnswer userAnswer,
            QuestionDiagnose questionDiagnose, boolean s, Teacher teacher) {

        // 视频部分
        switch (videoSource) {
            // videoSource picks the player. 1 gives TxyVideoRender in a section built with
            // explicit toggle flags, 0 gives MemberVideoRender with the short SectionItemRender
            // constructor, and any other value adds no video section.
            case 1:
                TxyVideoRender videoRender = new TxyVideoRender(activity, activity, videoId);
                SectionItem.SectionItemRender sectionRender =  new SectionItem.SectionItemRender(activity, "解析视频", videoRender,  new SectionRender.VisibilityToggle(), true, false);
                contentRenderList.add(sectionRender);
                break;
            case 0:
                MemberVideoRender memberVideoRender = new MemberVideoRender(activity, activity, videoId);
                contentRenderList.add(new SectionItem.SectionItemRender(context, "解析视频", memberVideoRender));
                break;
            default:
                break;
        }

        // 我的答案 / 人工批改部分
        if (EssayTypeChecker.isManualReview(renderPattern)) { // 需要人工批改的
            // 我的作答
            SectionRender sectionRender = new SectionRender(activity, "我的作答",
                    new ViewFactory() {

                        @Override
                        public View createView() {
                            EssayMyImageAnswerView myImageAnswerView = new EssayMyImageAnswerView(activity);
                            myImageAnswerView.showAnswer(myAnswer);
                            return myImageAnswerView;
                        }
                    }, new SectionRender.VisibilityToggle(), true, false);
            // For manually reviewed types, the submitted images and the teacher's review are two
            // separate sections, in that order. The review view also receives the teacher passed
            // in by the caller, and it is built with SectionRender's short constructor.
            contentRenderList.add(sectionRender);
            contentRenderList.add(new SectionRender(activity, "人工批改", new ViewFactory() {
                @Override
                public View createView() {
                    EssayMyImageReviewView reviewView = new EssayMyImageReviewView(activity);
                    reviewView.showReview(myAnswer, teacher);
                    return reviewView;
                }
            }));
        } else {
            // For types that are not manually reviewed, the answer text comes from userAnswer
            // (null when there is none) and is rendered together with the analysis. This is the
            // only branch that gets an FAQ icon.
            ContentRender contentRender = new AnswerRender(activity, new SectionRender.VisibilityToggle(), true,
                    true, false,
                    userAnswer != null ? userAnswer.getAnswer() : null, questionAnalysis, container);
            final QuestionAnalysis temp = questionAnalysis;
            // setupView hands over the section's view so the icon can go into its header. Question
            // type 25 selects the review-process tip; any other type, or a null analysis, selects
            // the scoring tip.
            contentRender.setupView(view -> {
                boolean isReviewProcessType = temp !=null && questionAnalysis.getQuestionType() == 25;
                addFaqIcon(activity, view, isReviewProcessType);
            });
            contentRenderList.add(contentRender);
        }

        // 参考答案
        addAccessorySection(contentRenderList, activity, container, question, "reference");

        // reportType 2 adds score analysis, only for types that are not manually reviewed,
        // followed by the demonstrate accessory. reportType 1 adds the diagnosis and then the
        // thought and process accessories. Any other value adds neither group.
        if (reportType == 2) {
            // 得分分析
            if (!(EssayTypeChecker.isManualReview(renderPattern))) {
                // Each level is checked for null, so a missing analysis or score analysis skips
                // the section; it also needs isShow to be true.
                if (questionAnalysis != null && questionAnalysis.getScoreAnalysis() != null && questionAnalysis.getScoreAnalysis().isShow()) {
                    contentRenderList.add(new SectionRender(activity, "得分分析",
                            new ScoreAnalysisRender(activity, questionAnalysis),
                            new SectionRender.VisibilityToggle(), true, true));
                }
            }
            addAccessorySection(contentRenderList, activity, container, question, "demonstrate");
        } else if (reportType == 1) {
            // createDiagnoseSection returns null when there is nothing to diagnose, so this
            // section is optional.
            ContentRender diagnose = createDiagnoseSection(activity, questionDiagnose);
            if (diagnose != null) {
                contentRenderList.add(diagnose);
            }
            addAccessorySection(contentRenderList, activity, container, question, "thought");
            addAccessorySection(contentRenderList, activity, container, question, "process");
        }

        // The zstz accessory is tried for every report type, after the report-type sections.
        addAccessorySection(contentRenderList, activity, container, question, "zstz");

        // 1对1
        if (!(EssayTypeChecker.isManualReview(renderPattern))) {
            // The 1对1 card is added for every type that is not manually reviewed, whatever the
            // reportType, and it receives the caller's flag s and the videoId.
            contentRenderList.add(new SectionItem.SectionItemRender(activity, "1对1", new One2OneCard(activity, s, videoId),  new SectionRender.VisibilityToggle(), true, true));
        }

        // 此题来源
        String source = questionSolution == null ? null : questionSolution.getSource();
        // The source section uses the same rule as in buildAnalysisSections and is always the last
        // entry this method appends.
        if (!TextUtils.isEmpty(source)) {
            contentRenderList.add(
                    new SectionRender(activity, "问题来源",
                            new SourceRender(context, source), new SectionRender.VisibilityToggle(), true, true));
        }
        return contentRenderList;
    }

    /**
     * Returns a section titled with the label's display name that renders the accessory content
     * through the given processor. It returns null when the question is null, when it has no
     * accessory for the label, or when that accessory's content is empty, so callers must check
     * for null.
     */
    public static ContentRender createAccessorySection(Context context, ViewGroup container,
                                                       ShenlunQuestion question, String label, UbbMarkProcessor ubbMarkProcessor) {
        if (question == null) {
            return null;
        }

        LabelContentAccessory accessory = question.getLabelContentAccessory(label);
        if ((accessory != null) && !StringUtils.isEmpty(accessory.getContent())) {
            return new SectionRender(context, LabelContentAccessory.getLabelName(label),
                    new UbbTextViewFactory(context, container, accessory.getContent(),ubbMarkProcessor),
                    new SectionRender.VisibilityToggle(), true, true, true);
        }
        return null;
    }

    /**
     * Returns null unless there is something to show: a null diagnose, both arrays empty, or both
     * arrays joined with an empty separator giving empty text all produce null. For example,
     * advantages holding one empty string and no issues passes the array check but joins to "" and
     * "", so no section is built. The view itself receives the raw arrays, not the joined strings.
     */
    public static ContentRender createDiagnoseSection(final Activity activity,
                                                      final QuestionDiagnose questionDiagnose) {
        if (questionDiagnose == null) {
            return null;
        }
        if (ArrayUtils.isEmptyArray(questionDiagnose.getAdvantages()) &&
                ArrayUtils.isEmptyArray(questionDiagnose.getIssues())) {
            return null;
        }

        String strengths = StringUtils2.join(questionDiagnose.getAdvantages(), "");
        String weaknesses = StringUtils2.join(questionDiagnose.getIssues(), "");
        if (StringUtils.isEmpty(strengths) && StringUtils.isEmpty(weaknesses)) {
            return null;
        }

        return new SectionRender(activity, "答卷诊断", new ViewFactory() {
            @Override
            public View createView() {
                EssayAnalysisDiagnoseView diagnoseView = new EssayAnalysisDiagnoseView(activity);
                diagnoseView.setDiagnoseContent(questionDiagnose.getAdvantages(), questionDiagnose.getIssues());
                return diagnoseView;
            }
        }, new SectionRender.VisibilityToggle(), true, true, true);
    }

    /**
     * sectionView must contain a ViewGroup with id section_head_custom. Otherwise findViewById
     * returns null and addView throws.
     */
    public static void addFaqIcon(
            Context context, View sectionView, boolean isReviewProcessType) {
        ViewGroup headCustomView = sectionView.findViewById(R.id.section_head_custom);
        ImageView faqIcon = new ImageView(context);
        faqIcon.setImageResource(R.drawable.question_report_faq_icon);
        headCustomView.addView(faqIcon);

        // addView gives the icon default layout params from its parent, so they are normally
        // present here and are then set to 16dp on each side. The null check only skips the sizing
        // if they are absent.
        if (faqIcon.getLayoutParams() != null) {
            faqIcon.getLayoutParams().height = DimenUtils.dp2px(16);
            faqIcon.getLayoutParams().width = DimenUtils.dp2px(16);
        }

        faqIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tip text comes from the flag captured when the icon was added, not from any
                // state at click time.
                String tip = isReviewProcessType ? "划线处为阅卷过程中的主要关注点，点“批”可见评语。"
                        : "划线表示该要点得分；标颜色的词为核心关键词。";
                // A new tips layout is inflated without a parent on every click, so nothing is
                // reused between popups.
                View root = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_tips, null);
                TextView textView = root.findViewById(R.id.text_view);
                float lineSpacing = DensityUtils2.dp2px(2F);
                textView.setLineSpacing(lineSpacing, 1);
                textView.setText(tip);

                PopupMenu popupMenu = new PopupMenu(ActivityUtils.getActivityFromView(view));
                popupMenu.setContentView(root);
                int tipsColor = view.getResources().getColor(R.color.bg_score_analysis_tips);
                // PopupMenu receives a configurator that sets its paint to the tips colour read
                // from resources just above.
                popupMenu.setPaintConfigurator(paint -> paint.setColor(tipsColor));
                popupMenu.show(view);
                // The click is reported to the analytics SDK after the popup has been shown.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
