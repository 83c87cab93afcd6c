/*
 * View holder for the interview-comment step of a lecture plan. The constructor inflates a shared
 * step container and fills its ViewStub with the interview-comment layout. bind fills the step
 * label, title and brief for the module at the position. With InterviewComment data, it also shows
 * the details and sets the "more" button's icon, text, color and clickability from the interview
 * status. Clicking the button opens the student exercise.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;
import com.vallenix.android.one_to_one.lecture.detail.adapter.One2OneLectureAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class InterviewCommentViewHolder extends BaseViewHolder {
    public InterviewCommentViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.o2o_lecture_step_container, parent, false));
        // The stub is inflated once here; the content view ids only exist in the hierarchy after
        // inflate.
        ViewStub stub = itemView.findViewById(R.id.content);
        stub.setLayoutResource(R.layout.o2o_lesson_detail_interview_comment);
        stub.inflate();
    }

    @Override
    public void bind(PlanItemDetail planItemDetail, int position) {
        ModuleModel model = One2OneLectureAdapter.findModuleAt(planItemDetail, position);
        if (model == null) {
            // When no module is found, the views keep whatever an earlier bind set.
            return;
        }
        final ModuleModel.InterviewComment data = model.getData(ModuleModel.InterviewComment.class);
        ViewHelper2 helper = new ViewHelper2(itemView);

        helper.setLabel(R.id.step, LectureModuleViews.getStepText(model.getIndex()));
        helper.setText(R.id.title, model.getName());
        helper.setText(R.id.subtitle, model.getBrief());
        // The listener is replaced on every bind. With null data, a click only records the
        // tracking event.
        helper.setOnClickListener(R.id.more, v -> {

            if (data != null) {
                One2OneExerciseRouter.openStudentExercise(v.getContext(), "gwyms", data.getExerciseId());
            }
            // 点击埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });



        // Without data, the details, the button and the hint are all hidden.
        if (data == null) {
            helper.setVisibility(R.id.detail_wrapper, View.GONE);
            helper.setVisibility(R.id.more, View.GONE);
            helper.setVisibility(R.id.hint, View.GONE);

        } else {
            helper.setVisibility(R.id.detail_wrapper, View.VISIBLE);
            // The hint is hidden when CollectionUtils2.isEmpty reports data.getHint() empty.
            helper.setVisibility(R.id.hint,
                    CollectionUtils2.isEmpty(data.getHint()) ?
                            View.GONE : View.VISIBLE);

            helper.setText(R.id.content_title, data.getTitle());
            helper.setText(R.id.content_subtitle, data.getHint());
            helper.setText(R.id.hint, data.getHint());

            TextView more = (TextView) helper.getView(R.id.more);
            Drawable drawable;
            // Status 1 shows the lock icon and any other status shows the arrow. Bounds are set
            // from the minimum sizes because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, uses the drawable's bounds as given.
            if(data.getInterviewStatus() == 1){
                drawable = itemView.getResources().getDrawable(R.drawable.o2o_step_locked);
            }else{
                drawable = itemView.getResources().getDrawable(R.drawable.arrow_right);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            more.setCompoundDrawables(null, null, drawable, null);
            // Clickability and the full-opacity color are reset on every bind, so a recycled
            // holder drops the faded color from case 30 and the disabled state from default.
            more.setClickable(true);
            more.setTextColor(0xFFFF5F53);

            switch (data.getInterviewStatus()) {
                case 5:
                    more.setText("去完成");
                    break;

                case 10:
                    more.setText("待点评");
                    break;

                case 20:
                    more.setText("查看点评");
                    more.setClickable(true);
                    break;

                case 30:
                    more.setText("已超时");
                    more.setTextColor(0x66FF5F53);
                    break;

                // Any other status, including 1, keeps the button's previous text and disables
                // clicks.
                default:
                    more.setClickable(false);
                    break;
            }
        }
    }
}
