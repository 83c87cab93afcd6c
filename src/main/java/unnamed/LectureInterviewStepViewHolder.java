/*
 * List row for an interview step of a lecture plan. The constructor inflates a shared step
 * container and swaps the interview layout into its stub; bind then fills the row from the module
 * found at the position. The module's status sets the click target: a status of 10 or above opens
 * the report, and a lower status opens mock preparation. The status also sets the action label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;
import com.vallenix.android.one_to_one.lecture.detail.LessonModule;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;
import com.vallenix.android.one_to_one.lecture.detail.adapter.One2OneLectureAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LectureInterviewStepViewHolder extends BaseViewHolder {

    public LectureInterviewStepViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.o2o_lecture_step_container, parent, false));

        // The stub is inflated once per holder, so bind only fills views that already exist.
        ViewStub viewStub = itemView.findViewById(com.vallenix.android.one_to_one.R.id.content);
        viewStub.setLayoutResource(R.layout.o2o_lecture_step_interview_jasm);
        viewStub.inflate();
    }

    @Override
    public void bind(PlanItemDetail planItemDetail, int position) {
        LessonModule module = One2OneLectureAdapter.findModuleAt(planItemDetail, position);
        // Without a module or interview data, bind returns early and leaves the row as the
        // previous bind set it.
        if (module == null) {
            return;
        }

        ModuleModel.InterviewJams data = module.getData(ModuleModel.InterviewJams.class);
        if (data == null) {
            return;
        }

        ViewHelper2 vh = new ViewHelper2(itemView);
        vh.setImageResource(R.id.step, LectureModuleViews.getStepIconId(module.getIndex()));
        vh.setImageResource(R.id.step_right, R.drawable.o2o_lecture_step_right);
        vh.setText(R.id.title, module.getName());
        vh.setText(R.id.subtitle, data.subTitle);
        itemView.setOnClickListener(v -> {
            // Statuses 10 and 20 open the exam report, while status 5 opens the mock preparation
            // screen.
            if (module.getStatus() >= 10) {
                One2OneExerciseRouter.openInterviewExamReport(itemView.getContext(), data.userJamId, data.tikuPrefix);
            } else {
                One2OneExerciseRouter.openInterviewMockPrepare(itemView.getContext(), data.userJamId, data.tikuPrefix);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Statuses other than 5, 10 and 20 leave the action text and color untouched, and all
        // three listed cases use the same red.
        switch (module.getStatus()) {
            default:
                break;
            case 20:
                vh.setText(R.id.action, "查看报告");
                vh.setTextColor(R.id.action, 0xffff5f53);
                break;
            case 10:
                vh.setText(R.id.action, "待点评");
                vh.setTextColor(R.id.action, 0xffff5f53);
                break;
            case 5:
                vh.setText(R.id.action, "去完成");
                vh.setTextColor(R.id.action, 0xffff5f53);
                break;
        }
    }
}
