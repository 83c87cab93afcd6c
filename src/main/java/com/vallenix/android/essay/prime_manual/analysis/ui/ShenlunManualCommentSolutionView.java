/*
 * Shows a teacher's written comment on a user's essay answer. It fetches the teacher profile when
 * there is a teacher id and always renders, even without a teacher. Rendering parses the answer's
 * comment JSON, formats it with the answer into UBB text for the content view, and fills the
 * teacher header only for reviewed answers. Tapping a tagged element in that text opens a score
 * analysis popup, and choosing a score there scrolls to its element. That scrolling relies on the
 * scroll container that setUbbHandler stores.
 */
package com.vallenix.android.essay.prime_manual.analysis.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.prime_manual.report.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.ubb.UbbView;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import unnamed.AnalysisFormatter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiSubscriber;
import unnamed.ImageUrlBuilder;
import unnamed.DensityUtils2;
import unnamed.FloatEventLogger;
import com.bumptech.glide.Glide;
import unnamed.JsonUtils2;
import unnamed.FloatEventRenderer;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ScoreAnalysisPopup;
import unnamed.UbbScrollHelper;
import io.reactivex.schedulers.Schedulers;
import unnamed.SelectableBlock;
import unnamed.StringUtils;
import unnamed.FormulaImageLoader;
import unnamed.TeacherApi;

public class ShenlunManualCommentSolutionView extends FbLinearLayout {
    /**
     * Bound by ButterKnife in initLayout; these are null before then.
     */
    @BindView(R.id.teacher_container)
    public ViewGroup teacherContainer;
    @BindView(R.id.teacher_avatar)
    public SelectableRoundedImageView teacherAvatarView;
    @BindView(R.id.teacher_name)
    public TextView teacherNameView;
    @BindView(R.id.teacher_brief)
    public TextView teacherBriefView;
    @BindView(R.id.content)
    public UbbView contentView;

    /**
     * Set only after a successful fetch. It is also passed to the score popup, so it stays null
     * when no teacher was loaded.
     */
    public Teacher teacher;

    /**
     * Built on each renderComment; the click listener reads its annotated scores, so taps before
     * the first render find none.
     */
    public AnalysisFormatter solutionModel;
    /**
     * Stored by setUbbHandler; without that call the popup's scroll target has no container.
     */
    public ViewGroup scrollContainer;


    public ShenlunManualCommentSolutionView(Context context) {
        super(context);
    }

    public ShenlunManualCommentSolutionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShenlunManualCommentSolutionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_manual_content_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null answer does nothing. A positive teacher id triggers a fetch, and a failed or
     * unsuccessful fetch still renders with no teacher, so the comment always appears.
     * questionFrame and answerFrame are passed along unchanged.
     */
    public void loadComment(PrimeManualUserAnswer userAnswer, double questionFrame, double answerFrame) {
        if (userAnswer == null) {
            return;
        }
        if (userAnswer.getTeacherId() > 0) {
            TeacherApi.getInstance().getTeacher(userAnswer.getTeacherId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseRsp<Teacher>>() {
                        @Override
                        public void onNext(BaseRsp<Teacher> rsp) {
                            super.onNext(rsp);
                            if (rsp != null && rsp.isSuccess()) {
                                teacher = rsp.getData();
                                renderComment(teacher, userAnswer, questionFrame, answerFrame);
                            } else {
                                renderComment(null, userAnswer, questionFrame, answerFrame);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            renderComment(null, userAnswer, questionFrame, answerFrame);
                        }
                    });
        } else {
            renderComment(null, userAnswer, questionFrame, answerFrame);
        }
    }

    public final void renderComment(Teacher teacher, PrimeManualUserAnswer userAnswer,
                                    double questionFrame, double answerFrame) {
        // If the JSON is malformed, the exception is printed and the formatter gets a null
        // analysis along with the raw answer.
        QuestionAnalysis questionAnalysis = null;
        try {
            questionAnalysis = JsonUtils2.fromJson(userAnswer.getAnswerComments(), QuestionAnalysis.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        solutionModel = new AnalysisFormatter(userAnswer.getAnswer(), questionAnalysis);
        contentView.setLineSpacing(DensityUtils2.dp2px(15.0F));
        contentView.setUbb(solutionModel.getDisplayText());
        contentView.setElementClickListener(elementClickListener);

        // For a reviewed answer with no teacher, the container stays visible while its avatar,
        // name and brief are hidden.
        if (userAnswer.isReview()) {
            if (teacher != null) {
                Glide.with(teacherAvatarView).load(ImageUrlBuilder.buildImageUrl(teacher.getAvatar()))
                        .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default))
                        .into(teacherAvatarView);
                teacherNameView.setText(teacher.getName());
                teacherBriefView.setText(teacher.getBrief());
            } else {
                teacherAvatarView.setVisibility(GONE);
                teacherNameView.setVisibility(GONE);
                teacherBriefView.setVisibility(GONE);
            }
            teacherContainer.setVisibility(VISIBLE);
        } else {
            teacherContainer.setVisibility(GONE);
        }
    }

    /**
     * Returns false for blocks that are not FloatEventRenderer or have no logger id. Once an id is
     * present it returns true, even if no score matches.
     */
    public UbbView.ElementClickListener elementClickListener = new UbbView.ElementClickListener() {
        @Override
        public boolean onElementClick(SelectableBlock selectableBlock, int start, int end) {
            if (!(selectableBlock instanceof FloatEventRenderer)) {
                return false;
            }
            // The owner of such a block is read as a FloatEventLogger to get the element id.
            final String id = ((FloatEventLogger) selectableBlock.getOwner()).getLogger().getId();
            if (StringUtils.isEmpty(id)) {
                return false;
            }
            final List<ScoreAnalysis> data = solutionModel.getAnnotatedScores();
            for (ScoreAnalysis scoreAnalysisData : data) {
                // Ids are compared as strings, so a score whose id is 12 matches the element id
                // "12".
                if (String.valueOf(scoreAnalysisData.getId()).equals(id)) {
                    // The popup gets all annotated scores plus the chosen id; picking a score in
                    // it scrolls the content to that element, centred in scrollContainer.
                    ScoreAnalysisPopup.show(getContext(), data, id, teacher,
                            scoreAnalysis -> UbbScrollHelper.scrollToElement(contentView, scrollContainer,
                                    scoreAnalysis.getId(), UbbScrollHelper.centerOffset));
                    break;
                }
            }
            return true;
        }
    };


    /**
     * Must be called after inflation, since it binds the processor and scroll view to contentView.
     */
    public void setUbbHandler(UbbMarkProcessor ubbMarkProcessor, final ViewGroup scrollContainer) {
        this.scrollContainer = scrollContainer;
        ubbMarkProcessor.bindView(contentView);
        contentView.setImageProcessor(new FormulaImageLoader("shenlun"));
        contentView.setScrollView(scrollContainer);
    }
}
