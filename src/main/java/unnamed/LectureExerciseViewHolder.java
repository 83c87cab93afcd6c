/*
 * Builds and binds the row for a lecture module that links to a practice exercise. The view is
 * chosen once, in the constructor, from the module: status 10 gives a custom test step, and any
 * other status an unlocked step whose action button opens the exercise. bind later looks the
 * module up again in PlanItemDetail by index, then refreshes the title, subtitle, step icons and
 * either the result view or the action button.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;
import com.vallenix.android.one_to_one.lecture.detail.LessonModule;
import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;
import com.vallenix.android.one_to_one.lecture.detail.adapter.One2OneLectureAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LectureExerciseViewHolder  extends BaseViewHolder {

    public LectureExerciseViewHolder(@NonNull ViewGroup parent, LessonModule module) {
        super(createExerciseView(parent, module));
    }

    public static View createExerciseView(@NonNull ViewGroup parent, LessonModule module) {
        ModuleModel.Exercise data = module.getData(ModuleModel.Exercise.class);
        // Without exercise data, the holder gets an empty plain View so it can still be
        // constructed.
        if (data == null) {
            return new View(parent.getContext());
        }
        ModuleModel.TikuExercise tikuExercise = data.getTikuExercise();
        if (tikuExercise == null) {
            return new View(parent.getContext());
        }
        if (module.getStatus() == 10) {
            return LectureModuleViews.createCustomTestStep(parent, module.getName(), module.getBrief(), tikuExercise);
        } else {
            return LectureModuleViews.createUnlockedStep(parent, module.getIndex(), module.getName(), module.getBrief(), "去练习", (view -> {
                One2OneExerciseRouter.openExercise(view.getContext(), tikuExercise);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }));
        }
    }

    @Override
    public void bind(PlanItemDetail data, int moduleIndex) {

        ModuleModel moduleModel = One2OneLectureAdapter.findModuleAt(data, moduleIndex);
        // If the module or its exercise data is missing, bind returns and the row keeps whatever
        // it showed before.
        if (moduleModel == null) {
            return;
        }
        ModuleModel.Exercise exercise = moduleModel.getData(ModuleModel.Exercise.class);
        if (exercise == null) {
            return;
        }
        ModuleModel.TikuExercise tikuExercise = exercise.getTikuExercise();
        if (tikuExercise == null) {
            return;
        }

        ViewHelper2 helper = new ViewHelper2(itemView);
        helper.setText(R.id.title, moduleModel.getName());
        helper.setText(R.id.subtitle, moduleModel.getBrief());
        helper.setImageResource(R.id.step, LectureModuleViews.getStepIconId(moduleModel.getIndex()));
        helper.setImageResource(R.id.step_right, R.drawable.o2o_lecture_step_right);

        if (moduleModel.getStatus() == 10) {
            // Status 10 shows the result instead of an action button, matching the custom test
            // step built in the constructor.
            LectureModuleViews.bindExerciseResult(helper, tikuExercise, null);
        } else {
            View.OnClickListener action = view -> {
                One2OneExerciseRouter.openExercise(view.getContext(), tikuExercise);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            };

            helper.setVisibility(R.id.subtitle, View.VISIBLE);//初始化模块布局 公用
            // The literal is never empty, so the action button is always made visible here.
            helper.setVisibility(R.id.action, TextUtils.isEmpty("去练习") ? View.GONE : View.VISIBLE);
            helper.setText(R.id.action, "去练习");
            helper.setOnClickListener(R.id.action, action);
        }

    }
}
