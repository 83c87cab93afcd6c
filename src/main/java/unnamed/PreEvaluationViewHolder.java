/*
 * Binds one pre-evaluation entry of a SystemLecture into a row inflated from a single layout,
 * choosing between two renderings by the entry's type. A type 3 entry renders its interview
 * exercise: a label, a click target and optional report styling, all chosen by status. Every other
 * entry, including a null one, renders as a custom test, with a subtitle, an exercise button and a
 * result view chosen by status. Both paths write into the same views through a ViewHelper2
 * wrapper.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;
import com.vallenix.android.one_to_one.lecture.detail.SystemLecture;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PreEvaluationViewHolder extends BaseViewHolder {

    /**
     * The entry shown is always lecture.getPreEvaluations().get(preEvaluationIndex), fixed per
     * holder; bind's itemIndex never selects it.
     */
    public final SystemLecture lecture;
    public final int preEvaluationIndex;

    public PreEvaluationViewHolder(@NonNull ViewGroup parent, SystemLecture lecture, int preEvaluationIndex) {
        super(parent, R.layout.o2o_lecture_step_custom_test);
        this.lecture = lecture;
        this.preEvaluationIndex = preEvaluationIndex;
    }

    @Override
    public void bind(final PlanItemDetail planItemDetail, final int itemIndex) {
        SystemLecture.PreEvaluation preEvaluation = lecture.getPreEvaluations().get(preEvaluationIndex);
        // Type 3 carries an interview exercise
        if (preEvaluation != null && preEvaluation.getType() == 3) {
            bindInterviewExercise(preEvaluation);
        } else {
            bindCustomTest(planItemDetail, itemIndex);
        }
    }

    public void bindInterviewExercise(SystemLecture.PreEvaluation preEvaluation) {
        final SystemLecture.InterviewExercise interviewExercise = preEvaluation.getInterviewExercise();
        // Without interview data the row keeps whatever it last showed, and no click listener is
        // set by this call.
        if (interviewExercise == null) {
            return;
        }

        ViewHelper2 vh = new ViewHelper2(itemView);
        TextView subTitle = (TextView) vh.getView(R.id.subtitle);
        subTitle.setGravity(Gravity.START);
        subTitle.setText(interviewExercise.getDesc());
        // The hint is shown only for a non-empty subtitle; otherwise it is GONE so it takes no
        // space.
        if (CollectionUtils2.isNotEmpty(interviewExercise.getSubTitle())) {
            vh.setVisibility(R.id.hint, View.VISIBLE);
            vh.setText(R.id.hint, interviewExercise.getSubTitle());
        } else {
            vh.setVisibility(R.id.hint, View.GONE);
        }

        // Status 5 opens the mock-interview preparation screen; every other status opens the exam
        // report, including 10, whose report is still being generated.
        itemView.setOnClickListener(v -> {
            if (preEvaluation.getStatus() == 5) {
                One2OneExerciseRouter.openInterviewMockPrepare(v.getContext(), interviewExercise.getUserJamId(), interviewExercise.getTikuPrefix());
            } else {
                One2OneExerciseRouter.openInterviewExamReport(v.getContext(), interviewExercise.getUserJamId(), interviewExercise.getTikuPrefix());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 5: waiting for evaluation, 10: report being generated, 20: report ready
        int status = preEvaluation.getStatus();
        switch (status) {
            case 5:
                vh.setText(R.id.exercise, "待测评");
                break;
            case 10:
                vh.setText(R.id.exercise, "报告生成中");
                break;
            case 20:
                vh.setText(R.id.exercise, "查看报告");
                // Restyling happens only when a level exists. The level title replaces the
                // description in the subtitle, drawn at 18, bold and unpadded. The level
                // description moves into the hint on a colored background and is hidden when
                // empty.
                if (interviewExercise.getEvaluationLevel() != null) {
                    vh.setText(R.id.subtitle, interviewExercise.getEvaluationLevel().getTitle());
                    vh.setTextColor(R.id.subtitle, Color.BLACK);
                    vh.setBackground(R.id.subtitle, null);
                    vh.setBackgroundResource(R.id.subtitle, R.drawable.o2o_pippin_bottom_line);
                    vh.setTextColor(R.id.hint, Color.WHITE);
                    vh.setBackgroundResource(R.id.hint, R.drawable.o2o_comment_salmon_bg);
                    vh.setText(R.id.hint, interviewExercise.getEvaluationLevel().getDesc());
                    vh.setVisible(R.id.hint, CollectionUtils2.isNotEmpty(interviewExercise.getEvaluationLevel().getDesc()));
                    TextView subtitleTextView = (TextView) vh.getView(R.id.subtitle);
                    subtitleTextView.setTextSize(18);
                    subtitleTextView.setPadding(0, 0, 0, 0);
                    subtitleTextView.getPaint().setFakeBoldText(true);
                    ViewGroup.LayoutParams params = subtitleTextView.getLayoutParams();
                    // WRAP_CONTENT shrinks the subtitle to its text width, so the bottom-line
                    // background spans only the level title.
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    subtitleTextView.setLayoutParams(params);
                    TextView hintTextView = (TextView) vh.getView(R.id.hint);
                    // The hint gets 12 dp on the sides and bottom and 18 dp on top. Its compound
                    // drawables are cleared so no icon remains beside the text.
                    int h = DimenUtils.dp2px(12);
                    hintTextView.setPadding(h, DimenUtils.dp2px(18), h, h);
                    hintTextView.setCompoundDrawables(null, null, null, null);
                }
                break;
            default:
                vh.setText(R.id.exercise, "请与老师确认时间");
                // ARGB color with alpha 0x66, about 40% opaque.
                vh.setTextColor(R.id.exercise, 0x66FF5F53);
                // setOnClickListener above makes the view clickable, so this must run after it to
                // switch clicking off for unknown statuses.
                itemView.setClickable(false);
                break;
        }
    }

    public void bindCustomTest(PlanItemDetail planItemDetail, int itemIndex) {
        ViewHelper2 vh = new ViewHelper2(itemView);

        // A non-empty entry title is appended after " - "; for example, title "X" gives "定制测评 -
        // X".
        String title = "定制测评";
        SystemLecture.PreEvaluation preEvaluation = lecture.getPreEvaluations().get(preEvaluationIndex);
        if (preEvaluation != null && !StringUtils.isEmpty(preEvaluation.getTitle())) {
            title = String.format("定制测评 - %s", preEvaluation.getTitle());
        }
        vh.setText(R.id.title, title);
        // Status 10 shows the finished exercise result; clicking it opens the report and logs
        // statistics event 20018007.
        if (preEvaluation != null && preEvaluation.getStatus() == 10) {
            LectureModuleViews.bindExerciseResult(vh, preEvaluation.getPreExercise(), v -> {
                One2OneExerciseRouter.openExerciseReport(itemView.getContext(), v);
                StatisticsLogger.trackWithId(20018007L);
            });
        } else if (preEvaluation != null && preEvaluation.getStatus() == 5) {
            vh.setVisibility(R.id.test_result_group, View.GONE);
            vh.setVisibility(R.id.subtitle, View.VISIBLE);
            vh.setVisibility(R.id.exercise, View.VISIBLE);
            vh.setVisibility(R.id.report, View.GONE);
            vh.setText(R.id.subtitle, "完成测评，老师会根据您的情况，制定学习方案");
            vh.setOnClickListener(R.id.exercise, v -> {
                One2OneExerciseRouter.openExerciseWithRequestCode(v.getContext(), preEvaluation.getPreExercise(), 2104);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // setBackgroundTintList exists only from API 21, so older devices keep the button's
            // default background.
            if (Build.VERSION.SDK_INT >= 21) {
                vh.getView(R.id.exercise).setBackgroundTintList(ColorStateList.valueOf(itemView.getResources().getColor(R.color.o2o_lecture_color)));
            }
        } else {
            // Any other status, or a null entry, shows a waiting message and tints the exercise
            // button gray instead of the lecture color.
            vh.setVisibility(R.id.test_result_group, View.GONE);
            vh.setVisibility(R.id.subtitle, View.VISIBLE);
            vh.setVisibility(R.id.exercise, View.VISIBLE);
            vh.setVisibility(R.id.report, View.GONE);
            vh.setText(R.id.subtitle, "老师正在为您准备测评内容….");
            if (Build.VERSION.SDK_INT >= 21) {
                vh.getView(R.id.exercise).setBackgroundTintList(ColorStateList.valueOf(itemView.getResources().getColor(R.color.fb_divider_gray)));
            }
        }
    }
}
