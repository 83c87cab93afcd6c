/*
 * Shows one user's essay answer, with an optional reviewer header and tappable score annotations.
 * loadAnswer is the entry point: when the answer has a positive teacher id it fetches that teacher
 * on the io scheduler, delivers the result on the main thread, and then calls showAnswer with the
 * teacher, or with null on failure. showAnswer parses the review JSON and wraps it, together with
 * the answer text, in an AnalysisFormatter kept in answerModel, then renderAnswer fills the views.
 * The click listener later reads answerModel, teacher and container, so setUbbHandler and
 * showAnswer must both have run before a score block is tapped.
 */
package com.vallenix.android.essay.prime_manual.analysis.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.AnalysisFormatter;
import unnamed.ApiSubscriber;
import unnamed.BlankOverlayRenderer;
import unnamed.DensityUtils2;
import unnamed.FloatEventLogger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageUrlBuilder;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.ScoreAnalysisPopup;
import unnamed.SelectableBlock;
import unnamed.StringUtils;
import unnamed.FormulaImageLoader;
import unnamed.TeacherApi;
import unnamed.UbbScrollHelper;
import unnamed.JsonUtils2;

public class ShenlunManualMyAnswerView extends FbLinearLayout {
    @BindView(R.id.teacher_container)
    public ViewGroup teacherContainer;
    @BindView(R.id.teacher_avatar)
    public SelectableRoundedImageView teacherAvatarView;
    @BindView(R.id.teacher_name)
    public TextView teacherNameView;
    @BindView(R.id.create_time)
    public TextView createTimeView;
    @BindView(R.id.score)
    public TextView scoreView;
    @BindView(R.id.full_score)
    public TextView fullScoreView;

    @BindView(R.id.my_answer_view)
    public UbbView myAnswerView;

    /**
     * Set only when the teacher request succeeds and stays null otherwise; it is handed to the
     * score popup when a block is tapped.
     */
    public Teacher teacher;

    /**
     * Null until showAnswer runs; the element click handler dereferences it, so taps before
     * rendering would fail.
     */
    public AnalysisFormatter answerModel;
    /**
     * Scroll parent given to setUbbHandler, used both as the answer view's scroll view and as the
     * viewport when scrolling to a chosen annotation.
     */
    public ViewGroup container;

    public ShenlunManualMyAnswerView(Context context) {
        super(context);
    }

    public ShenlunManualMyAnswerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ShenlunManualMyAnswerView(Context context, AttributeSet attributeSet, int pos) {
        super(context, attributeSet, pos);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflated with attachToRoot true, so the layout's children join this view; this has to
        // come before ButterKnife.bind, which looks those children up by id.
        inflater.inflate(R.layout.essay_manual_text_my_answer_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Keeps at most one decimal and drops a trailing zero, so 8.0 becomes "8" and 7.36 becomes
     * "7.4".
     */
    public final String formatScore(double score) {
        return new DecimalFormat("#.#").format(score);
    }

    /**
     * Month and day without leading zeros plus 24-hour time, in the default time zone; March 5 at
     * 14:07 gives "3.5 14:07".
     */
    public final String formatTime(long time) {
        return new SimpleDateFormat("M.d HH:mm").format(new Date(time));
    }

    public void loadAnswer(PrimeManualUserAnswer answer, double score, double fullScore) {
        // A null answer leaves the view untouched.
        if (answer == null) {
            return;
        }
        // A teacher id of zero or less skips the network call and renders at once without a
        // teacher.
        if (answer.getTeacherId() > 0) {
            TeacherApi.getInstance().getTeacher(answer.getTeacherId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiSubscriber<BaseRsp<Teacher>>() {
                        // A null or unsuccessful response still renders the answer, only without
                        // the teacher header details.
                        @Override public void onNext(BaseRsp<Teacher> baseRsp) {
                            super.onNext(baseRsp);
                            if (baseRsp != null && baseRsp.isSuccess()) {
                                // Cached in the field so a later tap can pass it to the score
                                // popup.
                                teacher = baseRsp.getData();
                                showAnswer(teacher, answer, score, fullScore);
                            } else {
                                showAnswer(null, answer, score, fullScore);
                            }
                        }

                        // A failed request falls back to rendering without a teacher, so the
                        // answer still appears.
                        @Override public void onError(Throwable e) {
                            super.onError(e);
                            showAnswer(null, answer, score, fullScore);
                        }
                    });
        } else {
            showAnswer(null, answer, score, fullScore);
        }
    }
    /**
     * Binds the mark processor to the answer view, gives it a formula image loader and the scroll
     * container; the container is kept for scrolling from the popup.
     */
    public void setUbbHandler(UbbMarkProcessor markProcessor, ViewGroup container) {
        this.container = container;
        markProcessor.bindView(myAnswerView);
        FormulaImageLoader imageProcessor = new FormulaImageLoader("shenlun");
        myAnswerView.setImageProcessor(imageProcessor);
        myAnswerView.setScrollView(container);
    }
    /**
     * Plain text path: it renders the given UBB without any analysis and sets no click listener,
     * unlike showAnswer.
     */
    public void setAnswerUbb(String answerUbb) {
        myAnswerView.setLineSpacing(DensityUtils2.dp2px(15.0f));
        // Null or empty text is replaced by a fixed placeholder message so the view never stays
        // blank.
        if (StringUtils.isEmpty(answerUbb)) {
            answerUbb = "你没有作答本题";
        }
        myAnswerView.setUbb(answerUbb);
    }

    public final void showAnswer(Teacher teacher, PrimeManualUserAnswer answer, double score, double fullScore) {
        QuestionAnalysis analysis = null;
        // A review that fails to parse is only logged; analysis stays null and the formatter is
        // still built from the answer text alone.
        try {
            analysis = JsonUtils2.fromJson(answer.getReview(), QuestionAnalysis.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        answerModel = new AnalysisFormatter(answer.getAnswer(), analysis);
        renderAnswer(teacher, answer, score, fullScore);
    }

    private void renderAnswer(Teacher teacher, PrimeManualUserAnswer answer, double score, double fullScore) {
        myAnswerView.setLineSpacing(DensityUtils2.dp2px(15.0f));
        // Shows the formatter's display text rather than the raw answer, so annotated score blocks
        // become tappable elements.
        myAnswerView.setUbb(answerModel.getDisplayText());
        myAnswerView.setElementClickListener(elementClickListener);
        // The header row appears only for a reviewed answer; otherwise the whole teacher container
        // is hidden.
        if (answer.isReview()) {
            if (teacher != null) {
                // Glide is tied to the avatar view, crops to a circle and shows the default avatar
                // while loading and on error.
                Glide.with(teacherAvatarView)
                        .load(ImageUrlBuilder.buildImageUrl(teacher.getAvatar()))
                        .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default))
                        .into(teacherAvatarView);
                teacherNameView.setText(teacher.getName());
            } else {
                // Without a teacher only the avatar and name are hidden; review time and score
                // still show.
                teacherAvatarView.setVisibility(View.GONE);
                teacherNameView.setVisibility(View.GONE);
            }
            createTimeView.setText(String.format("批改于 %s", formatTime(answer.getCreateTime())));
            scoreView.setText(formatScore(score));
            // The full score gets a leading slash, so 20.0 shows as "/20".
            fullScoreView.setText(String.format("/%s", formatScore(fullScore)));
            teacherContainer.setVisibility(VISIBLE);
        } else {
            teacherContainer.setVisibility(GONE);
        }
    }

    // Opens the score analysis popup for a tapped scored block and scrolls to the chosen entry.
    public UbbView.ElementClickListener elementClickListener = new UbbView.ElementClickListener() {
        @Override
        public boolean onElementClick(SelectableBlock selectableBlock, int x, int y) {
            return handleScoreBlockClick(selectableBlock, x, y);
        }

        private boolean handleScoreBlockClick(SelectableBlock selectableBlock, int x, int y) {
            // Only blank overlay blocks carry score annotations; any other block is reported as
            // not handled.
            if (!(selectableBlock instanceof BlankOverlayRenderer)) {
                return false;
            }

            // The owner's logger id is the annotation id that links the block to a ScoreAnalysis
            // entry.
            FloatEventLogger ownerView = (FloatEventLogger) selectableBlock.getOwner();
            final String annotationId = ownerView.getLogger().getId();
            // A block with no id is not annotated, so the click is left unhandled.
            if (StringUtils.isEmpty(annotationId)) {
                return false;
            }

            List<ScoreAnalysis> annotatedScores = answerModel.getAnnotatedScores();
            for (ScoreAnalysis scoreAnalysis : annotatedScores) {
                // Ids are compared as strings, so an entry with id 42 matches the annotation id
                // "42".
                if (!String.valueOf(scoreAnalysis.getId()).equals(annotationId)) {
                    continue;
                }

                // The popup gets the full list and the tapped id; picking an entry scrolls the
                // answer view inside the container so that entry's element is centered.
                ScoreAnalysisPopup.show(getContext(), annotatedScores, annotationId, teacher, analysis -> {
                    UbbScrollHelper.scrollToElement(myAnswerView, container, analysis.getId(), UbbScrollHelper.centerOffset);
                });
                return true;
            }
            // A blank block with an id but no matching entry still counts as handled.
            return true;
        }
    };
}
