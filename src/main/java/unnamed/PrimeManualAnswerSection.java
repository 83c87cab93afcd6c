/*
 * Builds the "my answer" section of a manually graded essay question. createView asks createRender
 * for a SectionRender and returns its view, or null when there is no user answer. Answer type 1
 * uses a mark render whose section header gets a smart-pen header view and an image button that
 * saves the mark image. Other types wrap a ShenlunManualMyAnswerView showing either the raw answer
 * or the reviewed answer with scores. The UBB processor made in the constructor, with an image
 * cache keyed by question id, is given to that text answer view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.LifecycleOwner;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.prime_manual.analysis.PrimeManualAnalysisActivity;
import com.vallenix.android.essay.prime_manual.analysis.smartpen.ManualMarkAnalysisRender;
import com.vallenix.android.essay.prime_manual.analysis.ui.ShenlunManualMyAnswerView;
import com.vallenix.android.essay.prime_manual.report.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.question.common.view.common.SectionHeadView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PrimeManualAnswerSection extends ViewFactory {
    public final QuestionAnalysis analysis;
    public final Context context;
    public final ViewGroup container;
    public final UbbMarkProcessor ubbMarkProcessor;
    public final PrimeManualUserAnswer userAnswer;

    public PrimeManualAnswerSection( Context context,  PrimeManualUserAnswer userAnswer,  QuestionAnalysis analysis, ViewGroup parent) {
        this.context = context;
        this.userAnswer = userAnswer;
        this.analysis = analysis;
        // Each question gets its own cache, named prime_manual_answer_ plus the question id;
        // analysis must be non-null here even though createRender accepts a null analysis.
        this.ubbMarkProcessor = new UbbMarkProcessor(ActivityUtils.getActivityFromContext(context), ImageCacheHelper.getCache(context, String.format("prime_manual_answer_%s", analysis.getQuestionId())));
        this.container = parent;
    }

    /**
     * Lets the anonymous render subclasses below reach this section's context.
     */
    public static Context getContextOf(PrimeManualAnswerSection section) {
        return section.context;
    }

    @Override
    public View createView() {
        ContentRender render = createRender(this.userAnswer, this.analysis);
        // A null render means there is no user answer, so the section adds no view.
        if (render == null) {
            return null;
        }
        return render.createView();
    }

    public ContentRender createRender(PrimeManualUserAnswer userAnswer, QuestionAnalysis analysis) {
        if (userAnswer == null) {
            return null;
        }
        ContentRender render;
        // Answer type 1 is a handwritten (smart pen) answer.
        if (1 == userAnswer.answerType) {
            ManualMarkAnalysisRender markRender;
            Activity activity = ActivityUtils.getActivityFromContext(this.context);
            List pageAreas = new ArrayList<>();
            String tiCourse = null;
            // Inside PrimeManualAnalysisActivity the mark render takes that activity's tiCourse
            // and pageAreas; any other host gives a null course and an empty list. Either way the
            // activity is cast to LifecycleOwner, so the context must lead to one.
            if (activity instanceof PrimeManualAnalysisActivity) {
                markRender = new ManualMarkAnalysisRender(this.context, (LifecycleOwner) activity, ((PrimeManualAnalysisActivity) activity).tiCourse, userAnswer, analysis, ((PrimeManualAnalysisActivity) activity).pageAreas);
            } else {
                markRender = new ManualMarkAnalysisRender(this.context, (LifecycleOwner) activity, tiCourse, userAnswer, analysis, pageAreas);
            }
            // Adds to the default toggle behaviour: a big-image button in the header's
            // ConstraintLayout parent is shown only while the content is hidden.
            SectionRender.VisibilityToggle toggle = new SectionRender.VisibilityToggle() {
                @Override
                public void apply( View headerView, View contentView, boolean show) {
                    super.apply(headerView, contentView, show);
                    if (!(headerView.getParent() instanceof ConstraintLayout)) {
                        return;
                    }
                    ConstraintLayout parent = (ConstraintLayout) headerView.getParent();
                    View imagesAnswer = parent.findViewById(R.id.my_images_answer);
                    // The button is created once and found by id on later toggles, so repeated
                    // toggles add no duplicates; it wraps its content and is pinned to the
                    // parent's bottom-left, 20dp in and 15dp up.
                    if (imagesAnswer == null) {
                        imagesAnswer = new ImageView(parent.getContext());
                        ((ImageView) imagesAnswer).setImageResource(R.drawable.essay_solution_answer_view_big_image);
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
                        layoutParams.bottomToBottom = 0;
                        layoutParams.leftToLeft = 0;
                        layoutParams.bottomMargin = DimenUtils.dp2px(15);
                        layoutParams.leftMargin = DimenUtils.dp2px(20);
                        imagesAnswer.setId(R.id.my_images_answer);
                        parent.addView(imagesAnswer, layoutParams);
                    }
                    // The listener is replaced on every toggle; a click saves the mark image and
                    // is then reported to the tracker.
                    imagesAnswer.setOnClickListener(view -> {
                        markRender.saveMarkImage();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    // The button is visible exactly when show is false.
                    ViewUtils.setVisible(imagesAnswer, !show);
                }
            };
            render = new SectionRender( this.context, "我的作答", markRender, toggle, true, true, true) {
                @Override
                public View createView() {
                    View rootView = super.createView();
                    // The smart-pen header is inflated without a parent and given to the section
                    // head as its custom view.
                    View view = LayoutInflater.from(PrimeManualAnswerSection.getContextOf(PrimeManualAnswerSection.this)).inflate(R.layout.essay_solution_answer_header_smartpen, null);
                    ViewHelper2 helper2 = new ViewHelper2(view);
                    // Both branches show the smart-pen header; only the wait-marking label
                    // differs, and it is hidden once the answer is reviewed.
                    if (userAnswer.isReview()) {
                        helper2.setVisible(R.id.answer_header_wait_marking, false);
                        helper2.setVisible(R.id.answer_header_smartpen, true);
                    } else {
                        helper2.setVisible(R.id.answer_header_wait_marking, true);
                        helper2.setVisible(R.id.answer_header_smartpen, true);
                    }
                    ((SectionHeadView) rootView.findViewById(R.id.solution_section_head)).setTitleAndCustomView(getTitle(), view, true);
                    return rootView;
                }
            };
        } else {
            // The anonymous ViewFactory below returns this same view instance each time it is
            // asked.
            final ShenlunManualMyAnswerView tempAnswerView = new ShenlunManualMyAnswerView(this.context);
            // Unreviewed answers show the raw UBB text; reviewed ones load with the score and
            // preset score, each 0.0 when analysis is null.
            if (!userAnswer.isReview()) {
                tempAnswerView.setAnswerUbb(userAnswer.getAnswer());
            } else {
                tempAnswerView.loadAnswer(userAnswer, analysis != null ? analysis.getScore() : 0.0d, analysis != null ? analysis.getDPresetScore() : 0.0d);
            }
            tempAnswerView.setUbbHandler(this.ubbMarkProcessor, this.container);
            render = new SectionRender( this.context, "我的作答", new ViewFactory() {
                @Override
                public View createView() {
                    return tempAnswerView;
                }
            }, new SectionRender.VisibilityToggle(), true, true, true) {
                @Override
                public View createView() {
                    View root = super.createView();
                    // Reviewed answers keep the default header; others get a waiting card as the
                    // head's custom view.
                    if (userAnswer.isReview()) {
                        return root;
                    }
                    ((SectionHeadView) root.findViewById(R.id.solution_section_head)).setTitleAndCustomView(getTitle(), LayoutInflater.from(PrimeManualAnswerSection.getContextOf(PrimeManualAnswerSection.this)).inflate(R.layout.prime_manual_card_view_wait, null), true);
                    return root;
                }
            };
        }
        return render;
    }
}
